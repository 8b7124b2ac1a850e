/*
 * Kinds of event case block, each holding the lowercase name getName returns.
 */
package com.synezo.evc.model.events;

public enum BlockTypes {
	

	UNCONDITIONAL("unconditional"),
	IF("if"),
	ELSEIF("elseif"),
	ELSE("else");
	
	String name;
	private BlockTypes(String val){
		name = val;
	}
	
	public String getName(){
		return name;
	}
}
