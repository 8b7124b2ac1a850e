/*
 * Models a comment attached to one design element and works out the name of the screen where that
 * element appears. getScreen reads the element's canvas and, depending on whether it is a screen,
 * a template or a master, scans the project's screens for the one that shows it.
 */
package com.synezo.siteXmlDef.Igu.model.comments;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.files.EVCAttachmentFile;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Clase que modela el comentario asociado a un Elemento del Diseño
 */
public class ModelCommentRoot extends ModelComment {

    /**
     * Commented design element; getScreen reads its canvas, so it must be set before that call.
     */
    private GraphicalLook element;
    private Date lastReplyDate;
    private String screen;

    public ModelCommentRoot(Integer id, String author, String content, Date date, Integer depth,
            EVCAttachmentFile attachment, GraphicalLook element) {
        super(id, author, content, date, depth, attachment);
        this.element = element;
    }
    
        public GraphicalLook getElement() {
        return element;
    }

    public void setElement(GraphicalLook element) {
        this.element = element;
    }
    
    public Date getLastReplyDate() {
        return null;
    }
   
    /**
     * Returns the cached screen field when it is set; otherwise derives a name from the element's
     * canvas without storing it.
     */
    public String getScreen(EVCProjectModel project){
        if(this.screen!=null)
            return this.screen;
        // Stays empty for other canvas types or when no screen matches, so callers get an empty
        // string rather than null.
        String name = "";
        AbstractCanvas canvas = element.getCanvasObject();
        switch (canvas.getModelComponentType()){
            case SCREEN:
                name = canvas.getName();
                break;
            case TEMPLATE:
                // Last screen that uses this template
                for(Screen screen : project.getScreens()){
                    if(canvas.equals(screen.getTemplate()))
                        name = screen.getName();
                }
                break;
            case MASTER:
                // Last screen containing an instance of this master, directly or through its template
                List<Class<CustomComponentItem>> filter = Arrays.asList(CustomComponentItem.class);
                for(Screen screen : project.getScreens()){
                    // Gathers custom component instances placed directly on the screen.
                    List<GraphicalLook> cciList = Utils.getDescendantsByClass(screen, filter);
                    // Adds instances placed on the screen's template, so a master used only in a
                    // template still maps to the screens using that template.
                    cciList.addAll(Utils.getDescendantsByClass(screen.getTemplate(), filter));
                    for(GraphicalLook cci : cciList){
                        // The cast relies on the filter collecting only CustomComponentItem
                        // descendants.
                        if(canvas.equals(((CustomComponentItem)cci).getCustomComponent()))
                            name = screen.getName();
                    }
                }
                break;
            default:
                break;
        }
        return name;
    }

}
