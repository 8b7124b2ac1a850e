/*
 * Static helpers that walk and edit a tree of canvases, item groups, containers and items.
 * findParents climbs parent links from an item up to its canvas, and the containment checks,
 * parent lookups, data-row test and absolute-position calculation all read the nearest-first list
 * it returns. getChildren lists the direct children of each container kind, and the private
 * getDescendants recurses over it with include and exclude class filters for the descendant and
 * custom-component queries. Other helpers decide which attribute types may be matched to which
 * form items, and swap a CategoryItem for a SimpleCategoryItem and back, moving its container
 * slot, events and comments. The class holds no state; every method works only on its arguments
 * and the model objects they reach.
 */
package com.synezo.util.datamanage;

import com.synezo.evc.model.EVCDimension;
import com.synezo.evc.model.EVCPoint;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.actions.AbstractItemGroup;
import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.DataList;
import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.actions.GroupContainer;
import com.synezo.evc.model.actions.ImageContent;
import com.synezo.evc.model.actions.ItemContainer;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.ItemTabGroup;
import com.synezo.evc.model.actions.PaginationItems;
import com.synezo.evc.model.actions.PaginationSummary;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.RowCell;
import com.synezo.evc.model.actions.RowCellInstance;
import com.synezo.evc.model.actions.RowInstance;
import com.synezo.evc.model.actions.Screen;
import com.synezo.evc.model.actions.SimpleCategoryItem;
import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.TabbedBox;
import com.synezo.evc.model.actions.Table;
import com.synezo.evc.model.actions.Template;
import com.synezo.evc.model.actions.TextCell;
import com.synezo.evc.model.actions.TextTable;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.actions.interfaces.IItemContainer;
import com.synezo.evc.model.actions.interfaces.IItemGroupAdapter;
import com.synezo.evc.model.actions.navigationComponents.AbstractNavigationComponent;
import com.synezo.evc.model.actions.navigationComponents.NavigationItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.Category;
import com.synezo.evc.model.businessObjects.Date;
import com.synezo.evc.model.businessObjects.FileAttributeType;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.customComponents.CustomComponent;
import com.synezo.evc.model.customComponents.CustomComponentItem;
import com.synezo.evc.model.graph.GraphAware;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.BorderStyle;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LnFCell;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.siteXmlDef.Igu.model.ICommentable;
import com.synezo.siteXmlDef.Igu.model.comments.CommentModel;
import com.synezo.siteXmlDef.Igu.model.requirements.RequirementVersionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Includes util operations for model items
 */
public class Utils {
    
    /**
     * getProject.
     * @param item of type IItem
     * @return the project of the current item
     */
    public static EVCProjectModel getProject(IItem item) {
        // An item with no parent group has no project. Otherwise the project is taken from the
        // group's canvas, and the result is null when the group reports no canvas.
        if (item.getParentItemGroup() == null) {
            return null;
        }
        
        final AbstractCanvas canvas = item.getParentItemGroup().getCanvasObject();
        if (canvas != null) {
            return canvas.getProject();
        }
        return null;
    }
    
    /**
     * getProjectFromAbstractModel.
     * @param model of type AbstractModel
     * @return the current project from the model
     */
    public static EVCProjectModel getProjectFromAbstractModel(AbstractModel model) {
        // The checks run in this order, so a model that is both GraphAware and an IItem is
        // resolved through GraphAware. Any model of another kind gives null.
        if (model instanceof GraphAware) {            
            return ((GraphAware) model).getProject();
        } else if (model instanceof IItem) {
            return getProject((IItem) model);
        } else if (model instanceof GraphicalLook) {
            return getProjectFromGraphicalLook((GraphicalLook) model);
        } else {
            return null;
        }
    }
    
