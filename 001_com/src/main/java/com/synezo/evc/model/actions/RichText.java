/*
 * A text box whose text is split into lines on the platform line separator and styled by an
 * ordered list of TextRange objects given as character offsets. setText refreshes the line array,
 * which the line helpers use to find each line's start offset and the ranges covering it. Ranges
 * can be added one by one, replaced by one default range over the whole text, or merged into
 * overall font and text styles. updateLnF copies the first range's styles onto the box while
 * keeping its alignment and line height.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.CssStyle;
import com.synezo.evc.model.lookAndFeel.EVCColor;
import com.synezo.evc.model.lookAndFeel.FontStyle;
import com.synezo.evc.model.lookAndFeel.LnFTextBox;
import com.synezo.evc.model.lookAndFeel.LnFTextRange;
import com.synezo.evc.model.lookAndFeel.LookNFeel;
import com.synezo.evc.model.lookAndFeel.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RichText extends TextBox {

    /**
     * Read from the JVM's platform, so the same text may split into different lines and offsets on
     * different systems.
     */
    public static final String lineSeparator = System.getProperty("line.separator");

    private List<TextRange> ranges;

    /**
     * Filled only by setText; the line helpers read it.
     */
    private String[] lines;

    public RichText(AbstractItemGroup itemGroup) {
        super(itemGroup);

        ranges = new ArrayList<TextRange>();
    }

    public List<TextRange> getRanges() {
        return ranges;
    }

    public void setRanges(List<TextRange> ranges) {
        this.ranges = ranges;
    }

    public void addRange(TextRange range) {
        ranges.add(range);
    }

    public void removeAllRanges() {
        ranges.clear();
    }

    public void removeRange(TextRange range) {
        ranges.remove(range);
    }

    @Override
    public RichText getClone(AbstractItemGroup newParent) {

        RichText clone = new RichText(newParent);

        clone.setPosition(getPosition());
        clone.setSize(getSize());
        clone.setParentItemGroup(newParent);
        clone.setText(getText());
        clone.setLookNFeel(getLookNFeel().getClone());

        List<TextRange> textRanges = getRanges();

        // Each range is cloned with the new item as its owner, and a clone left with no ranges
        // gets one default range over the whole text.
        for (TextRange tr : textRanges) {
            clone.addRange(tr.getClone(clone));
        }

        if (clone.getRanges().isEmpty()) {

            clone.createDefaultRange();
        }

        clone.setLocked(isLocked());
        clone.setHidden(isHidden());
        clone.setToolTip(getToolTip());
        clone.setInfo(getInfo());

        return clone;

    }

    @Override
    public void setText(String content) {
        super.setText(content);
        // String.split takes a regular expression and drops trailing empty strings, so "ab\ncd\n"
        // split on "\n" gives two lines, not three.
        lines = content.split(lineSeparator);
    }

    public void createRange(int start, int end, FontStyle font, int red, int green, int blue, boolean under, boolean strike) {

        LnFTextRange lnFTextRange = new LnFTextRange();
        lnFTextRange.setFontStyle(font);
        lnFTextRange.setTextStyle(new EVCColor(red, green, blue), under, strike);

        TextRange textRange = new TextRange(start, end, lnFTextRange, this);

        this.addRange(textRange);

    }

    public int getLineCount() {
        return lines.length;
    }

    public String getLine(int i) {

        if (i >= 0 && i < lines.length) {
            return lines[i];
        }

        return null;
    }

    public int getLineOffset(int line) {

        int count = 0;

        for (int i = 0; i < lines.length && i < line; ++i) {

            String l = lines[i];
            count += l.length() + lineSeparator.length();
        }

        return count;
    }

    public List<TextRange> getLineStyles(int line) {

        int length = lines[line].length();

        // An empty line returns null, not an empty list.
        if (length == 0)
            return null;

        length += lineSeparator.length();

        List<TextRange> styles = new ArrayList<TextRange>();

        int offset = getLineOffset(line);

        for (TextRange tr : ranges) {

            if (tr.getEnd() <= offset)
                continue;

            styles.add(tr);

            if (tr.getEnd() >= offset + length)
                break;
        }

        return styles;
    }

    @Override
    public String getLocaleKey() {
        return "richText";
    }

    /**
     * Copies font and text style from a range into the box's look and feel. It then puts back the
     * box's own horizontal and vertical alignment and line height, which were saved before
     * setTextStyle replaced the text style.
     */
    private void setLookNFeel(LnFTextRange lnf) {

        int textAlignH = ((LnFTextBox) this.getLookNFeel()).getTextStyle().getTextHorizontalAlign();
        int textAlignV = ((LnFTextBox) this.getLookNFeel()).getTextStyle().getTextVerticalAlign();
        int lineHeight = ((LnFTextBox) this.getLookNFeel()).getTextStyle().getLineHeight();

        ((LnFTextBox) this.getLookNFeel()).setFontStyle(lnf.getFontStyle());

        ((LnFTextBox) this.getLookNFeel()).setTextStyle(lnf.getTextStyle());
        ((LnFTextBox) this.getLookNFeel()).getTextStyle().setTextHorizontalAlign(textAlignH);
        ((LnFTextBox) this.getLookNFeel()).getTextStyle().setTextVerticalAlign(textAlignV);
        ((LnFTextBox) this.getLookNFeel()).getTextStyle().setHasLineHeight(true);
        ((LnFTextBox) this.getLookNFeel()).getTextStyle().setLineHeight(lineHeight);
    }

    @Override
    public void setLookNFeel(LookNFeel lookNFeel) {

        ((LnFTextBox) lookNFeel).getTextStyle().setHasLineHeight(true);
        super.setLookNFeel(lookNFeel);
    }

    private List<CssStyle> getGlobal() {

        Iterator<TextRange> iter = ranges.iterator();

        TextRange last = null;
        TextRange current = null;

        if (iter.hasNext()) {
            last = iter.next();

            // Starts from clones so merging leaves the first range's own styles unchanged; each
            // later range not similar to the one before it is merged in.
            FontStyle fontStyle = ((LnFTextRange) last.getLookNFeel()).getFontStyle().getClone();
            TextStyle textStyle = ((LnFTextRange) last.getLookNFeel()).getTextStyle().getClone();

            for (; iter.hasNext(); ) {

                current = iter.next();

                if (!last.similarTo(current)) {
                    fontStyle.mergeFontStyle((((LnFTextRange) current.getLookNFeel()).getFontStyle()));
                    textStyle.mergeTextStyle((((LnFTextRange) current.getLookNFeel()).getTextStyle()));
                }

                last = current;
            }

            textStyle.setTextHorizontalAlign(((LnFTextBox) this.getLookNFeel()).getTextStyle().getTextHorizontalAlign());
            textStyle.setTextVerticalAlign(((LnFTextBox) this.getLookNFeel()).getTextStyle().getTextVerticalAlign());

            List<CssStyle> styles = new ArrayList<CssStyle>(2);
            styles.add(fontStyle);
            styles.add(textStyle);
            return styles;
        }

        return new ArrayList<CssStyle>();
    }

    public List<CssStyle> getGlobalStyles() {

        List<CssStyle> styles = this.getStyles();
        List<CssStyle> globals = this.getGlobal();
        List<CssStyle> newStyles = new ArrayList<CssStyle>();

        for (CssStyle style : styles) {

            CssStyle.CssStyleType type = style.getCssStyleType();

            switch (type) {

                case FONT:
                case TEXT:

                    // A font or text style is kept only when the merged globals hold a style of
                    // that type, so with no ranges both are dropped; the item's own style is what
                    // gets added. Other style types always pass through.
                    for (CssStyle x : globals) {

                        if (x.getCssStyleType() == type) {
                            newStyles.add(style);
                        }
                    }
                    break;

                default:
                    newStyles.add(style);
            }
        }

        return newStyles;
    }

    public TextRange getRangeBefore(TextRange textRange) {

        int index = ranges.indexOf(textRange);

        // Gives null for the first range and for one not in the list, where indexOf returns -1.
        if (index > 0)
            return ranges.get(index - 1);

        return null;
    }

    public void createDefaultRange() {

        this.removeAllRanges();

        // Replaces every range with one spanning offsets 0 to the text length, styled from the
        // box's look and feel.
        TextRange range = new TextRange(0, this.getText().length(), new LnFTextRange((LnFTextBox) this.getLookNFeel()), this);
        this.ranges.add(range);
    }

    public void updateLnF() {

        if (this.ranges.size() > 0)
            setLookNFeel((LnFTextRange) this.ranges.get(0).getLookNFeel());
    }

    public TextRange getDefaultTextRange(int start, int end) {

        // Black, default font, no underline or strike; the range is returned without being added
        // to the list.
        LnFTextRange lnf = new LnFTextRange();
        lnf.setFontStyle(new FontStyle());
        lnf.setTextStyle(new EVCColor(0, 0, 0), false, false);

        TextRange range = new TextRange(start, end, lnf, this);

        return range;
    }

    @Override
    public IModelComponent.ModelComponentType getModelComponentType() {
        return IModelComponent.ModelComponentType.RICHTEXT;
    }

    @Override
    public ILnFComponent.LnFComponentType getLnFComponentType() {
        return ILnFComponent.LnFComponentType.RICHTEXT;
    }

    @Override
    public String getBaseId() {
        return "Rich_text";
    }

}
