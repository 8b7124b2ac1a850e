/*
 * File upload attribute type, shared through getInstance, offering only the InputFile style and a
 * checkValue test on path strings.
 */
package com.synezo.evc.model.businessObjects;

import com.synezo.evc.model.businessObjects.style.InputFile;
import com.synezo.evc.model.businessObjects.style.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileAttributeType extends AttributeType {
	protected static List<Style> styles = new ArrayList<Style>(0);
	static {
		styles.add(InputFile.getInstance());	
	}

	private static AttributeType attr = null;
	public static FileAttributeType getInstance(){
		if (attr == null){
			attr = new FileAttributeType();
		}
		return (FileAttributeType)attr;
	}	
	
	public FileAttributeType() {
		super("File");
	}

	public String getId() {
		return null;
	}

	public String getName() {
		return "file";
	}

	/**
	 * getType gives file upload, while getName gives file; the name is what fillBOAttribute stores
	 * and what createAttributeTypes reads back.
	 */
	@Override
	public String getType() {
		return "file upload";
	}

	@Override
	public int getTypeId() {
		return 9;
	}

	@Override
	public List<Style> getStyles() {
		return styles;
	}
	
	@Override
	public void setStyles(List<Style> styles){
		this.styles = styles;
	}
	
	@Override
	public String getDefaultValue() {
		return "";
	}
	
	/**
	 * Null or empty is valid. Otherwise the whole value must take one of three forms: an uppercase
	 * drive path ending in an extension of 2 to 6 word characters, a path starting with two
	 * backslashes and ending in such an extension, or slash-separated names of 1 to 64 characters
	 * with no colon. So docs/report.pdf passes and c:\x.txt fails.
	 */
	@Override
	public boolean checkValue(String value) {
		boolean result = false;
		if (value!=null&&!value.equalsIgnoreCase("")){
			Pattern pattern = Pattern.compile("([A-Z]:\\\\[^/:\\*\\?<>\\|]+\\.\\w{2,6})|(\\\\{2}[^/:\\*\\?<>\\|]+\\.\\w{2,6})|(^[/]*([^/\\ :\\*\\?\"<>\\|\\.][^/\\:\\*\\?\"<>\\|]{0,63}/)*[^/\\ :\\*\\?\"<>\\|\\.][^/\\:\\*\\?\"<>\\|]{0,63}$)");
			Matcher matcher = pattern.matcher(value);
			if (matcher.matches()){
				result = true;
			}
			return result;
		}else{
			return true;
		}
	}

	@Override
	public String getLocalKey() {
		return "attributeFile";
	}

}
