package com.synezo.siteXmlDef.Igu.model;

import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;

import java.util.Hashtable;

/**
 * Comments are keyed by Long id in every Hashtable returned. getItem and getClassName have the
 * same signatures as in IRequirementsElement, so a single implementation of ICommentable satisfies
 * both interfaces.
 */
public interface ICommentsElement {
	   
   /**
    * Añade un nuevo comentario
    */
   public void addComment(CommentModel comment);
   
   /**
    * Indica si tiene comentarios adjuntos
    */
   public boolean hasComments();
   
   /**
    * Obtiene todos los comentarios
    */
   public Hashtable<Long, CommentModel> getAllComments();
   
   /**
    * Obtiene los comentarios de este elemento y que cumplen con el filtro por usuario.
    * 
    * @param filter Indica si ademas de estos comentarios tambien queremos 
    * obtener los enviados por el usuario actual.
    */
   public Hashtable<Long, CommentModel> getAllComments(boolean filter);
   
   /**
    * Obtenemos los comentarios
    */
   public Hashtable<Long, CommentModel> getComments();
   
   /**
    * Elimina un comentario
    */
   public void removeComment(CommentModel comment);
   
   /**
    * Obtiene el elemento
    */
   public AbstractCommentableModel getItem();
   
   /**
    * Obtiene el nombre de la clase
    */
   public String getClassName();
}
