/*
 * Folder tied to a canvas: building one registers it back on the canvas, and its name is always
 * read live from the canvas.
 */
package com.synezo.evc.model.actions.folders;

import com.synezo.evc.model.IModelComponent;
import com.synezo.evc.model.actions.AbstractCanvas;

public class CanvasFolder extends AbstractFolder{

	/** The canvas this folder represents.*/
    private AbstractCanvas abstractCanvas;
    
    public CanvasFolder (AbstractCanvas aCanvas){
    	super(aCanvas.getName());
    	this.abstractCanvas = aCanvas;
    	abstractCanvas.setCanvasFolder(this);
    }
    
    public CanvasFolder (AbstractCanvas aCanvas, AbstractFolder parentFolder){
    	super(aCanvas.getName(), parentFolder);
    	this.abstractCanvas = aCanvas;
    	abstractCanvas.setCanvasFolder(this);
    }

	/**
	 * @return the abstractCanvas
	 */
	public AbstractCanvas getAbstractCanvas() {
		return abstractCanvas;
	}

	/**
	 * @param abstractCanvas the abstractCanvas to set
	 */
	public void setAbstractCanvas(AbstractCanvas abstractCanvas) {
		// Replaces only the reference here; unlike the constructors, it does not call
		// setCanvasFolder on the new canvas.
		this.abstractCanvas = abstractCanvas;
	}
	
	/**
	 * Overrides the stored name, so setName on this folder does not change what getName returns.
	 */
	public String getName(){
		return abstractCanvas.getName();
	}

	public FolderType getType() {
		return FolderType.CANVAS;
	}
	
	public IModelComponent.ModelComponentType getModelComponentType() {
		return IModelComponent.ModelComponentType.CANVASFOLDER;
	}
}
