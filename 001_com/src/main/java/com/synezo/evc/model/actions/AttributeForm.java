/*
 * Models a form input linked to a business-object attribute. Its style and attribute type can be
 * set directly, or fall back to those of the linked ObjectAttribute. The link runs both ways:
 * setObjectAttribute, remove and restore register or unregister this form with the attribute. The
 * current value is held in a MutableValue seeded from the default value, and only String values
 * are accepted by the value setters. A check box of Boolean type gets a stripped look-and-feel,
 * with no resizing, background, border, text, font or padding.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.interfaces.IFormItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.MutableValue;
import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.businessObjects.style.CheckBox;
import com.synezo.evc.model.businessObjects.style.MultiSelectBox;
import com.synezo.evc.model.businessObjects.style.RadioButton;
import com.synezo.evc.model.businessObjects.style.SelectBox;
import com.synezo.evc.model.businessObjects.style.Style;
import com.synezo.evc.model.items.abstracts.AbstractItem;
import com.synezo.evc.model.lookAndFeel.DimensionStyle;
import com.synezo.evc.model.lookAndFeel.LayoutStyle;
import com.synezo.evc.model.lookAndFeel.LnFAttributeForm;
import com.synezo.evc.model.lookAndFeel.LnFTemplate;
import com.synezo.evc.model.lookAndFeel.LookNFeel;

import java.util.HashMap;

/**
 * This class represents and implements the attribute form elements such as
 * multi select boxes, radio buttons, select boxes, etc.
 * 
 */
public class AttributeForm extends AbstractItem implements IFormItem, IMutableValueItem {

  /** Used to indicate whether this component is editable. */
  private boolean             editable;

  private ObjectAttribute     objectAttribute;

  protected AttributeType      attType;

  protected Style             style;

  private String               id;

  /**  
   * The default value of this component.
   */
  protected Object              defaultValue;
  
  /**
   * The current value of this element, initialized with the default value.
   */
  private MutableValue        value;
 

  public AttributeForm(boolean editable) {
    this(editable, null);
  }

  /**
   * Initializes the mandatory variables of this attribute form.
   * 
   * @param editable
   * @param parent
   */
  public AttributeForm(boolean editable, AbstractItemGroup parent) {
    // The order matters: the look-and-feel exists before initDefaultValue runs, and the
    // MutableValue is built last so that it is seeded with whatever default initDefaultValue
    // (possibly overridden by a subclass) produced.
    super(parent);
    this.editable = editable;
    createLookNFeel();
    setCommentable(true);
    setEventFirer(true);
    initDefaultValue();
    value = new MutableValue(this, this.defaultValue, null);
  }
  
  protected void initDefaultValue() {
    this.defaultValue = "";
  }

  @Override
  protected void createLookNFeel() {
    super.createLookNFeel();
    // The resize lock applies only when the effective style is CheckBox and the effective type is
    // Boolean, both resolved through the fallback getters.
    if(this.getStyle() instanceof CheckBox && this.getAttType() instanceof com.synezo.evc.model.businessObjects.Boolean) {
      this.getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
    }
  }
  
  @Override
  public void setLookNFeel(LookNFeel lnf) {
    // The Boolean check-box overrides are reapplied to each incoming look-and-feel after it is
    // installed, so a replacement look-and-feel cannot bring back background, border, text, font
    // or padding.
    super.setLookNFeel(lnf);
    if(this.getStyle() instanceof CheckBox && this.getAttType() instanceof com.synezo.evc.model.businessObjects.Boolean) {
      lnf.getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
      lnf.getBackgroundStyle().setCanHaveBackground(false);
      lnf.getBorderStyle().setHasBorder(false);
      lnf.getTextStyle().setHasText(false);
      lnf.getFontStyle().setHasFont(false);
      lnf.getPaddingStyle().setHasPadding(false);
    }
  }
  public Style getStyle() {
    // Precedence: an explicit style wins, then the attribute's default style, then null.
    if (this.style != null) {
      return this.style;
    }
    if (this.getObjectAttribute() != null) {
      return this.getObjectAttribute().getDefaultStyle();
    }
    return null;
  }

  public void setStyle(Style style) {
    this.style = style;
    firePropertyChange("_name", null, null);
  }

