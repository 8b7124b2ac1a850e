/*
 * Copies and registers the comments and requirements attached to graphical elements, either from
 * an original element to its clone or into a project's comment and requirement managers. The clone
 * path pairs original and cloned elements by list position, copies each comment (with its replies)
 * and each requirement (with all its versions), and repoints every copy at the cloned element's
 * commentable. When a project is supplied, each copy is also handed to that project's managers
 * through addCommentToProject and addRequirementToProject. A separate path copies project-level
 * annotations that belong to no element. Another path gives existing element annotations fresh
 * codes from a project before registering them.
 */
package com.synezo.util.datamanage;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel;

import java.util.ArrayList;
import java.util.List;

public class AnnotationsUtils{
    
    /**
     * Elements are paired by index, so clonedList must hold the clone of originalList's element i
     * at position i and be at least as long, or List.get throws. Elements that are not commentable
     * are skipped entirely. With a null newProject, copies are attached to the cloned elements
     * only and are not registered in any project.
     */
    public static void cloneAssociatedAnnotations(List<GraphicalLook> originalList, List<GraphicalLook> clonedList, EVCProjectModel newProject){
        for (int i = 0; i < originalList.size(); i++) {
            GraphicalLook currentGL = originalList.get(i);
            GraphicalLook clonedGL = clonedList.get(i);
            if(currentGL.isCommentable()){
                cloneAssociatedComments(currentGL, clonedGL, newProject);                
                cloneAssociatedRequirements(currentGL, clonedGL, newProject);                
            }
        }
    }    
    
    public static void cloneAssociatedAnnotations(List<GraphicalLook> originalList, List<GraphicalLook> clonedList){
        cloneAssociatedAnnotations(originalList, clonedList, null);
    }
        
    /**
     * The canvas itself is appended last to both lists so it is paired with the cloned canvas. Its
     * child elements are paired by position, so both getGraphicalLookList(false) calls must yield
     * matching elements in the same order.
     */
    public static void cloneAssociatedAnnotations(AbstractCanvas originalCanvas, AbstractCanvas clonedCanvas, EVCProjectModel newProject){
        List<GraphicalLook> originalList = new ArrayList<GraphicalLook>();        
        originalList.addAll(originalCanvas.getGraphicalLookList(false));
        originalList.add(originalCanvas);
        List<GraphicalLook> clonedList = new ArrayList<GraphicalLook>();      
        clonedList.addAll(clonedCanvas.getGraphicalLookList(false));
        clonedList.add(clonedCanvas);                
        cloneAssociatedAnnotations(originalList, clonedList, newProject);
    }
    
    public static void cloneAssociatedAnnotations(AbstractCanvas originalCanvas, AbstractCanvas clonedCanvas){
        cloneAssociatedAnnotations(originalCanvas, clonedCanvas, null);
    }
       
    /**
     * Both the copied comment and each reply of the copy are pointed at the cloned element's
     * commentable before being added. This keeps any reply from still referring to the original
     * element.
     */
    private static void cloneAssociatedComments(GraphicalLook original, GraphicalLook cloned, EVCProjectModel newProject){
        for(Long commentNum : original.getCommentable().getComments().keySet()){
            CommentModel comment = original.getCommentable().getComments().get(commentNum);
            CommentModel cloneComment = comment.getClone();
            cloneComment.setElement(cloned.getCommentable());
            for(CommentModel reply : cloneComment.getCommentReplies()){
                reply.setElement(cloned.getCommentable());
            }
            cloned.getCommentable().addComment(cloneComment);
            if(newProject != null){
                addCommentToProject(cloneComment, newProject);
            }
        }        
    }
    
    /**
     * Every version of the copied requirement, plus its current version, is pointed at the cloned
     * commentable. The current version is then registered separately through addRequirementVersion
     * on the clone.
     */
    private static void cloneAssociatedRequirements(GraphicalLook original, GraphicalLook cloned, EVCProjectModel newProject){
        for(String reqNum : original.getCommentable().getRequirements().keySet()){
            RequirementModel requirement = original.getCommentable().getRequirements().get(reqNum);
            RequirementModel cloneRequirement = requirement.clone();
            for(Double versionNum : cloneRequirement.getVersions().keySet()){
                cloneRequirement.getVersions().get(versionNum).setElement(cloned.getCommentable());    
            }
            cloneRequirement.getCurrent().setElement(cloned.getCommentable());
            cloned.getCommentable().addRequirement(cloneRequirement);
            cloned.getCommentable().addRequirementVersion(cloneRequirement.getCurrent());
            if(newProject != null){
                addRequirementToProject(cloneRequirement, newProject);
            }
        }
    }
    
