/*
 * Number attribute type held as one lazily created instance. getInstance builds it on the first
 * call, and checkValue accepts only strings made of digits. Every caller of getStyles sees the
 * same static style list, which starts with just the text input style; setStyles replaces that
 * list for everyone.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.InputText;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Number Object
 */
public class Number extends AttributeType {

    //list of ui object styles
    protected static List<Style> styles;
    static {
        styles = new ArrayList<Style>(0);
        styles.add(InputText.getInstance());
    }


    private static AttributeType attr = null;

    //property types
    public static final String P_TEXT = "_text";

    /**
     * attr is typed as AttributeType, hence the cast; later calls return the same object.
     */
    public static Number getInstance() {
        if (attr == null) {
            attr = new Number();
        }
        return (Number) attr;
    }


    private Number() {
        super("number");
    }


    public String getId() {
        return null;
    }


   public String getName() {
        return "number";
    }

    /** returns the attribute type */
    public int getTypeId() {
        return 6;
    }

    /**
     * Checks if a value is correct
     * @return Boolean
     */
    public boolean checkValue(String value) {
        // Null or empty input counts as valid. Otherwise the whole string must be digits, so
        // "0042" passes while "-5", "1.5" and "12a" fail.
        if(value!=null && (!value.equalsIgnoreCase(""))){
            return value.matches("[0-9]*");
        }
        return true;
    }
    /**
     * Returns the default value of the ObjectAttribute
     * @return String
     */
    public String getDefaultValue(){
        return "1234";
    }

    public String getType() {
        return "integer";
    }

    public List<Style> getStyles() {
        return styles;
    }

    public void setStyles(List<Style> styleSet){
        styles = styleSet;
    }


    @Override
    public String getLocalKey() {
        return "attributeNumber";
    }
}
