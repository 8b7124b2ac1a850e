/*
 * Attribute value that can also hold an EVCImage; once an image is set, getValue reports the image
 * path instead of the stored string.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.actions.EVCImage;
import com.synezo.evc.model.projects.EVCProjectModel;

import java.io.File;
import java.io.IOException;

public class ImageAttributeInstance extends AttributeInstance{    
	EVCImage image;
	
	public ImageAttributeInstance(ObjectAttribute objectAttribute,String value,BusinessObjectInstance businessObjectInstance){
		super(objectAttribute,value,businessObjectInstance);	
	}

	public EVCImage getImage() {
		return image;
	}

	public void setImage(EVCImage image) {
		this.image = image;
	}

	/**
	 * The clone points to the same EVCImage object as this instance.
	 */
	@Override
	public AttributeInstance getClone(BusinessObjectInstance businessObjectInstance) {
		ImageAttributeInstance clone=new ImageAttributeInstance(getObjectAttribute(),getValue(), businessObjectInstance);
		clone.image=this.getImage();
		return clone;
	}

	/**
	 * Rebuilds the image by reading the value as a file path. A missing file, a rejected file type
	 * or an IOException leaves the image null. A file directly in the project images folder, such
	 * as /p/images/a.png for project /p, is referenced by its name. Otherwise, when
	 * initFileToProject is true, the file is brought in through the file manager and the value
	 * becomes its original name.
	 */
	public void setImageFromInnerValue(boolean initFileToProject) {
		EVCImage newImage=null;
		if (getValue()!=null){
			EVCProjectModel project = getObjectAttribute().getParent().getProject();
			File f= new File(getValue());
			if (f.exists()&&EVCImage.checkFileType(getValue())){
				if (f.getParent().equals(project.getPath()+File.separator+"images")){
					newImage= new EVCImage(f.getName(),project.getFileManager());
				}else{
					try {
						if (initFileToProject){
							newImage= new EVCImage(f,project.getFileManager());
							setValue(newImage.getNameOriginal());
						}else{
							newImage= new EVCImage(f);
						}
					} catch (IOException e) {
						newImage=null;
					}
				}
			}
		}
		setImage(newImage);		
	}

	@Override
	public String getValue() {
		if (image!=null){
			return image.getPath();
		}else{
			return super.getValue();
		}
	}
	
	
}
