package com.synezo.util.mail.template;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.DefaultObjectWrapper;
import freemarker.template.Template;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Class used to generate email content, using template and a map of keys. 
 *
 */
public class TemplateManager {

	private static Logger log = Logger.getLogger(TemplateManager.class);
	private static String TEMPLATE_PATH = "/EmailTemplates";
	
	private Configuration cfg = null;
	
	private Map<String, String> extraParameters;
	
	/**
	 * There is one shared instance. The first getInstance call fixes the template path and extra
	 * parameters, and arguments given to later calls are ignored.
	 */
	private static TemplateManager tm = null;

	public static TemplateManager getInstance(){
		if (tm==null){
			tm = new TemplateManager();
		}
		
		return tm;
	}
	
	public static TemplateManager getInstance(Map<String, String> extraParameters){
		if (tm==null){
			tm = new TemplateManager(TEMPLATE_PATH, extraParameters);
		}
		
		return tm;
	}
	
	public static TemplateManager getInstance(String templatePath){
		if (tm==null){
			tm = new TemplateManager(templatePath);
		}
		
		return tm;
	}
	public static TemplateManager getInstance(String templatePath, Map<String, String> extraParameters){
		if (tm==null){
			tm = new TemplateManager(templatePath, extraParameters);
		}
		
		return tm;
	}

	/**
	 * Private Class constructor, initialize cfg field with freemarker configuration,
	 * template is loaded from package /EmailTemplates
	 */
	private TemplateManager() {
		this(TEMPLATE_PATH);
	}

	/**
	 * Private Class constructor, initialize cfg field with freemarker configuration,
	 * template is loaded from param packageName
	 */
	private TemplateManager(String packageName) {
		this(packageName, null);
	}

	/**
	 * Class constructor, initialize cfg field with freemarker configuration,
	 * template is loaded from param packageName
	 */
	public TemplateManager(String packageName, Map<String, String> extraParameters) {
		init(packageName, extraParameters);
	}
	
	/**
	 * Initialize cfg field with freemarker configuration, using packageName as template source
	 */
	private void init(String packageName, Map<String, String> extraParameters){
		try{
			cfg = new Configuration();
			// Templates are loaded from the classpath, relative to packageName, through this
			// class's loader.
			cfg.setTemplateLoader(new ClassTemplateLoader(getClass(),packageName));
			cfg.setObjectWrapper(new DefaultObjectWrapper());
			this.extraParameters = extraParameters;
		}catch (Exception e) {
			// A failure here is only logged. Every later getContent call then fails and returns
			// null.
			log.error(e);
		}
	}
	
	/**
	 * @param templateName - Template file name
	 * @param parameters - map of parameters for email content
	 * @param loc - Locale object for language of template and content
	 * @return a String with email content, template from templateName file and content
	 * from keys defined in parameters Map.
	 */
	public String getContent(String templateName, Map<String, String> parameters, Locale loc) {
		try {
			// Templates are looked up for the given locale and read as UTF-8.
			Template instance = cfg.getTemplate(templateName, loc, "UTF-8");
			Writer out = new StringWriter();
			if (extraParameters != null)
			{
				// The parameters map must be mutable. Extra parameters overwrite keys of the same
				// name and stay in the caller's map after the call.
				parameters.putAll(extraParameters);
			}
			
			instance.process(parameters, out);
			String result = out.toString();
			return result;
		} catch (Exception e) {
			log.error(e);
		}

		// Any error while loading or processing the template gives null rather than an exception.
		return null;
	}	
}
