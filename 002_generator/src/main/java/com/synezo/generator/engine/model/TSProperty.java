/*
 * Holds one property value from the application model as it was read, and reads it as a Boolean on
 * demand. A null value gives false.
 */
package com.synezo.generator.engine.model;

/**
 * A property of the application model.
 */
public class TSProperty {

    private final String value;

    public TSProperty(String value) {
        this.value = value;
    }

    /**
     * True only for the value "true", ignoring case.
     */
    public Boolean getBoolean() {
        return Boolean.valueOf(value);
    }
}
