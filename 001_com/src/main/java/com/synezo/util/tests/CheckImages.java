/*
 * Reports mismatches between a project's image files and the image names its XML files reference,
 * printing everything to standard output. checkImagesFromProject lists the "images" folder, then
 * passes site-xml/site.xml, each entry of "templates" and each entry of "components" to
 * checkSiteImages. For every reference, checkSiteImages prints the name if no image file starts
 * with it, and adds the name to one shared list. Once all files are scanned, each image file that
 * starts with none of the collected names is printed. I/O errors are printed as stack traces, not
 * thrown.
 */
package com.synezo.util.tests;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckImages {
	
	public static void checkImagesFromProject(String path){
		File imagePath= new File(path+File.separator+"images");
		File masterPath= new File(path+File.separator+"components");
		File templatePath= new File(path+File.separator+"templates");
		File site = new File(path+File.separator+"site-xml"+File.separator+"site.xml");
		
		String[] imageList= null;
		List<String> projectImageNames = new ArrayList<String>();
		
		if (imagePath.isDirectory()){
			imageList= new String[imagePath.list().length];
		    imageList=imagePath.list();
		}
		
		try {
			CheckImages.checkSiteImages(imageList, site, projectImageNames);
			
			String[] templateList= new String[templatePath.list().length];
			templateList=templatePath.list();
	
			for (String template :templateList){
				File templ = new File(templatePath+File.separator+template);
				CheckImages.checkSiteImages(imageList, templ, projectImageNames);
			}
	
			String[] masterList= new String[masterPath.list().length];
			masterList=masterPath.list();
	
			for (String master : masterList){
				File masterFile = new File(masterPath+File.separator+master);
				CheckImages.checkSiteImages(imageList, masterFile, projectImageNames);	
			}
	
			// Matching is by prefix, so a file "logo.png" counts as used by a reference "logo".
			for (String image : imageList){
				boolean found = false;
				for(String siteImages : projectImageNames){
					if(image.startsWith(siteImages)){
						found = true;
						break;
					
					}
				}
				if (!found){
					System.out.println(image);
				}
			}
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	private static void checkSiteImages(String[] imageList, File site, List<String> projectImageNames) throws IOException{
			
			FileInputStream fis = new FileInputStream(site);
			BufferedInputStream bis = new BufferedInputStream(fis);
			DataInputStream dis =new DataInputStream(bis);
			String line;
			// A header is printed per scanned file, followed by its unmatched references.
			System.out.println("Imagenes no encontradas de "+site.getName()+" :");
			
			while (dis.available() !=0){
				line = dis.readLine();
				// Decoding &amp; lets names containing & compare equal to the raw file names.
				line = line.replaceAll("&amp;","&");
				// Needs the tag to start after at least one character, such as indentation, on the
				// same line as its attributes.
				if(line.indexOf("<image")>0){
					int tagPosition = line.indexOf("image-name");
						if(tagPosition>0){
							String aux = line.substring(tagPosition+12);
							int endPos = aux.indexOf("image-type");
							// A reference whose image-type attribute is on another line is skipped
							// and not added to the list.
							if (endPos < 0){
								continue;
							}
							// For <image image-name="logo" image-type="png"/>, the +12 skips
							// image-name=" and endPos is 6 ("logo", quote, space), so -2 cuts at
							// "logo".
							String imageName = line.substring(tagPosition+12, tagPosition+12+endPos-2);
							projectImageNames.add(imageName);
							boolean found = false;
							for (String image:imageList){
								
								if(image.startsWith(imageName)){
									found = true;
									break;
								}
								
							}
							if (!found){
								System.out.println(imageName);
							}
						}
					}
				}
			
			dis.close();
			bis.close();
			fis.close();
		}

}
