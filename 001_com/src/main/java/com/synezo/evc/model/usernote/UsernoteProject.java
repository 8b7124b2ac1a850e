package com.synezo.evc.model.usernote;

import java.util.ArrayList;
import java.util.List;

public class UsernoteProject {
	//Identificador para el uuid del proyecto de donde vienen los prototipos con notas.
	private Long id;
	//Nombre del proyecto
	private String name;
	//Lista de los prototipos del proyecto
	private List<UsernotePrototype> listPrototypes;

	public UsernoteProject(Long id, String name) {
		this.id = id;
		this.name = name;
		listPrototypes = new ArrayList<UsernotePrototype>();
	}
	
	/**
	 * Copies the given prototypes into the list built by the other constructor, so later changes
	 * to the caller's list are not seen. A null list throws.
	 */
	public UsernoteProject(Long id, String name, List<UsernotePrototype> listPrototypes) {
		this(id, name);
		this.listPrototypes.addAll(listPrototypes);
	}
	
	public Long getId() {
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public List<UsernotePrototype> getListPrototypes(){
		return listPrototypes;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * Unlike the constructor, this keeps the caller's list itself, and addPrototype then adds to
	 * that list.
	 */
	public void setListPrototypes(List<UsernotePrototype> listPrototypes){
		this.listPrototypes = listPrototypes;
	}
	
	public void addPrototype(UsernotePrototype up){
		listPrototypes.add(up);
	}
}
