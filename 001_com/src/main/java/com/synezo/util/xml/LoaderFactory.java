/*
 * Lazily creates one shared factory that returns a new Loader on every call.
 */
package com.synezo.util.xml;

public class LoaderFactory {
	private static LoaderFactory factory;
	
	private LoaderFactory(){
		
	}
	
	public static  LoaderFactory getLoaderFactory (){
		if(factory==null)
			factory= new LoaderFactory();
		return factory;
	}
	
	public Loader getLoader (){
		return new Loader();
	}
}
