/*
 * Text box shown as a label; cloning copies geometry, text, look-and-feel, flags, tooltip and info
 * into a new Label under the given group. Its look-and-feel component type depends on where the
 * label sits.
 */
package com.synezo.evc.model.actions;

import com.synezo.evc.model.ILnFComponent;
import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.lookAndFeel.LnFTextBox;

public class Label extends TextBox {

	public Label(AbstractItemGroup parent) {
		super(parent);
	}

	@Override
	public String getLocaleKey() {
		return "label";
	}

	@Override
	public Label getClone(AbstractItemGroup aig) {
		Label cloneTextBox = new Label(aig);
		cloneTextBox.setPosition(getPosition());
		cloneTextBox.setSize(getSize());
		cloneTextBox.setParentItemGroup(aig);
		cloneTextBox.setText(getText());
		cloneTextBox.setLookNFeel(getLookNFeel().getClone());
		cloneTextBox.setLocked(isLocked());
		cloneTextBox.setHidden(isHidden());
		cloneTextBox.setToolTip(getToolTip());
		cloneTextBox.setInfo(getInfo());
		return cloneTextBox;
	}
	
	@Override
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.LABEL;
	}
	@Override
	public ILnFComponent.LnFComponentType getLnFComponentType() {
		// TEXT_HEADER is chosen only when the label's group belongs to a RowCell marked as a
		// header and the look-and-feel is an LnFTextBox; every other case is LABEL. The isRowCell
		// check comes before the RowCell cast.
		if (getParentItemGroup() instanceof ItemGroup && ((ItemGroup) getParentItemGroup()).isRowCell() && 
				((RowCell) ((ItemGroup) getParentItemGroup()).getParent()).isHeaderCell() && getLookNFeel() instanceof LnFTextBox) {
			return ILnFComponent.LnFComponentType.TEXT_HEADER;
		} else {
			return ILnFComponent.LnFComponentType.LABEL;
		}
	}

	@Override
	public String getBaseId() {
		return "Label";
	}
}
