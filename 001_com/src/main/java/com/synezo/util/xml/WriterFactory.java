/*
 * Lazily creates one shared factory on first call; getWriter returns a new JiMWriter each time, so
 * callers share no writer.
 */
package com.synezo.util.xml;

public class WriterFactory {
	private static WriterFactory singletonFactory;
	
	private WriterFactory(){

	}
	
	public static WriterFactory getWriterFactory(){
		if (singletonFactory == null)
			singletonFactory = new WriterFactory();
		return singletonFactory;
	}
	
	public JiMWriter getWriter(){
		return new JiMWriter();
	}
}
