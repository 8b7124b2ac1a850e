/*
 * Looks up model singletons by name. getStyleInstance loads a style class in this package by
 * reflection and calls its static getInstance. The two type lookups compare a given name, ignoring
 * case, against each attribute type in a fixed order and return the first match's single instance.
 * Every method returns null when nothing is found, so callers must check the result.
 */
package com.synezo.evc.model.businessObjects.style;

import com.synezo.evc.model.businessObjects.AttributeType;
import com.synezo.evc.model.businessObjects.Category;
import com.synezo.evc.model.businessObjects.Date;
import com.synezo.evc.model.businessObjects.FileAttributeType;
import com.synezo.evc.model.businessObjects.Money;
import com.synezo.evc.model.businessObjects.MultiCategory;
import com.synezo.evc.model.businessObjects.Percentage;
import com.synezo.evc.model.businessObjects.TextObj;
import com.synezo.evc.model.businessObjects.attTypes.Email;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import locale.SXDLocale;

/**
 * @brief SXD Java Style Utils Class
 * 
 * This class implements the Style Factory Methods.
 * 
 */
public class StyleUtils {
	
	private static Logger logger = Logger.getLogger(StyleUtils.class.getName());
	
	/**
	 * This method gets the unique instance of a style through its static getInstance method.
	 * @param className Simple class name of the style, within this package.
	 * @return the style instance, or null if it could not be obtained
	 */
	public static Style getStyleInstance(String className) {
		try {
			
			// The argument is appended to this package's prefix, so only simple names such as
			// "InputTextEmail" resolve; a fully qualified name ends in ClassNotFoundException.
			Class styleclass = Class.forName("com.synezo.evc.model.businessObjects.style."+className);
			Method m 	 = styleclass.getMethod("getInstance", (Class[])null);
			// getInstance takes no parameters and is invoked with a null receiver, which works
			// because it is static in each style class shown. Style itself has no getInstance and
			// so lands in the NoSuchMethodException branch. A result that is not a Style throws
			// ClassCastException, which none of these branches catch.
			Style s = (Style)m.invoke(null, (Object[])null);
			return s;
		} catch (ClassNotFoundException e) {
			// Each failure is logged at severe level and then falls through to the null return
			// below.
			logger.severe(e.getStackTrace().toString());
		} catch (SecurityException e) {
			logger.severe(e.getStackTrace().toString());
		} catch (NoSuchMethodException e) {
			logger.severe(e.getStackTrace().toString());
		} catch (IllegalArgumentException e) {
			logger.severe(e.getStackTrace().toString());
		} catch (IllegalAccessException e) {
			logger.severe(e.getStackTrace().toString());
		} catch (InvocationTargetException e) {
			logger.severe(e.getStackTrace().toString());
		}
		
		return null;
	}
	/**
	 * This method gets the instance of a type from its translated name.
	 * @param name Translated name of the attribute type.
	 * @return the type instance, or null if no type matches
	 */
	public static AttributeType getTypeFromTranslatedName(String name) {
		
		// Labels come from the locale.Parameters bundle for the current locale, so a name can
		// match in one locale and not in another. A missing key throws MissingResourceException,
		// and a null name throws NullPointerException at the first comparison.
		ResourceBundle parameters = ResourceBundle.getBundle("locale.Parameters", SXDLocale.getCurrent());
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeText")))
			return TextObj.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeBoolean")))
			return com.synezo.evc.model.businessObjects.Boolean.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeCategory")))
			return Category.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeDate")))
			return Date.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeFile")))
			return FileAttributeType.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeNumber")))
			return com.synezo.evc.model.businessObjects.Number.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeMoney")))
			return Money.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypePercentage")))
			return Percentage.getInstance();
		
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeMulticategory")))
			return MultiCategory.getInstance();

		// Checks run top to bottom and the first equal label wins, so if two keys translated to
		// the same text the earlier type would be returned.
		if(name.equalsIgnoreCase(parameters.getString("objAttTypeEmail")))
			return Email.getInstance();
		
		return null;
	}
	
	/**
	 * Matches the name against each type's own getName, ignoring case and the locale. For example,
	 * "EMAIL" reaches the Email check and returns Email.getInstance(), whose getName is "email".
	 * Email is checked before MultiCategory here, the reverse of the translated lookup. Each check
	 * calls getInstance, which for Email creates its instance on first use.
	 */
	public static AttributeType getTypeFromName(String name) {
		
		if(name.equalsIgnoreCase(TextObj.getInstance().getName()))
			return TextObj.getInstance();
		
		if(name.equalsIgnoreCase(com.synezo.evc.model.businessObjects.Boolean.getInstance().getName()))
			return com.synezo.evc.model.businessObjects.Boolean.getInstance();
		
		if(name.equalsIgnoreCase(Category.getInstance().getName()))
			return Category.getInstance();
		
		if(name.equalsIgnoreCase(Date.getInstance().getName()))
			return Date.getInstance();
		
		if(name.equalsIgnoreCase(FileAttributeType.getInstance().getName()))
			return FileAttributeType.getInstance();
		
		if(name.equalsIgnoreCase(com.synezo.evc.model.businessObjects.Number.getInstance().getName()))
			return com.synezo.evc.model.businessObjects.Number.getInstance();
		
		if(name.equalsIgnoreCase(Money.getInstance().getName()))
			return Money.getInstance();
		
		if(name.equalsIgnoreCase(Percentage.getInstance().getName()))
			return Percentage.getInstance();
		
		if(name.equalsIgnoreCase(Email.getInstance().getName()))
			return Email.getInstance();
		
		if(name.equalsIgnoreCase(MultiCategory.getInstance().getName()))
			return MultiCategory.getInstance();

		// Unmatched names give null, as in the translated lookup.
		return null;
	}
}
