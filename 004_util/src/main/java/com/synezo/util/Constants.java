package com.synezo.util;

/**
 * Constants interface. No methods, just public static final variables defined here.
 */
public interface Constants {

    /** 
     * Path separator. 
     */
    public static final String SEPARATOR = "/";
    
    /**
     * HTTP URL scheme prefix.
     */
    public static final String HTTP_SCHEME = "http://";
    
    /**
     * Extension for HTML pages.
     */
    public static final String HTML_EXTENSION = ".html";
    
}