    /**
     * Each comment label and requirement code is overwritten with a new code drawn from the
     * project's managers before registration. For example, if the comments manager hands out 42,
     * the comment's label becomes "42".
     */
    public static void addAssociatedAnnotationsToProject(GraphicalLook gl, EVCProjectModel project){
        if(gl.isCommentable()){
            for(Long commentNum : gl.getCommentable().getComments().keySet()){
                CommentModel comment = gl.getCommentable().getComments().get(commentNum);
                Long lastCode = project.getComments_manager().getNewCode();
                String label = Long.toString(lastCode);
                comment.setLabel(label); // code changes
                addCommentToProject(comment, project);
            }
            for(String reqNum : gl.getCommentable().getRequirements().keySet()){
                RequirementModel requirement = gl.getCommentable().getRequirements().get(reqNum);
                int lastCode = project.getRequirements_manager().getNewCode();
                requirement.setCode(Integer.toString(lastCode)); // code changes
                addRequirementToProject(requirement, project);
            } 
        }
    }
    
    /**
     * Comments are cloned before requirements. Only annotations not attached to an element are
     * copied; element-bound ones are handled by cloneAssociatedAnnotations.
     */
    public static void cloneGeneralAnnotations(EVCProjectModel originalProject, EVCProjectModel clonedProject){
        cloneGeneralComments(originalProject, clonedProject);
        cloneGeneralRequirements(originalProject, clonedProject);
    }
    
    private static void cloneGeneralComments(EVCProjectModel originalProject, EVCProjectModel clonedProject){
         for(Long commentNum : originalProject.getComments_manager().getAllComments().keySet()){
            CommentModel comment = originalProject.getComments_manager().getAllComments().get(commentNum);
            // A null element marks a project-wide comment.
            if(comment.getElement() == null){
                CommentModel clone = comment.getClone();
                addCommentToProject(clone, clonedProject);
            }
        }    
    }
    
    private static void cloneGeneralRequirements(EVCProjectModel originalProject, EVCProjectModel clonedProject){
         for(String reqNum : originalProject.getRequirements_manager().getAllRequirements().keySet()){
            RequirementModel req = originalProject.getRequirements_manager().getAllRequirements().get(reqNum);
            // For requirements, attachment is judged by the current version's element.
            if(req.getCurrent().getElement() == null){
                RequirementModel clone = req.clone();
                addRequirementToProject(clone, clonedProject);
            }
        }
    }
        
   public static void addCommentToProject(CommentModel comment, EVCProjectModel project){
       project.getComments_manager().addComment(comment);
   }
   
   public static void addRequirementToProject(RequirementModel requirement, EVCProjectModel project){
       project.getRequirements_manager().addRequirement(requirement);
   }

    public static void addAssociatedAnnotationsToProject(AbstractCanvas canvas, EVCProjectModel project) {
        // The canvas is added after its elements, so its own annotations receive codes last.
        List<GraphicalLook> listGL = Utils.getGraphicalLookList(canvas, false);
        listGL.add(canvas);
        for (GraphicalLook currentGL: listGL){
            addAssociatedAnnotationsToProject(currentGL, project);
        }
    }

    /**
     * Results are in order: each comment's attachment, then those of its direct replies. Replies
     * nested deeper are not visited. Comments without an attachment add nothing.
     */
    public static List<String> getAnnotationResources(List<CommentModel> listComments) {
        List<String> listResources = new ArrayList<String>();
        for (CommentModel comment : listComments) {
            String res = getAnnotationResource(comment);
            if(res != null){
                listResources.add(res);
            }
            for (CommentModel reply : comment.getCommentReplies()) {
                String res2 = getAnnotationResource(reply);
                if(res2 != null) {
                    listResources.add(res2);
                }
            }            
        }
        return listResources;
    }
    
    /**
     * Returns null for both a missing and an empty attachment, so callers need only a null check.
     */
    public static String getAnnotationResource(CommentModel comment) {
        if (comment.getAttachment() != null && !comment.getAttachment().equals("")) {
            return comment.getAttachment(); 
        }
        return null;
    }
    
}
