/*
 * Percentage attribute type held as one lazily created instance. Its checkValue accepts strings
 * made only of digits. Its shared static style list starts with only the percentage text input,
 * and setStyles swaps that list for every user of the type.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.InputTextPercentage;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Percentage attribute object
 */
public class Percentage extends  AttributeType {

    //list of ui object styles
    protected static List<Style> styles;
    static {
        styles = new ArrayList<Style>(0);
        styles.add(InputTextPercentage.getInstance());
    }

    private static AttributeType attr = null;

    //property types
    public static final String P_TEXT = "_text";

    /**
     * Created on the first call and reused afterwards; the field is typed as AttributeType, so the
     * result is cast.
     */
    public static Percentage getInstance(){
        if (attr == null){
            attr = new Percentage();
        }
        return (Percentage)attr ;
    }


    private Percentage() {
        super("percentage");
    }


    public String getId() {
        return null;
    }


    public String getName() {
        return "percentage";
    }

    /**
     * returns the Id of the AttributeType
     * @return int
     */
    public int getTypeId() {
        return 5;
    }

    /**
     * Checks the value of the percentage
     * @return boolean
     */
    public boolean checkValue(String value) {
        boolean result = false;
        // Null or empty input returns true before any pattern is built. Otherwise matches() needs
        // the whole string to be digits, so "80" and "150" pass while "80%" and "-3" fail.
        if(value!=null && (!value.equalsIgnoreCase(""))){
            Pattern pattern = Pattern.compile("\\d*");
            Matcher matcher = pattern.matcher(value);
            if (matcher.matches()) {
                result = true;
            }
            return result;
        }
        return true;
    }

    /**
     * Returns the default value of the AttribteType
     * @return String
     */
    public String getDefaultValue(){
        // Differs from the "80" placeholder ObjectAttribute writes into new instances.
        return "0";
    }

    public String getType() {
        return "percentage";
    }

    public List<Style> getStyles() {
        return styles;
    }

    public void setStyles(List<Style> styleSet){
        styles = styleSet;
    }

    @Override
    public String getLocalKey() {
        return "attributePercentage";
    }
}
