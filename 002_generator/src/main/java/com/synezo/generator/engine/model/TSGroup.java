/*
 * An unchanging pair of a group name and the ContextType that decides which kind of output the
 * group stands for. TSApplication builds one for each group element.
 */
package com.synezo.generator.engine.model;

/**
 * A group of the application model: one kind of output, made by the context factory of its type.
 */
public class TSGroup {

    /**
     * The kinds of output a group can stand for.
     */
    public enum ContextType {
        /**
         * Matched by exact name against a group element's type attribute, so renaming a constant
         * breaks existing application models.
         */
        CSS, CSSIE, VIEWANNOTATED, VIEWBARE, VIEWREVIEW, DATA, VIEWUSERNOTE, EVENT, BROWSERITEM
    }

    private final String name;

    private final ContextType contextType;

    public TSGroup(String name, ContextType contextType) {
        this.name = name;
        this.contextType = contextType;
    }

    public String getName() {
        return name;
    }

    public ContextType getContextType() {
        return contextType;
    }
}
