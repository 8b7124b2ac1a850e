/*
 * Deprecated abstract base that holds a single shared static translator slot, which starts out
 * null.
 */
package com.synezo.evc.model.site.translator.hierarchy;

@Deprecated
public abstract class ElementTranslator {
    protected static ElementTranslator et = null;

    public ElementTranslator() {
    }
}
