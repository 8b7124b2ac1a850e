package com.synezo.siteXmlDef.Igu.model;

import com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel;

import java.util.Hashtable;
import java.util.List;

/**
 * Requirements are keyed by String. Versions are kept as lists grouped under a String key.
 * getRequirementVersions with an argument returns the versions of one requirement, and without one
 * returns all groups. getItem and getClassName match ICommentsElement, so ICommentable needs one
 * implementation of each.
 */
public interface IRequirementsElement {
	
	   /**
	    * Añade un nuevo requisito
	    */
	   public void addRequirement(RequirementModel requirement);
	   
	   /**
	    * Añade una nueva versión de requisito
	    */
	   public void addRequirementVersion(RequirementVersionModel requirementVersion);
	   
	   /**
	    * Indica si tiene requisitos adjuntos
	    */
	   public boolean hasRequirements();
	   
	   /**
	    * Obtiene todos los requisitos
	    */
	   public Hashtable<String, RequirementModel> getAllRequirements();
	   
	   /**
	    * Obtiene los requisitos de este elemento y que cumplen con el filtro por usuario.
	    * 
	    * @param filter Indica si ademas de estos requisitos también queremos 
	    * obtener los enviados por el usuario actual.
	    */
	   public Hashtable<String, RequirementModel> getAllRequirements(boolean filter);
	   
	   /**
	    * Obtiene las versiones de todos los requisitos
	    */
	   public Hashtable<String, List<RequirementVersionModel>> getAllRequirementVersions();
	   
	   /**
	    * Obtenemos los requisitos
	    */
	   public Hashtable<String, RequirementModel> getRequirements();
	   
	   /**
	    * Elimina un requisito
	    */
	   public void removeRequirement(RequirementModel requirement);
	   
	   /**
	    * Elimina una versión de un requisito
	    */
	   public void removeRequirementVersion(RequirementVersionModel requirementVersion);
	   
	   /**
	    * Obtiene las versiones de un requisito
	    */
	   public List<RequirementVersionModel> getRequirementVersions(RequirementModel requirement);
	   
	   /**
	    * Obtiene las versiones de requisitos
	    */
	   public Hashtable<String, List<RequirementVersionModel>> getRequirementVersions();
	   
	   /**
	    * Obtiene el elemento
	    */
	   public AbstractCommentableModel getItem();
	   
	   /**
	    * Obtiene el nombre de la clase
	    */
	   public String getClassName();

}
