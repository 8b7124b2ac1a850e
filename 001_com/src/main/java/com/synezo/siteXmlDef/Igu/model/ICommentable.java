package com.synezo.siteXmlDef.Igu.model;

/**
 * Interface implementada por todos los objetos que se comportan como contenedores de
 * objetos de comentario.
 */
public interface ICommentable extends ICommentsElement, IRequirementsElement {
    /**
     * Elimina todos los comentarios que contiene
     */
    public void clear();
}