  public boolean isEditable() {
    return editable;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns the attribute to which this form is linked.
   */
  public ObjectAttribute getObjectAttribute() {
    return objectAttribute;
  }

  public void setObjectAttribute(ObjectAttribute objectAttribute) {
    if (objectAttribute != null) {
      // Replacing one attribute with another unregisters this form from the old one before
      // registering with the new one. Passing null unregisters and clears the link.
      if (this.objectAttribute != null && this.objectAttribute != objectAttribute) {
        this.objectAttribute.removeItemForm(this);
      }
      this.objectAttribute = objectAttribute;
      objectAttribute.addItemForm(this);
    } else {
      if (this.objectAttribute != null) {
        this.objectAttribute.removeItemForm(this);
      }
      this.objectAttribute = null;
    }
    firePropertyChange("_name", null, null);
  }
  
  /* Remove component */
  @Override
  public void remove() {
    this.remove(true);
  }
  
  @Override
  public void remove(boolean fireEvent) {
    // The item is removed first, and then the attribute link is dropped. restore does the reverse,
    // re-registering before super.restore.
    super.remove(fireEvent);
    removeReferences();
  }
  
  @Override
  public void removeReferences() {
    if (this.objectAttribute != null) {
      this.objectAttribute.removeItemForm(this);
    }
  }

  @Override
  public void restore() {
    restoreReferences();
    super.restore();
  }

  @Override
  public void restoreReferences() {
    if (this.objectAttribute != null) {
      this.objectAttribute.addItemForm(this);
    }
  }

  public void setEditable(boolean editable) {
    this.editable = editable;
    firePropertyChange("_name", null, null);
  }

  public AbstractItemGroup getParentItemGroup() {
    return parent;
  }

  public AttributeType getAttType() {
    // Precedence mirrors getStyle: an explicit type, then the linked attribute's type, then null.
    if (attType != null) {
      return attType;
    }
    if (this.objectAttribute != null) {
      return this.objectAttribute.getAttributeType();
    }
    return null;
  }

  public void setAttType(AttributeType attType) {
    this.attType = attType;
    // attType must be non-null, because its value type is read right away to retype the current
    // value.
    this.value.setType(attType.getValueType());
    // This branch strips the look-and-feel for any Boolean type, whatever the style. An empty
    // default becomes "false".
    if (attType instanceof com.synezo.evc.model.businessObjects.Boolean) {
      this.getLookNFeel().getDimensionStyle().setResizeDimension(DimensionStyle.ResizeProperties.NONE);
      this.getLookNFeel().getBackgroundStyle().setCanHaveBackground(false);
      this.getLookNFeel().getBorderStyle().setHasBorder(false);
      this.getLookNFeel().getTextStyle().setHasText(false);
      this.getLookNFeel().getFontStyle().setHasFont(false);
      this.getLookNFeel().getPaddingStyle().setHasPadding(false);
      if(this.getDefaultValue().equals("")) 
        this.setDefaultValue("false");
    }
    firePropertyChange("_name", null, null);
  }

  /**
   * Returns a copy of this attribute form within the specified group.
   * 
   * @param parent
   * @return
   */
  public AttributeForm getClone(AbstractItemGroup parent) {
    AttributeForm copiedAttForm = new AttributeForm(this.isEditable(), parent);
    copiedAttForm.setPosition(this.getPosition());
    copiedAttForm.setSize(this.getSize());
    if (this.style != null) {
      copiedAttForm.setStyle(this.style);
    }
    // getAttType is used, so a type inherited from the attribute becomes an explicit type on the
    // copy.
    if (this.getAttType() != null) {
      copiedAttForm.setAttType(this.getAttType());
    }
    if (this.getObjectAttribute() != null) {
      // The copy registers itself with the same attribute, so the attribute then tracks both
      // forms.
      copiedAttForm.setObjectAttribute(this.getObjectAttribute());
    }
    // The cloned look-and-feel replaces the one setAttType adjusted. The default value is copied
    // after setAttType, so the source's default overrides any "false" that setAttType set.
    copiedAttForm.setLookNFeel(this.getLookNFeel().getClone());
    copiedAttForm.setDefaultValue(getDefaultValue());
    copiedAttForm.setLocked(this.isLocked());
    copiedAttForm.setHidden(this.isHidden());
    copiedAttForm.setToolTip(this.getToolTip());
    copiedAttForm.setInfo(this.getInfo());
    return copiedAttForm;
  }

  /**
   * 
   * @see com.synezo.evc.model.items.abstracts.AbstractItem#checkCondition(String)
   * @return
   */
  public boolean checkCondition(String condition) {
    // condition must be non-null. TRANSPARENCY holds only for a Boolean radio button, and ORDER
    // and DISTRIBUTE hold only in a FREE-layout parent, which requires a parent. Unknown
    // conditions go to the superclass.
    if (condition.equals("TRANSPARENCY")) {
      if ((this.getStyle() instanceof RadioButton) && (this.getAttType() instanceof com.synezo.evc.model.businessObjects.Boolean)) {
        return true;
      }
      return false;
    }
    if (condition.equals("ORDER") || condition.equals("DISTRIBUTE")) {
      if (this.getParentItemGroup().getLayoutType().equals(LayoutStyle.LayoutType.FREE)) {
        return true;
      }
      return false;
    }
    if (condition.equals("HAS_OBJECT")) {
      if (this.getObjectAttribute() != null) {
        return true;
      }
      return false;
    }
    if (condition.equals("ISINGROUP")) {
      if (this.getParentItemGroup() instanceof GroupContainer) {
        return true;
      }
      return false;
    }
    if (condition.equals("ISNTINGROUP")) {
      if (this.getParentItemGroup() instanceof GroupContainer) {
        return false;
      }
      return true;
    }
    return super.checkCondition(condition);
  }

  public void setParentItemGroup(AbstractItemGroup parent) {
    this.parent = parent;
  }

  public void setId(String idAttribute) {
    id = idAttribute;
  }

  public LookNFeel applyLookNFeel(LnFTemplate lnftemplate, HashMap<Object, LookNFeel> undo) {
    LookNFeel result = this.getLookNFeel();
    LookNFeel lnfByDefault = null;
    AttributeType type = this.getAttType();
    Style style = this.getStyle();
    // The group template covers multi-choice styles, including a check box of non-Boolean type.
    // Everything else uses the element template. The current dimension and positioning are kept,
    // and the previous look-and-feel is returned.
    if (style instanceof MultiSelectBox || style instanceof SelectBox || style instanceof RadioButton
        || (style instanceof CheckBox && !(type instanceof com.synezo.evc.model.businessObjects.Boolean))) {
      lnfByDefault = lnftemplate.getAttributeFormGroup();
    } else {
      lnfByDefault = lnftemplate.getAttributeFormElement();
    }
    this.setLookNFeel(lnfByDefault.getClone());
    this.getLookNFeel().setDimensionStyle(result.getDimensionStyle().getClone());
    this.getLookNFeel().setPositioningStyle(result.getPositioningStyle().getClone());
    return result;
  }

  @Override
  public boolean canGroup() {
    return true;
  }
  
  
  @Override
  public String getLocaleKey() {
    AttributeType type = this.getAttType();
    // Uses the effective type, so a type inherited from the attribute also supplies the key.
    if(type != null) {
      return type.getLocalKey();
    } else {
      return "attributeForm";
    }
  }
  
  /**
   * Returns the attribute type set directly on this element, without falling
   * back to the type of the linked object attribute.
   * 
   * @return - the attribute type of this attribute form.
   */
  public AttributeType getRawAttType() {
    return attType;
  }
  
  /**
   * @return the defaultValue
   */
  public Object getDefaultValue() {
    // The cast holds because setDefaultValue and initDefaultValue only ever store Strings here.
    return (String)this.defaultValue;
  }

  /**
   * @param defaultValue the defaultValue to set
   */
  public void setDefaultValue(Object defaultValue) {
    // Non-String defaults are ignored. Setting a default also overwrites the current value.
    if(defaultValue instanceof String) {
      this.defaultValue = (String)defaultValue;
      this.value.setValue(defaultValue);
    }
  }
  
  public String getLocalKey() {
    return null;
  }
  
  @Override
  public MutableValue getMutableValue() {
    return this.value;
  }
  
  
  @Override
  public void setMutableValue(Object value) {
    // Non-String values are ignored without any error.
    if(value instanceof String) {
      this.value.setValue(value);
    }
  }
  
  @Override
	public void resetValue() {
	  this.getMutableValue().setValue(getDefaultValue());
	}


  @Override
  public IModelComponent.ModelComponentType getModelComponentType() {
    // Uses getStyle, so the attribute's default style applies when no explicit style is set.
    return this.getStyle().getModelComponentType();
  }
  
  @Override
  public ILnFComponent.LnFComponentType getLnFComponentType() {
    // Inside a row cell of a data cell, with an LnFAttributeForm look-and-feel, the form reports
    // TEXT_ROW. Otherwise the style decides.
    if(this.getParentItemGroup() instanceof ItemGroup && ((ItemGroup)this.getParentItemGroup()).isRowCell() &&
        ((RowCell)((ItemGroup)this.getParentItemGroup()).getParent()).isDataCell() && this.getLookNFeel() instanceof LnFAttributeForm) {
      return ILnFComponent.LnFComponentType.TEXT_ROW;
    }
    return this.getStyle().getLnFComponentType();
  }
  
  @Override
  public String getBaseId() {
    return "Input";
  }
  
}
