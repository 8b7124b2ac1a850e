package com.synezo.evc.model.actions;

import com.synezo.evc.model.files.EVCFileHandler;
import com.synezo.evc.model.files.FileManager;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Wrapper class for a image
 *
 */
public class EVCImage extends EVCFileHandler<EVCImage> {

	/**
	 * Lowercase suffixes with the leading dot. setFileType keeps the first one the file name ends
	 * with.
	 */
	public static final String[] IMAGE_TYPES = {
		".gif",
		".jpg",
		".jpeg",
		".png",
		".tif",
		".tiff",
		".bmp",

	};

	private String type;

	public EVCImage(File image) {
		super(image);
		// The name is lowercased so "A.PNG" matches. An unsupported extension throws
		// RuntimeException from every constructor.
		setFileType(image.getName().toLowerCase());
	}

	public EVCImage(String filename, FileManager fileManager){
		super(filename, fileManager);
		setFileType(filename.toLowerCase());
	}

	public EVCImage(File image, FileManager fileManager) throws IOException{
		super(image, fileManager);
		setFileType(image.getName().toLowerCase());
	}


	/**
	 * Gets the image type
	 *
	 * @return Image type
	 */
	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	/**
	 * Uses the first reader ImageIO offers, set to read forward only and skip metadata.
	 */
	private ImageReader getReader(ImageInputStream imageStream) throws IOException {

		Iterator<ImageReader> readers = ImageIO.getImageReaders(imageStream);
		ImageReader reader = null;

		if(readers.hasNext()){
			reader = readers.next();
		} else {
			imageStream.close();
		}

		reader.setInput(imageStream, true, true);

		return reader;
	}

	/**
	 * Height of the first image in the file (index 0). Any failure, such as a missing or
	 * unreadable file, returns -1.
	 */
	public int getHeight() {

		try {

			File imageFile = new File(getPath());

			ImageInputStream imageStream = ImageIO.createImageInputStream(imageFile);
			ImageReader reader = getReader(imageStream);

			int imageHeight = reader.getHeight(0);

			//Dispose the reader to free resources
			reader.dispose();
			imageStream.close();

			return imageHeight;

		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Width of the first image in the file. Any failure returns -1.
	 */
	public int getWidth() {

		try {

			File imageFile = new File(getPath());
			ImageInputStream imageStream = ImageIO.createImageInputStream(imageFile);
			ImageReader reader = getReader(imageStream);

			//Get image width
			int imageWidth = reader.getWidth(0);

			//Dispose the reader to free resources
			reader.dispose();
			imageStream.close();

			return imageWidth;

		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	protected EVCImage flatClone(String newName){
		return new EVCImage(newName, getFileManager());
	}

	/**
	 * Stores the matched suffix with its dot: "photo.jpeg" gives ".jpeg".
	 */
	private void setFileType(String filename){
		for (String imageType : IMAGE_TYPES) {
			if (filename.endsWith(imageType)) {
				type = imageType;
				return;
			}
		}

		throw new RuntimeException("Unsupported Image format");
	}

	/**
	 * Checks if filename is permitted to store in a project
	 *
	 * @param filename Filename to check
	 * @return True if is permitted, false if is unsupported
	 */
	public static boolean checkFileType(String filename){

		filename = filename.toLowerCase();
		for (String x : EVCImage.getPermittedTypes()) {

			if (filename.endsWith(x))
				return true;

		}
		return false;
	}

	/**
	 * Gets permitted types of images
	 *
	 * @return permitted types
	 */
	public static String[] getPermittedTypes(){
		return IMAGE_TYPES;
	}


	/**
	 * Gets permitted types of images
	 *
	 * @return permitted types
	 */
	public static String getPermittedTypesAsString(){
		// Gives "*.gif;*.jpg;*.jpeg;*.png;*.tif;*.tiff;*.bmp", with no ";" at the end.
		StringBuilder sb = new StringBuilder();
		for (String imageType : IMAGE_TYPES) {

			sb.append("*").append(imageType).append(";");
		}

		//Eliminate last ";"
		sb.delete(sb.length() - 1, sb.length());

		return sb.toString();
	}


	/**
	 * Checks whether this image is equals to other
	 * <p>
	 * They will be equals if NameOriginal and Type is the same
	 *
	 * @param image image to compare with
	 * @return true if both images are equal
	 */
	public boolean equals(EVCImage image){

		if (image.getType().equals(this.getType())
				&& image.getNameOriginal().equals(this.getNameOriginal())){
			return true;
		}

		return false;
	}

	@Override
	public String getFolder() {
		return "images";
	}

	@Override
	public boolean isDirectory() { return false; }
}
