/*
 * Text attribute type with a shared instance from getInstance. It offers three styles in order:
 * text input, text area and password. The first is what ObjectAttribute.getDefaultStyle falls back
 * to when no style is set.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.InputText;
import com.synezo.evc.model.businessObjects.style.Password;
import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.evc.model.businessObjects.style.TextArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Text Object
 */
public class TextObj extends AttributeType {

    //list of ui object styles
    protected static List<Style> styles;
    static {
        styles = new ArrayList<Style>(0);
        styles.add(InputText.getInstance());
        styles.add(TextArea.getInstance());
        styles.add(Password.getInstance());
    }


    private static AttributeType attr = null;

    //property types
    public static final String P_TEXT = "_text";

    public static TextObj getInstance(){
        if (attr == null){
            attr = new TextObj();
        }
        return (TextObj)attr ;
    }


    private TextObj() {
        super("text");
    }

    /**
     * Builds an instance apart from the shared one; getName still returns "text" and getStyles
     * returns the same static list, whatever name is passed.
     */
    public TextObj(String name){
        super(name);
    }


    public String getId() {
        return null;
    }


    public String getName() {
        return "text";
    }

    public int getTypeId() {
        return 3;
    }

    /**
     * A constant size string, the same for every instance.
     */
    public String getSize() {
        return "100";
    }

    public List<Style> getStyles() {
        return styles;
    }

    public void setStyles(List<Style> styleSet){
        styles = styleSet;
    }


    @Override
    public String getLocalKey() {
        return "attributeText";
    }
}