    /**
     * Thin wrapper over the look's own getProject, used by the GraphicalLook branch of
     * getProjectFromAbstractModel.
     */
    public static EVCProjectModel getProjectFromGraphicalLook(GraphicalLook model) {
        return model.getProject();
    }
    
    
    /**
     * isContainedInClass.
     * @param itemContained of type AbstractModel
     * @param itemToBeContainedInClass of type Class
     * @return if the item is contained in one of the parents
     */
    public static <T extends AbstractModel> boolean isContainedInClass(
                                                        AbstractModel itemContained, 
                                                        Class<T> itemToBeContainedInClass) {
        // Only ancestors are tested, because findParents never lists the item itself.
        // isAssignableFrom lets subclasses of the requested class count. Null entries, which can
        // end the parent list, are skipped.
        List<AbstractModel> parentsArray = findParents(itemContained);
        for (AbstractModel parent : parentsArray) {
            if (parent != null && itemToBeContainedInClass.isAssignableFrom(parent.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * isContainedInItem.
     * @param itemContained of type AbstractModel
     * @param itemContainer of type AbstractModel
     * @return if the item container is one of the parents
     */
    public static <T extends AbstractModel> boolean isContainedInItem(AbstractModel itemContained, 
                                               AbstractModel itemContainer) {
        // The match uses equals against each ancestor, nearest first. Passing the item itself as
        // the container gives false unless it also appears among its own ancestors.
        List<AbstractModel> parentsArray = findParents(itemContained);
        for (AbstractModel parent : parentsArray) {
            if (parent != null && parent.equals(itemContainer)) {
                return true;
            }
        }  
        return false;
    }

    /**
     * is Contained In Data Row.
     * @param item of type AbstractModel
     * @return is contained in a dataRow
     */
    public static boolean isContainedInDataRow(AbstractModel item) {
        // returnItem checks the item itself and then its ancestors for an exact Row class, not a
        // subclass. The result is true only when that row is the data row of its grid view; any
        // other row of the grid view, or no row at all, gives false.
        Row row = (Row) returnItem(item, Row.class);
            
         if ((row != null) && (row.getGridView().getDataRow().equals(row))) {
             return true;
         } else { 
            return false;
         }

    } 

    /**
     * getParentsByClass.
     * @param item of type AbstractModel
     * @param clazz class of the parents to select
     * @return list of the parents of the given class
     */
    public static <T extends AbstractModel> List<T> getParentsByClass(AbstractModel item, 
        Class<T> clazz) {
        // A null class gives an empty list rather than an exception. Matches keep findParents
        // order, nearest ancestor first. The unchecked cast holds because of the isAssignableFrom
        // test.
        List<T> selectedParents = new ArrayList<T>();
        if (clazz != null) {
            for (AbstractModel parent : findParents(item)) {
                if (parent != null && clazz.isAssignableFrom(parent.getClass())) {
                   selectedParents.add((T) parent);
                }
            }
            
        }
        return selectedParents;
    }
    
    /**
     * findParents.
     * @param itemContained of type AbstractModel
     * @return a list with all the parents of the item
     */
    public static List<AbstractModel> findParents(AbstractModel itemContained) {
        
       
        // Ancestors are appended as they are reached, so index 0 is the direct parent and the last
        // entry is the top. Example: an item in a group placed directly on a canvas gives [group,
        // canvas].
        List<AbstractModel> parentsArray = new ArrayList<AbstractModel>();
        AbstractModel itemAux = itemContained;
        // The flag stays true while the current node has a known parent link. It turns false on a
        // canvas or on any type this chain does not handle, which ends the climb.
        boolean lost = true;

        while (lost) {
            
          Object newValue = null;
            
          // The canvas was added in the previous round, so it becomes the last entry. A canvas
          // passed in directly yields an empty list.
          if (itemAux instanceof AbstractCanvas) {
              lost = false; 
          } else if (itemAux instanceof ItemContainer) {                   
              if (itemAux instanceof Cell) { 
                  newValue = ((Cell) itemAux).getParent();                      
                } else if (itemAux instanceof RowCell) {
                    newValue = ((RowCell) itemAux).getRow();
                } else if (itemAux instanceof RowCellInstance) {
                    newValue = ((RowCellInstance) itemAux).getRowInstance();
                } else if (itemAux instanceof TabbedBox) {
                    newValue = ((TabbedBox) itemAux).getParentItemGroup();  
                } else if (itemAux instanceof ItemTabGroup) {
                    newValue = ((ItemTabGroup) itemAux).getTab();
                } else {
                   lost = false;
                }                   
            } else if (itemAux instanceof ItemGroup) { 
                newValue = ((ItemGroup) itemAux).getParent();
            } else if (itemAux instanceof NavigationItem) { 
                newValue = ((NavigationItem) itemAux).getParentNavigationComponent();
            } else if (itemAux instanceof Tab) { 
                newValue = ((Tab) itemAux).getTabbedBox();
            } else if (itemAux instanceof Row) {  
                newValue = ((Row) itemAux).getGridView();
            } else if (itemAux instanceof RowInstance) {  
                newValue = ((RowInstance) itemAux).getGridView();
            } else if (itemAux instanceof TextCell) {  
                newValue = ((TextCell) itemAux).getParent();
            } else if (itemAux instanceof IItem) {  
                newValue = ((IItem) itemAux).getParentItemGroup();
            } else { 
                lost = false;
            }
            
            // newValue is appended even when it is null. In the next round null matches no
            // instanceof test, so the loop stops and the list ends with null; this is why callers
            // check each entry for null.
            if (lost) {                                                   
                itemAux = (AbstractModel) newValue; 
                parentsArray.add(itemAux); 
            }
        }   
        return parentsArray;
    }


    
    /**
     * Checks if a source item can be matched to target.
     * @param item
     * @return boolean
     */
    public static boolean isMatchingPossible(AbstractModel item, AbstractModel target) {
        // Rules are tried in order and the first that applies rejects the pair; any pair not
        // rejected is accepted. Category and MultiCategory attributes may only go to a
        // CategoryItem whose attribute type is the same kind. Attributes of any other type may
        // never go to a CategoryItem.
        if (item instanceof ObjectAttribute) {
            if (((ObjectAttribute) item).getAttributeType() instanceof Category
                  && !(target instanceof CategoryItem)) {                                  
                return false;
            } else if (((ObjectAttribute) item).getAttributeType() instanceof MultiCategory 
                  && !(target instanceof CategoryItem)) {
                return false;
            } else if (!(((ObjectAttribute) item).getAttributeType() instanceof Category)
                    && !(((ObjectAttribute) item).getAttributeType() instanceof MultiCategory)
                    && target instanceof CategoryItem) {
                return false;
            } else if (((ObjectAttribute) item).getAttributeType() instanceof Category
                    && target instanceof CategoryItem 
                    && !(((CategoryItem) target).getAttType() instanceof Category)) {
                return false;
            } else if (((ObjectAttribute) item).getAttributeType() instanceof MultiCategory
                    && target instanceof CategoryItem 
                    && !(((CategoryItem) target).getAttType() instanceof MultiCategory)) {
                return false;
            }  else if (!(((ObjectAttribute) item).getAttributeType() 
                          instanceof com.synezo.evc.model.businessObjects.Boolean)
                          && (target instanceof AttributeForm)
                          && (((AttributeForm) target).getAttType() 
                             instanceof com.synezo.evc.model.businessObjects.Boolean)) {
                return false;
            } else if (((ObjectAttribute) item).getAttributeType() 
                             instanceof com.synezo.evc.model.businessObjects.Boolean
                          && !(target instanceof CategoryItem)
                          && target instanceof AttributeForm 
                          && !(((AttributeForm) target).getAttType() 
                             instanceof com.synezo.evc.model.businessObjects.Boolean)) {                                  
                return false;
            } else if (((ObjectAttribute) item).getAttributeType() 
                          instanceof FileAttributeType
                          && !(target instanceof CategoryItem)
                          && target instanceof AttributeForm 
                          && !(((AttributeForm) target).getAttType() 
                             instanceof FileAttributeType)) {                                 
                return false;
            } else if ((!(((ObjectAttribute) item).getAttributeType() 
                            instanceof FileAttributeType))
                            && target instanceof ImageContent) {                                 
               return false;
            } else if (((ObjectAttribute) item).getAttributeType() instanceof Date
                          && !(target instanceof CategoryItem)
                          && target instanceof AttributeForm 
                          && !(((AttributeForm) target).getAttType() 
                              instanceof Date)) {                                 
                   return false;
            } else if ((!(((ObjectAttribute) item).getAttributeType() 
                          instanceof com.synezo.evc.model.businessObjects.Boolean))
                          && (!(((ObjectAttribute) item).getAttributeType() 
                            instanceof FileAttributeType))
                          && (!(((ObjectAttribute) item).getAttributeType() 
                            instanceof Date))
                          && !(target instanceof CategoryItem)
                          && (target instanceof AttributeForm) 
                          && (((AttributeForm) target).getAttType() 
                             instanceof com.synezo.evc.model.businessObjects.Boolean
                          || ((AttributeForm) target).getAttType() instanceof FileAttributeType
                          || ((AttributeForm) target).getAttType() instanceof Date)) {
               return false;
            }
        } else if (item instanceof BusinessObject) {
            if (!(target instanceof CategoryItem)) {
                return false;
            }
        }
        
        // Items that are neither attributes nor business objects always pass.
        return true;
    }
    
    /**
     * Checks if it is possible to revert the matching between a source item and a target item
     * @param item
     * @return boolean
     */
    public static boolean isMatchingInversePossible(AbstractModel item, AbstractModel target) {
        // Reverse direction of isMatchingPossible, from a form item back to an attribute. For
        // CategoryItem, AttributeForm and ImageContent items the target is cast to
        // ObjectAttribute, so in those cases it must be one or a ClassCastException follows.
        if (item instanceof CategoryItem) {
            // A Category item needs a Category attribute and a MultiCategory item a MultiCategory
            // attribute. Category items of any other type pass.
            if (((CategoryItem) item).getAttType() instanceof Category
                    && !(((ObjectAttribute) target).getAttributeType() instanceof Category)) {                                  
                return false;
            } else if (((CategoryItem) item).getAttType() instanceof MultiCategory 
                    && !(((ObjectAttribute) target).getAttributeType() 
                       instanceof MultiCategory)) {
                return false;
            }
        } else if (item instanceof AttributeForm) {
                // For plain forms, Boolean, file and Date types must agree in both directions.
                // Example: a Boolean form against a Date attribute fails at the Boolean check
                // before the Date checks are reached.
                if (!(((AttributeForm) item).getAttType() 
                    instanceof com.synezo.evc.model.businessObjects.Boolean)
                    && (((ObjectAttribute) target).getAttributeType() 
                    instanceof com.synezo.evc.model.businessObjects.Boolean)) {
                    return false;
                } else if (((AttributeForm) item).getAttType() 
                             instanceof com.synezo.evc.model.businessObjects.Boolean
                          && !(((ObjectAttribute) target).getAttributeType() 
                          instanceof com.synezo.evc.model.businessObjects.Boolean)) {                                  
                    return false;
                } else if (!(((AttributeForm) item).getAttType() 
                          instanceof FileAttributeType)
                             && (((ObjectAttribute) target).getAttributeType() 
                             instanceof FileAttributeType)) {
                    return false;
                } else if (((AttributeForm) item).getAttType() 
                          instanceof FileAttributeType
                          && !(((ObjectAttribute) target).getAttributeType() 
                          instanceof FileAttributeType)) {                                 
                    return false;
                } else if (!(((AttributeForm) item).getAttType() 
                          instanceof Date)
                        && (((ObjectAttribute) target).getAttributeType() 
                          instanceof Date)) {
                    return false;
                } else if (((AttributeForm) item).getAttType() 
                              instanceof Date
                              && !(((ObjectAttribute) target).getAttributeType() 
                              instanceof Date)) {                                 
                       return false;
                } else if (((ObjectAttribute) target).getAttributeType() 
                                 instanceof Category) {
                   return false;
                } else if (((ObjectAttribute) target).getAttributeType() 
                                instanceof MultiCategory) {
                    return false;
                }
        } else if (item instanceof ImageContent
                && !(((ObjectAttribute) target).getAttributeType() 
                instanceof FileAttributeType)) {                                 
                return false;
        }
        // Every other item kind, and every pair no rule rejects, is accepted.
        return true;
    }
    
    /**
     * Return an Item if it is contained in another item
     * @param item the container
     * @param clazz the item that we search
     * @return the item that we are searching if we find it into the parents, 
     * else returns null
     */
    public static AbstractModel returnItemByClass(AbstractModel item, Class clazz) {
        // Unlike isContainedInClass, this needs an exact class match through getClass().equals, so
        // subclasses do not count. The nearest matching ancestor wins, and null entries are
        // skipped.
        List<AbstractModel> parentsArray = new ArrayList<AbstractModel>();
        parentsArray = findParents(item);
        for (int i = 0; i < parentsArray.size(); i++) {
            if ((parentsArray.get(i) != null) 
                  && (parentsArray.get(i).getClass().equals(clazz))) {
                return parentsArray.get(i);
            }
        }
        return null;
    }
    
    /**
     * Return an Item object
     * @param item the container
     * @param clazz the class that we search
     * @return the item if it match with the class, if not into the parents.
     * else returns null
     */    
     public static AbstractModel returnItem(AbstractModel item, Class clazz) {
        // The item is tested before its ancestors, with the same exact-class rule. A null item
        // fails here with a NullPointerException.
        if (item.getClass().equals(clazz)) {
            return item;
        } else {
            return returnItemByClass(item, clazz); 
        } 
     }

   /**
    * Check if a image can be used as background taking into account 
    * image dimensions and canvas dimensions
    * @param height
    * @param width
    * @param repeatX
    * @param repeatY
    * @param canvasHeight
    * @param canvasWidth
    * @return
    */
     public static boolean canImageBackground(int height, int width, 
         boolean repeatX, boolean repeatY, int canvasHeight, int canvasWidth) {
         // Only an image tiled in both directions can be refused. The canvas area is divided by
         // the image area using integer division, and a result above 90000 gives false. Example: a
         // 10x10 image on a 4000x3000 canvas gives 12000000 / 100 = 120000, so false; a 20x20
         // image gives 30000, so true. A zero or negative image area is always accepted.
         if (height * width > 0) {
             if (repeatX && repeatY) {
                 if ((canvasHeight * canvasWidth) / (height * width) > 90000) {
                     return false;
                 }
             }
         }
         return true;
     }
     
     /**
      * calculateAbsolutePosition.
      * @param point it couldn't be one in the top/left corner of the canvas
      * @param model of type GraphicalLook
      */
     public static void calculateAbsolutePosition(EVCPoint point, AbstractModel model) {
          // The point is changed in place; nothing is returned. The model must be a GraphicalLook,
          // because of this cast. Offsets are summed from findParents' list, nearest ancestor
          // first.
          EVCPoint modelPosition = ((GraphicalLook) model).getPosition();

          // Work is done only while the point still equals the model's own position. Any other
          // point is left unchanged.
          if (modelPosition.x == point.x && modelPosition.y == point.y) {
	      List<AbstractModel> list =  findParents(model); 

	      for (int i = 0; i < list.size(); i++) {                
                  // Containers other than canvases add their offsets here. A canvas adds nothing,
                  // since its content already lies in canvas coordinates.
                  if (list.get(i) instanceof ItemContainer 
                        && !(list.get(i) instanceof AbstractCanvas)) {
                      // A cell adds its position only when it is not the direct parent (i > 0).
                      if (list.get(i) instanceof Cell) {
                           if (i > 0) {
                               ItemContainer item = (Cell) list.get(i);
                               point.x += item.getPosition().x;
                               point.y += item.getPosition().y;
                           }
                     } else {
                         ItemContainer item = (ItemContainer) list.get(i);
                         // An item tab group adds nothing. A tabbed box adds nothing when the
                         // model is one of its own tabs.
                         if (!(item instanceof ItemTabGroup) 
                                 && !((item instanceof TabbedBox) 
                                 && (model instanceof Tab) 
                                 && (((TabbedBox) item).getTabList().contains(model)))) {
                              // A container adds its position, its visible left and top border
                              // widths, and the segment padding derived from its corner radius and
                              // its width and height.
                              point.x += item.getPosition().x;
                              point.y += item.getPosition().y;
                              BorderStyle boStyle 
                                      = ((LnFCell) item.getLookNFeel()).getBorderStyle();
                              DimensionStyle dimStyle 
                                     = ((LnFCell) item.getLookNFeel()).getDimensionStyle();
                              point.x += boStyle.getSeenLeftWidth();
                              point.y += boStyle.getSeenTopWidth();
                              float radiusBorder = BorderStyle.calculateRadius(dimStyle.getWidth(), 
                                      dimStyle.getHeight(),
                                      boStyle.getCornerRadius());
                              point.x += boStyle.calculateLeftBorderSegmentPadding(radiusBorder);
                              point.y += boStyle.calculateTopBorderSegmentPadding(radiusBorder);
                              // A container with no visible border on any of the four sides shifts
                              // the point one more unit right and down.
                              if ((((LnFCell) item.getLookNFeel())
                                        .getBorderStyle().getSeenLeftWidth() == 0) 
                                      && (((LnFCell) item.getLookNFeel())
                                        .getBorderStyle().getSeenRightWidth() == 0)
                                      && (((LnFCell) item.getLookNFeel())
                                        .getBorderStyle().getSeenTopWidth() == 0)
                                      && (((LnFCell) item.getLookNFeel())
                                        .getBorderStyle().getSeenBottomWidth() == 0)) {
                                  point.x++;
                                  point.y++;
                              }
                         }
                     }
                  } else if (list.get(i) instanceof AbstractNavigationComponent 
                          && !(list.get(i) instanceof NavigationItem) 
                          && model.getClass().equals(NavigationItem.class) 
                          && !((NavigationItem) model).getParentNavigationComponent()
                              .getClass().equals(NavigationItem.class)) {
                      AbstractNavigationComponent navigationParent
                                  = (AbstractNavigationComponent) list.get(i);
                      point.x += navigationParent.getPosition().x;
                      point.y += navigationParent.getPosition().y;
                  } else if (list.get(i) instanceof ItemGroup 
                          && ((ItemGroup) list.get(i)).getParent() instanceof AbstractCanvas) {
                     ItemGroup itemgroup = (ItemGroup) list.get(i);
                     BorderStyle boStyle = ((LnFCell) itemgroup.getLookNFeel()).getBorderStyle();
                     DimensionStyle dimStyle 
                            = ((LnFCell) itemgroup.getLookNFeel()).getDimensionStyle(); 
                     point.x += boStyle.getSeenLeftWidth();
                     point.y += boStyle.getSeenTopWidth();
                     float radiusBorder = BorderStyle.calculateRadius(dimStyle.getWidth(), 
                             dimStyle.getHeight(),
                             boStyle.getCornerRadius());
                     point.x += boStyle.calculateLeftBorderSegmentPadding(radiusBorder);
                     point.y += boStyle.calculateTopBorderSegmentPadding(radiusBorder);
                  } else if (list.get(i) instanceof GraphicalLook 
                          && !(list.get(i) instanceof ItemGroup) 
                          && !(list.get(i) instanceof Tab)) {
                      GraphicalLook gLook = (GraphicalLook) list.get(i);
                      point.x += gLook.getPosition().x;
                      point.y += gLook.getPosition().y;
                  }
                }
          }
     }
     
     /**
      * Looks for the passed string and, if a matching enum is found, returns it.
      *
      * @param c - The enum to check
      * @param string - The string we're looking for
      * @return the matching enum constant
      */
     public static <E extends Enum<E>> E stringToEnum(Class<E> c, String string) {
         // Matching uses toString, not name, so an enum that overrides toString is looked up by
         // that text. Constants are tried in declaration order and the first match wins. No match,
         // including a null string, throws IllegalArgumentException.
         for (E e : EnumSet.allOf(c)) {
             if (e.toString().equals(string)) {
                 return e;
             }
         }
         throw new IllegalArgumentException("Unknown enum string for "
             + c.getName() + ": " + string);
     }
     
     /**
      * getAllRequirementVersions.
      * @param itemGroup
      * @return Hashtable<String, List<RequirementVersionModel>>
      */
     public static Hashtable<String, List<RequirementVersionModel>> 
                getAllRequirementVersions(AbstractItemGroup itemGroup) {
         // Versions from every commentable look in the group are gathered into one table keyed by
         // requirement code. Looks that are not commentable are skipped. Hashtable accepts no null
         // keys, so a requirement with a null code throws NullPointerException.
         Hashtable<String, List<RequirementVersionModel>> allVersions 
                = new Hashtable<String, List<RequirementVersionModel>>();
         for (GraphicalLook currentItem : itemGroup.getGraphicalLookList()) {
             if (currentItem.isCommentable()) {
                 Enumeration<List<RequirementVersionModel>> versions 
                         = currentItem.getCommentable().getRequirementVersions().elements();
                 while (versions.hasMoreElements()) {
                     List<RequirementVersionModel> vers = versions.nextElement();
                     for (RequirementVersionModel ver : vers) {
                         // Versions that share a code are merged into one list in the order they
                         // are met. Example: two items each holding a version of the same
                         // requirement give one entry with a two-element list.
                         if (allVersions.containsKey(ver.getRequirement().getCode())) {
                             allVersions.get(ver.getRequirement().getCode()).add(ver);
                         } else {
                             List<RequirementVersionModel> list 
                                     = new ArrayList<RequirementVersionModel>();
                             list.add(ver);
                             allVersions.put(ver.getRequirement().getCode(), list);
                         }
                     }
                 }
             }
         }
         return allVersions;
     }
     
     /**
      * Get all da comments.
     * @param itemGroup
     * @return Hashtable<Long, CommentModel>
     */
    public static Hashtable<Long, CommentModel> 
               getAllComments(AbstractItemGroup itemGroup) {
        // Comments are merged by their Long key, so when two looks share a key the later look's
        // comment replaces the earlier one. Looks that are not commentable add nothing.
        Hashtable<Long, CommentModel> comments = new Hashtable<Long, CommentModel>();
        for (GraphicalLook currentItem : itemGroup.getGraphicalLookList()) {
            if (currentItem.isCommentable()) {
                comments.putAll(currentItem.getCommentable().getComments());
            }
        }
        return comments;
    }
    
     /**
    * getContainerParent .
    * @param item of type IItem
    * @return the parentItemGroup of IItem
    */
   public static IItemContainer getContainerParent(IItem item) {
    return item.getParentItemGroup();

   }
   
   /**
    * findItemGroup.
    * @param itemGroup
    * @return AbstractItemGroup
    */
   public static AbstractItemGroup findItemGroup(AbstractItemGroup itemGroup) {
     // The path from this group up to the group that sits on a canvas is collected first, then
     // checked from the top down. The input must be an ItemGroup or a GroupContainer. Any other
     // kind leaves both parentCont and parent null, and the climb below then adds null and fails
     // on the cast.
     List<AbstractItemGroup> iGroups = new ArrayList<AbstractItemGroup>();
     iGroups.add(itemGroup);
     AbstractItemGroup parent = null;
     ItemContainer parentCont = null;
     if (itemGroup instanceof ItemGroup) {
         parentCont = ((ItemGroup) itemGroup).getParent();
         parent = parentCont.getParentItemGroup();                 
     } else if (itemGroup instanceof GroupContainer) {
         parent = (GroupContainer) itemGroup;
     }
     // Each round adds the current parent and moves one level up. A GroupContainer steps to its
     // parent group; an ItemGroup steps to its container and then to that container's group. The
     // climb stops once the container is a canvas. Example: g1 in a container inside g0, and g0 on
     // a canvas, gives [g1, g0].
     while (!(parentCont instanceof AbstractCanvas)) {
         iGroups.add(parent);
         if (parent instanceof GroupContainer ) {
             parent = ((GroupContainer) parent).getParentItemGroup();
         } else {
             parentCont = ((ItemGroup) parent).getParent();
             parent = parentCont.getParentItemGroup();
         }
     }

     // Reversed, the list runs from the top group down to the input group.
     Collections.reverse(iGroups);
     // i only advances when the next group of the path is found
     for (int i = 0; i < iGroups.size();) {
         // Reaching the input group means every downward link on the path was found, so the input
         // is returned.
         AbstractItemGroup ig = iGroups.get(i);
         if (ig.equals(itemGroup)) {
             return itemGroup;
         }
         boolean find = false;
         // The next group on the path may be held in three ways: as the group of a container item,
         // as one of a table's item groups, or as a GroupContainer item itself. Each hit advances
         // i by exactly one, which is why the for header has no increment.
         for (IItem item : ig.getIItems()) {
             if (item instanceof ItemContainer
                     && ((ItemContainer) item).getItemGroup().equals(iGroups.get(i + 1))) {
                 find = true;
                 i++;
             } else if (item instanceof Table) {
                 for (ItemGroup iig : ((Table) item).getItemGroups()) {
                     if (iig.equals(iGroups.get(i + 1))) {
                         i++;
                         find = true;
                         break;
                     }
                 }
             } else if (item instanceof GroupContainer && item.equals(iGroups.get(i + 1))) {
                 i++;
                 find = true;
             } 
             if (find) {
                 break;
             }
         }
         // When no item of ig leads to the next group, ig is the deepest group still reachable
         // from the top and is returned.
         if (!find) {
             return ig;
         }
     }
     return null;
   }
   
  /**
   * Reassociate Pagination Items.
    * @param original model
    * @param clone model
   */
    public static void reassociatePaginationItems(GraphicalLook original, GraphicalLook clone) {
        // Both trees are flattened the same way, without custom-component items. Positions
        // correspond only if the clone's list has the same order and length as the original's.
        // Each pagination control whose grid view lies inside the original tree is then pointed at
        // the grid view in the same position of the cloned tree.
        List<GraphicalLook> listModel = Utils.getGraphicalLookList(original, false);
        List<GraphicalLook> listCopiedModel = Utils.getGraphicalLookList(clone, false);

        for (GraphicalLook item : listModel) {
          if (item instanceof PaginationItems) {
              PaginationItems items = (PaginationItems) item;
              if (items.getGridView() != null && listModel.contains(items.getGridView())) {
                  int index = listModel.indexOf(items.getGridView());
                  // Example: an original list [panel, grid, pager] with the pager at index 2 bound
                  // to the grid at index 1 makes the cloned pager at index 2 point to the cloned
                  // grid at index 1. A grid view outside the copied tree leaves the cloned pager's
                  // grid view unchanged.
                  PaginationItems copiedItems = (PaginationItems) listCopiedModel.get(listModel.indexOf(items));
                  copiedItems.setGridView((GridView) listCopiedModel.get(index));
              }
          }
      }
    }
    
    /**
    * Returns true if it is possible to access and write the data of the item in 
    * order to copy it to data of another item.
    * @param target - the item to access
    */
    public static boolean allowMoveVariableIntoTarget(AbstractModel target) {
        // Only value-holding items qualify, and pagination summaries are refused even when they
        // hold a value.
        if ((target instanceof IMutableValueItem) 
              && !(target instanceof PaginationSummary)) { 
            return true;     
        }
        return false;
    }
    
    /**
     * getProjectIItems.
     * @param project
     * @return List<GraphicalLook>
     */
    public static List<GraphicalLook> getProjectIItems(EVCProjectModel project) {
        // Each canvas's flat list is taken without custom-component items and appended in canvas
        // order.
        List<GraphicalLook> iitemsList = new ArrayList<GraphicalLook>();
        for (AbstractCanvas c : project.getCanvasObjects()) {
            for (GraphicalLook i : c.getGraphicalLookList(false)) {
                iitemsList.add(i);
            }
        }
        return iitemsList;
    }
    
    /**
     * getGraphicalLookList.
     * @param graphicalLook Object
     * @param getCCIItems to add also CustomComponentItems
     * @return List<GraphicalLook>
     */
    public static List<GraphicalLook> 
             getGraphicalLookList(GraphicalLook graphicalLook, boolean getCCIItems) {

        // The look itself always comes first. For a group adapter, its own flattened list, built
        // with the same flag, follows; any other look gives a one-element list.
        List<GraphicalLook> gLList = new ArrayList<GraphicalLook>();
        if (graphicalLook instanceof IItemGroupAdapter) {
            gLList.add(graphicalLook);
            gLList.addAll(((IItemGroupAdapter) graphicalLook).getGraphicalLookList(getCCIItems));
        } else {
            gLList.add(graphicalLook);
        }

        return gLList;
    }
    
    /**
     * getSimulationGraphicalLookList.
     * @param graphicalLook Object
     * @param getCCIItems to add also CustomComponentItems
     * @return List<GraphicalLook>
     */
    public static List<GraphicalLook> 
             getSimulationGraphicalLookList(GraphicalLook graphicalLook, boolean getCCIItems) {

        // Same layout as getGraphicalLookList, but the adapter's simulation list is appended
        // instead.
        List<GraphicalLook> gLList = new ArrayList<GraphicalLook>();
        if (graphicalLook instanceof IItemGroupAdapter) {
            gLList.add(graphicalLook);
            gLList.addAll(((IItemGroupAdapter) 
                    graphicalLook).getSimulationGraphicalLookList(getCCIItems));
        } else {
            gLList.add(graphicalLook);
        }

        return gLList;
    }    
    
    
    /**
     * transformIntoSimpleCategory.
     * @param item CategoryItem
     * @return SimpleCategoryItem
     */
    public static SimpleCategoryItem transformIntoSimpleCategory(CategoryItem item) {
            
        //Create the new SimpleCategory:
        SimpleCategoryItem simple = new SimpleCategoryItem(item.isEditable(),
                item.getParentItemGroup());

        //Clone the attributes:
        simple.setPosition(item.getPosition());
        // The simple item, created with the same editability and parent group, takes over the
        // original's position, size, uuid, default value, attribute type, style and look, so it
        // stands where the old item stood.
        simple.setSize(item.getSize());
        simple.setUuid(item.getUuid());
        simple.setDefaultValue(item.getDefaultValue());

        simple.setAttType(item.getAttType());

        simple.setStyle(item.getStyle());
        simple.setLookNFeel(item.getLookNFeel());

        //Hide if it is hidden:
        simple.setHidden(item.isHidden());

        //ToolTip:
        simple.setToolTip(item.getToolTip());
        
        //Associate it on itemGroup
        IItemContainer itemgroup = item.getContainerParent();
        // The swap happens only when the container really lists the item. The add runs first,
        // while the item is still present, since it is passed as the second argument of addIItem;
        // only then is the old item removed.
        if (itemgroup != null && itemgroup.getIItems().contains(item)) {
             itemgroup.addIItem(simple, item);
             itemgroup.removeIItem(item);
        }
                        
        // The old item drops its references after it has left the container.
        item.removeReferences();
        
        //reassociate the events:
        EventsUtils.cloneEvents(item, simple);

        // Cases already cloned onto the simple item keep working, events elsewhere that targeted
        // the old item now target the simple one, and the old item's event references are then
        // removed.
        EventsUtils.reTargetEvents(item, simple);

        EventsUtils.removeEventsReferences(item);

        // Requirements and comments move to the simple item and the old item's commentable is
        // cleared. A non-commentable old item transfers nothing.
        if (item.isCommentable()) {
            transferCommentables(item.getCommentable(), simple.getCommentable());
        }

        return simple;
    }
    
    /**
     * transformIntoSimpleCategory.
     * @param item CategoryItem
     * @param simple SimpleCategoryItem
     */
    public static void transformIntoSimpleCategory(CategoryItem item, 
            SimpleCategoryItem simple) {
        

        //Clone the attributes:
        simple.setPosition(item.getPosition());
        // This overload reuses an existing simple item instead of constructing one, and copies the
        // same attributes onto it.
        simple.setSize(item.getSize());
        simple.setUuid(item.getUuid());
        simple.setDefaultValue(item.getDefaultValue());
        simple.setAttType(item.getAttType());
        simple.setStyle(item.getStyle());
        simple.setLookNFeel(item.getLookNFeel());

        //Hide if it is hidden:
        simple.setHidden(item.isHidden());

        //ToolTip:
        simple.setToolTip(item.getToolTip());
        
        //Associate it on itemGroup
        IItemContainer itemgroup = item.getContainerParent();
        // Same ordered swap as in the other overload: add the simple item next to the old one,
        // then remove the old one.
        if (itemgroup != null && itemgroup.getIItems().contains(item)) {
             itemgroup.addIItem(simple, item);
             itemgroup.removeIItem(item);
        }
                        
        item.removeReferences();
        
        //reassociate the events: simple keeps the cases cloned when it was made, and only its
        //references were removed on restore.
        EventsUtils.restoreEventsReferences(simple);

        // After the simple item's own cases regain their references, events aimed at the old item
        // are redirected to it.
        EventsUtils.reTargetEvents(item, simple);

        EventsUtils.removeEventsReferences(item);

        if (item.isCommentable()) {
            transferCommentables(item.getCommentable(), simple.getCommentable());
        }
    }
    
    /**
     * restoreTransformIntoSimpleCategory.
     * @param simple this item will be removed from its container
     * @param oldItem The Category instance to restore
     * @return CategoryItem The restored category item = oldItem
     */
    public static CategoryItem restoreTransformIntoSimpleCategory(SimpleCategoryItem simple, 
            CategoryItem oldItem) {
        
        // Undoes a transform: the old item is put back in the simple item's slot, using the same
        // add-then-remove order. Nothing is swapped when the simple item is no longer in its
        // container.
        IItemContainer itemgroup = simple.getContainerParent();
        if (itemgroup != null && itemgroup.getIItems().contains(simple)) {
            itemgroup.addIItem(oldItem, simple);
            itemgroup.removeIItem(simple);
        }
        
        // References released by removeReferences during the transform are restored on oldItem
        // before events are moved back. oldItem kept its own cases; only their references were
        // removed.
        oldItem.restoreReferences();
        
        EventsUtils.restoreEventsReferences(oldItem);
        
        // Events aimed at the simple item point back at the restored item, and the simple item's
        // event references are then removed.
        EventsUtils.reTargetEvents(simple, oldItem);
        
        EventsUtils.removeEventsReferences(simple);
        
        // Requirements and comments gathered on the simple item move back to the restored item.
        if (simple.isCommentable()) {
            transferCommentables(simple.getCommentable(), oldItem.getCommentable());
        }
        
        // The same instance that was passed in is returned, now back in the container.
        return oldItem;
    }
    
    /**
     * transferCommentables.
     * @param source ICommentable
     * @param target ICommentable
     */
    public static void transferCommentables(ICommentable source, ICommentable target) {
        // Each requirement and then each comment of the source is added to the target; how
        // duplicates are handled is left to the target's add methods.
        for (String pos : source.getRequirements().keySet()) {
            target.addRequirement(source.getRequirements().get(pos));
        }
        
        for (Long pos : source.getComments().keySet()) {
            target.addComment(source.getComments().get(pos));
        }
        
        // The source is emptied only after both copies, so a second transfer from the same source
        // moves nothing.
        source.clear();
    }
    
    /**
     * calculateCCOffset.
     * @param cc custom component to get the offset
     * @return point
     */
    public static EVCPoint calculateCCOffset(CustomComponent cc) {
        EVCPoint offset = new EVCPoint();
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;
        
        List<IItem> elems = cc.getItemGroup().getIItems();
        
        for (int i = 0; i < elems.size(); i++) {
            IItem item = elems.get(i);
            
            // An item that is not a GraphicalLook counts as (0, 0), which pulls the offset down to
            // 0 or below on each axis where all other items lie further out.
            EVCPoint pointAux = new EVCPoint(0, 0);
            if (item instanceof GraphicalLook) {
                pointAux = ((GraphicalLook) item).getPosition();
            }

           if (pointAux.x < minX) {
               minX = pointAux.x;
           }
           if (pointAux.y < minY) {
               minY = pointAux.y;
           }        
        }
               
       // Example: items at (40, 10) and (20, 30) give an offset of (20, 10). With no items, the
       // offset is (0, 0).
       offset.x = minX == Integer.MAX_VALUE ? 0 : minX; 
       offset.y = minY == Integer.MAX_VALUE ? 0 : minY; 

        
        return offset;
    }
    
    
    /**
     * Provides the GridView elements in a given project.
     *
     * @return Set<GridView>
     */
    public static Set<GridView> getGridViews(EVCProjectModel project) {
        // Grid views are gathered canvas by canvas into a set, so one reached from several
        // canvases appears once.
        Set<GridView> gridviews = new HashSet<GridView>();
        for (AbstractCanvas canvas : project.getCanvasObjects()) {
            gridviews.addAll(canvas.getItems(GridView.class));
        }
        return gridviews;
    }
    
    /**
     * getDescendants.
     * @param model AbstractModel or Project Model
     * @return List<GraphicalLook>
     */
    public static <T extends GraphicalLook> List<GraphicalLook> getDescendants(AbstractModel model) {
        // For a project, the unfiltered descendants of every screen and then of every template are
        // concatenated. For a look, its own descendants are returned. Any other model, or null,
        // gives an empty list; the model itself is never included.
        List<GraphicalLook> descendants = new ArrayList<GraphicalLook>();
        
        if (model instanceof EVCProjectModel) {
            EVCProjectModel project = (EVCProjectModel) model;
            for (Screen screen : project.getScreens()) {
                descendants.addAll(getDescendants(screen, null, null, false));
            }
            
            for (Template template : project.getTemplates()) {
                descendants.addAll(getDescendants(template, null, null, false));
            }
   
        } else if (model instanceof GraphicalLook) {
            descendants.addAll(getDescendants((GraphicalLook) model, null, null, false));
        }
        
        return descendants;
    }
    
    /**
     * Retrieves all the children that match the classFilter.
     * 
     * @param gl
     * @return List<T>
     */
    public static <T extends GraphicalLook> List<GraphicalLook> getDescendantsByClass(
            GraphicalLook gl, List<Class<T>> includeClassFilter) {
        // Each descendant is added once even when several filter classes match it, because of the
        // break. The result keeps the depth-first, parent-before-children order of getDescendants.
        // A null look yields no descendants.
        List<GraphicalLook> result = new ArrayList<GraphicalLook>();
        
        for (GraphicalLook child : getDescendants(gl)) {
            for (Class<T> cl : includeClassFilter) {
                if (cl.isAssignableFrom(child.getClass())) {
                    result.add(child);
                    break;
                }
            }
        }

        return result;
    }
    
    /**
     * getDescendantsNotExcludedByClass.
     * @param gl GraphicalLook to get the descendants
     * @param <T> GraphicalLook class type
     * @param excludeClassFilter list of exluded classes
     * @return List<GraphicalLook> with the descendants of the graphicList items excluding those
     *         included in excludeClassFilter and its descendants
     */
    public static <T extends GraphicalLook> List<GraphicalLook> getDescendantsNotExcludedByClass(
            GraphicalLook gl, List<Class<T>> excludeClassFilter) {
        // Without deep search, an excluded item's whole subtree is left out as well.
        return getDescendantsNotExcludedByClass(gl, excludeClassFilter, false);
    }
    
    /**
     * getDescendantsNotExcludedByClass.
     * @param gl GraphicalLook to get the descendants
     * @param excludeClassFilter list of exluded classes
     * @param deepSearch - determines if all children must be included (also of the items 
     *          excluded in excludeClassFilter)
     * @return List<GraphicalLook> with the descendants of the graphicList items excluding those
     *         included in excludeClassFilter and its descendants
     */
    public static <T extends GraphicalLook> List<GraphicalLook> getDescendantsNotExcludedByClass(
            GraphicalLook gl, List<Class<T>> excludeClassFilter, boolean deepSearch) {
        // With no include filter, every descendant that is not excluded is collected.
        return getDescendants(gl, null, excludeClassFilter, deepSearch);
    }
    
    /**
    * getDescendants.
    * @param gl GraphicalLook to get the descendants
    * @param includeFilter list of included classes
    * @param excludeFilter list of exluded classes
    * @param deepSearch - determines if all children must be included (also of the items 
    *         excluded in excludeClassFilter)
    * @return List<GraphicalLook> with the descendants of the graphicList included
    *         in includeClassFilter or not included in excludeClassFilter
    */
    public static <I extends GraphicalLook, E extends GraphicalLook> List<GraphicalLook> getDescendants(
             GraphicalLook gl, List<Class<I>> includeFilter, 
             List<Class<E>> excludeFilter, boolean deepSearch) {
        
        // A fresh accumulator is passed in, so each call returns a new list.
        return getDescendants(gl, includeFilter, excludeFilter, deepSearch, new ArrayList<GraphicalLook>());
    }
    
     /**
     * getDescendants.
     * @param gl GraphicalLook to get the descendants
     * @param includeFilter list of included classes
     * @param excludeFilter list of exluded classes
     * @param deepSearch - determines if all children must be included (also of the items 
     *         excluded in excludeClassFilter)
     * @param elements list where the descendants included in includeClassFilter
     *         or not included in excludeClassFilter are collected
     * @return elements
     */
    private static <I extends GraphicalLook, E extends GraphicalLook> List<GraphicalLook> 
                             getDescendants(GraphicalLook gl, List<Class<I>> includeFilter, 
             List<Class<E>> excludeFilter, boolean deepSearch, List<GraphicalLook> elements) {
        // The tree is walked depth-first, and each child is recorded before its own children.
        for (GraphicalLook child : getChildren(gl)) {

            boolean include = false;
            boolean exclude = false;
            
            // check exclude rule
            if (excludeFilter != null) {
                for (Class<E> cl : excludeFilter) {
                  if (cl.isAssignableFrom(child.getClass())) {
                      exclude = true;
                      break;
                  }
                }
            }
            
            // Without an include filter, a child is kept exactly when it is not excluded. With
            // one, only a match in the include list keeps it, and such a match overrides
            // exclusion.
            include = includeFilter == null ? !exclude : false;
            
            // check include rule
            if (includeFilter != null) {
                for (Class<I> cl : includeFilter) {
                  if (cl.isAssignableFrom(child.getClass())) {
                      include = true;
                      break;
                  }
                }
            }            
            
            if (include) {
                elements.add(child);
            }
            
            // Exclusion also stops the walk below an excluded child unless deepSearch is set.
            // Example: excluding Table without deepSearch drops the table and all its cells; with
            // deepSearch the table is dropped but its cells, not being tables, are still
            // collected.
            if (!exclude || deepSearch) {
                getDescendants(child, includeFilter, excludeFilter, deepSearch, elements);
            }
        }
        return elements;
    }
    
    /**
     * getChildren.
     * @param gl GraphicalLook
     * @return List<GraphicalLook>
     */
    public static List<GraphicalLook> getChildren(GraphicalLook gl) {
        // Direct children are resolved per kind. Navigation components give their navigation
        // items, and custom-component items give the items of their component's group. A DataList
        // gives its header row, the header's cells, its data row and the data row's cells, in that
        // order; other grid views give their item list; tables and text tables give their cells.
        // Any unhandled kind gives an empty list.
        List<GraphicalLook> glList = new ArrayList<GraphicalLook>();
        
        // Most branches replace this list with one taken from the model, which is only read below.
        // Only the tabbed-box and tab branches add into the local list.
        List<IItem> iiList = new ArrayList<IItem>();
        if (gl instanceof IItemGroupAdapter) {
            if (gl instanceof AbstractItem) {
                if (gl instanceof AbstractNavigationComponent) {
                    iiList = ((AbstractNavigationComponent) gl).getNavigationItems();
                } else if (gl instanceof CustomComponentItem) {
                    iiList = ((CustomComponentItem) gl).getCustomComponent().getItemGroup().getIItems();
                } else if (gl instanceof GridView) {
                    if (gl instanceof DataList) {
                        DataList dl = (DataList) gl;
                        Row header = dl.getHeaderRow();
                        Row data = dl.getDataRow();
                        glList.add(header);
                        glList.addAll(header.getCellList());
                        glList.add(data);
                        glList.addAll(data.getCellList());
                    } else {
                        iiList = ((GridView) gl).getIItemList();
                    }
                } else if (gl instanceof Table) {
                    glList.addAll(((Table) gl).getCellList());
                } else if (gl instanceof TextTable) {
                    glList.addAll(((TextTable) gl).getCellList());
                }
            } else if (gl instanceof AbstractItemGroup) {
                // Item groups that are not items give their items, tabbed boxes give their tabs,
                // and other containers give the items of their inner group.
                iiList = ((AbstractItemGroup) gl).getIItems();
            } else if (gl instanceof ItemContainer) {
                if (gl instanceof TabbedBox) {
                    for (Tab tab : ((TabbedBox) gl).getTabList()) {
                        iiList.add(tab);
                    }
                } else {
                    iiList = ((ItemContainer) gl).getItemGroup().getIItems();
                }
            } else if (gl instanceof Screen) {
                // A screen or template contributes its group's children, so the group itself never
                // appears as a child.
                glList.addAll(getChildren(((Screen) gl).getItemGroup()));
            } else if (gl instanceof Template) {
                glList.addAll(getChildren(((Template) gl).getItemGroup()));
            }
        } else if (gl instanceof Tab) {
            // Reached only when the look is not a group adapter; a tab's children are the items of
            // its tab group.
            iiList.addAll(((Tab) gl).getItemTabGroup().getIItems());
        } 
        
        // Each item is cast to GraphicalLook, so every child found here must be one.
        for (IItem ii : iiList) {
            glList.add((GraphicalLook) ii);
        }
        
        return glList;
    }
    
    /**
     * An item group climbs recursively through its parent container, and an item tab group maps to
     * its tab. Every other input, including the other listed container kinds, comes back
     * unchanged. Example: an ItemGroup whose parent is a Cell returns that Cell. The final cast
     * requires the result to be an AbstractModel.
     */
    public static AbstractModel getClosestNonIItemContainerParent(Object model) {
        if (model instanceof IItemContainer) {
            if (model instanceof GroupContainer) {
                model = ((GroupContainer) model);
            } else if (model instanceof ItemGroup) {
                model = getClosestNonIItemContainerParent(((ItemGroup) model).getParent());           
            } else if (model instanceof AbstractCanvas) {
                model = ((AbstractCanvas) model);
            } else if (model instanceof Cell) {
                model = ((Cell) model);
            } else if (model instanceof ItemTabGroup) {
                model = ((ItemTabGroup) model).getTab();
            } else if (model instanceof RowCell) {
                model = ((RowCell) model);
            } else if (model instanceof RowCellInstance) {
                model = ((RowCellInstance) model);
            } else if (model instanceof TabbedBox) {
                model = ((TabbedBox) model);
            }
        }
        return (AbstractModel) model;
    }
    
    /**
     * containsType.
     * @param glList
     * @param type ComponentType
     * @return boolean
     */
    public static boolean containsType(List<GraphicalLook> glList, IModelComponent.ModelComponentType type) {
        // The requested type is the receiver of equals, so it must not be null. A look whose
        // component type is null simply does not match.
        for (GraphicalLook gl : glList) {
            if (type.equals(gl.getModelComponentType())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * getMasterItemsForScreenAndTemplate.
     * @param screen
     * @return List<CustomComponentItem>
     */
    public static List<CustomComponentItem> getMasterItemsForScreenAndTemplate(Screen screen) {
        // CustomComponentItems below the screen are listed first, then those below its template. A
        // null template adds nothing, because getDescendants returns an empty list for null.
        // getChildren descends into a component item's master items, so nested component items are
        // listed too.
        List<Class<CustomComponentItem>> filterCCI 
                = Arrays.asList(CustomComponentItem.class);
                
        List<GraphicalLook> cciList = getDescendantsByClass(screen, filterCCI);
        // getDescendantsByClass returns a fresh ArrayList, so appending to it changes no model
        // list.
        cciList.addAll(getDescendantsByClass(screen.getTemplate(), filterCCI));
        
        List<CustomComponentItem> masterItems = new ArrayList<CustomComponentItem>();
        for (GraphicalLook gl : cciList) {
            masterItems.add((CustomComponentItem) gl);
        }
        
        return masterItems;
    }
    
    /**
     * getMastersForScreenAndTemplate.
     * @param screen
     * @return Set<CustomComponent>
     */
    public static Set<CustomComponent> getMastersForScreenAndTemplate(Screen screen) {
        // A master used by several component items is kept once by the set.
        Set<CustomComponent> masters = new HashSet<CustomComponent>();
        
        for (CustomComponentItem cci : getMasterItemsForScreenAndTemplate(screen)) {
            masters.add(cci.getCustomComponent());
        }
        
        return masters;
    }
    
    /**
     * calculateComponentSize.
     * @param gl GraphicalLook
     * @return EVCDimension
     */
    public static EVCDimension calculateComponentSize(GraphicalLook gl) {
        // Only direct children are measured, through getChildren.
        Integer maxWidth = 0;
        Integer maxHeight = 0;
        Integer minX = Integer.MAX_VALUE;
        for (GraphicalLook child : getChildren(gl)) {
            EVCPoint childPosition = child.getPosition();
            EVCDimension childDimension = child.getSize();
            
            minX = Math.min(minX, childPosition.x);
            
            // maxWidth and maxHeight start at 0, so a child whose far edge lies at or before 0
            // never raises them.
            if ((childPosition.x + childDimension.width) > maxWidth) {
                maxWidth = childPosition.x + childDimension.width;
            }
            
            if ((childPosition.y + childDimension.height) > maxHeight) {
                maxHeight = childPosition.y + childDimension.height;
            }
        }
        
        // Width is measured from the leftmost child, but height runs from zero to the lowest
        // bottom edge. Example: children at x=10 w=30 and x=50 w=20 give width 70 - 10 = 60. With
        // no children, the width is 0.
        return new EVCDimension(minX == Integer.MAX_VALUE ? maxWidth : maxWidth - minX, maxHeight);
    }

}
