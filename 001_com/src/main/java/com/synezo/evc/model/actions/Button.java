package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;

/**
 * This class represents and implements the button static element.
 * 
 */
public class Button extends TextBox {

  /**
   * Class constructor.
   * 
   * @param parent - the item group where this button is added.
   */
  public Button(AbstractItemGroup parent) {
    super(parent);
  }

  /**
   * Returns the locale key used to look up the name of this element.
   */
  @Override
  public String getLocaleKey() {
    return "button";
  }

  @Override
  public Button getClone(AbstractItemGroup aig) {
    Button cloneTextBox = new Button(aig);
    cloneTextBox.setPosition(this.getPosition());
    cloneTextBox.setSize(this.getSize());

    cloneTextBox.setParentItemGroup(aig);

    cloneTextBox.setText(this.getText());
    cloneTextBox.setLookNFeel(this.getLookNFeel().getClone());

    cloneTextBox.setLocked(this.isLocked());
    cloneTextBox.setHidden(this.isHidden());
    cloneTextBox.setInfo(this.getInfo());
    cloneTextBox.setToolTip(this.getToolTip());

    return cloneTextBox;
  }
  
  @Override
  public IModelComponent.ModelComponentType getModelComponentType() {
    // Fixed for every button, whatever its text or look-and-feel.
    return IModelComponent.ModelComponentType.BUTTON;
  }
  
  @Override
  public ILnFComponent.LnFComponentType getLnFComponentType() {
    return ILnFComponent.LnFComponentType.BUTTON;
  }
  
  @Override
  public String getBaseId() {
    return "Button";
  }
}
