package com.synezo.siteXmlDef.Igu.model.identification;

import com.synezo.evc.model.actions.AbstractCanvas;
import com.synezo.evc.model.projects.EVCProjectModel;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.Pair;

import java.util.HashMap;

/**
 * Allocates per-canvas user ids of the form base or base_n, where n is an integer index. Canvases
 * are keyed by a type prefix plus their name.
 */
public class UserIDManager {
	
	public static final String PREFIX_SCREEN = "s-";
	public static final String PREFIX_TEMPLATE = "t-";
	public static final String PREFIX_MASTER = "m-";
	
	EVCProjectModel project;
	
	
	//HashMap que guarda todos los elementos del proyecto. Estructura: HashMap<Id complejo del lienzo, HashMap<Id comun del componente, HashMap<Indice del id, AbstractIdentifiedModel>>>
	private HashMap<String,HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>> projectComponents=new HashMap<String,HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>>();
	private HashMap<String,HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>> importedComponents=new HashMap<String,HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>>();

	
	public UserIDManager (EVCProjectModel project){  
		this.project=project;
	}
	
	/**
	 * Returns the live map, not a copy, so changes made through it affect id allocation.
	 */
	public HashMap getProjectComponents() {
		return projectComponents;
	}

	public HashMap getImportedComponents() {
		return importedComponents;
	}

	/**
	 * Create a default UserId for the given element and add the component to the HashMap.
	 * 
	 * @param ac Canvas containing the element.
	 * @param aim Element to create a new UserId, this element contains the base UserId to form the final UserId.
	 * @return The UserId calculated, or null if the canvas has no entry.
	 */
	public String createDefaultId(AbstractCanvas ac,AbstractIdentifiedModel aim){
		String result = getDefaultId(ac, aim);
		if(result!=null)
			putProjectComponent(ac, aim, result);
		return result;
	}
	
	/**
	 * Create a default UserId for the given element and add the component to the HashMap.
	 * 
	 * @param aim Element to create a new UserId, this element contains the base UserId to form the final UserId.
	 * @return The UserId calculated
	 */
	public String createDefaultId(AbstractIdentifiedModel aim){
		AbstractCanvas ac=null;
		// A canvas gets its name back and an entry created. A GraphicalLook without a canvas, or
		// any other type, gets null.
		if(aim instanceof AbstractCanvas)
			return createCanvasEntry((AbstractCanvas)aim);
		else{
			if(aim instanceof GraphicalLook){
				ac=((GraphicalLook)aim).getCanvasObject();
				if(ac!=null){
					return createDefaultId(ac, aim);
				}
			}			
		}
		return null;
	}
	
	/**
	 * Basic method to generate default id for a given element.
	 * 
	 * @param ac Canvas containing the element.
	 * @param aim Element to create a new UserId, this element contains the base UserId to form the final UserId.
	 * @return The UserId calculated
	 */
	private String getDefaultId(AbstractCanvas ac, AbstractIdentifiedModel aim){
		if(ac==null)
			return null;
		String base=aim.getBaseId();
		int  lowest;
	    // Returns null until createCanvasEntry has registered the canvas, so a canvas must be
	    // registered before its elements get default ids.
	    if(projectComponents.get(this.getIdCanvas(ac))==null)
	    	return null;
		lowest=getLowestAvailableNumber(projectComponents.get(this.getIdCanvas(ac)).get(base));		
        String result = base+"_"+lowest;
        return result;
	}
	
	
		
	/**
	 * Store the element with the corresponding UserId, in the HashMap of the project.
	 * @param ac Canvas containing the element.
	 * @param aim
	 * @param userId
	 */
	private void putProjectComponent(AbstractCanvas ac, AbstractIdentifiedModel aim,String userId){
		Pair<String,Integer> splitted=splitId(userId);			
		
		//Guardar objeto en projectComponents (en funcion de su userId):
		if(projectComponents.get(this.getIdCanvas(ac)).get(splitted.first)==null){
			projectComponents.get(this.getIdCanvas(ac)).put(splitted.first,new HashMap<Integer,AbstractIdentifiedModel>());	
		}
		projectComponents.get(this.getIdCanvas(ac)).get(splitted.first).put(splitted.second,aim);	
	}
	
	
	/*
	 * Genera un id a partir del indicado, comprobando que no exista previamente un id igual:
	 * 			Ej: Si se pide el userId 2_4 y ya esta ocupado, se genera 2_5, y, si ese ya lo cogiera otro elemento, 2_6 y así sucesivamente.
	 *			Ej: Si se pide el userId 2_auzajoiuj4 y ya esta ocupado, se genera 2_auzajoiuj4_1, y, si ese ya lo cogiera otro elemento, 2_auzajoiuj4_2 y así sucesivamente.
	 * 
	 * @return El id generado para ese elemento.
	 */
	public String createIdFromId(AbstractCanvas ac, AbstractIdentifiedModel aim, String id) {
		String result = getIdFromId(ac,id);
		if(result!=null)
			putProjectComponent(ac,aim, result);
		return result;
		
	}
	
	/**
	 * Busca un ID disponible a partir del solicitado (If the ID is not avaible, create other with number extension... Ej: newId + "_"+ extension)
	 * 
	 * @param ac Canvas que conteniene el elemento.
	 * @param id UserId solicitado.
	 * @return The UserID calculated.
	 */
	private String getIdFromId(AbstractCanvas ac, String id) {
		if(ac==null || projectComponents.get(this.getIdCanvas(ac))==null)
			return null;
		String base = id;
		int nfirst;
		String result="";
		
		Pair<String,Integer> splitted=splitId(id);
		base = splitted.first;
		int suggestedNumber = splitted.second;
		
		//Check if 'newId' is used
		if(projectComponents.get(this.getIdCanvas(ac)).get(base)!=null && (projectComponents.get(this.getIdCanvas(ac)).get(base).get(suggestedNumber))!=null){
			// The search starts at the requested index, or at 1 for 0 and -1. With "2_4" and "2_5"
			// taken, a request for "2_4" yields "2_5" only if free, else "2_6".
			nfirst=getNextAvailableNumber(projectComponents.get(this.getIdCanvas(ac)).get(base),suggestedNumber);
			result = base +"_"+ nfirst;
		}
		else{
			// A free request with index 0 or -1 returns the bare base, so "btn_0" comes back as
			// "btn". Stored again through splitId, it then sits under index -1.
			if(suggestedNumber>0){
				result = base +"_"+ suggestedNumber;
			}
			else{
				result = base;
			}
		}
		
		return result;
	}
	
	
	
	/**
	 * This method calculates the first number available to add to the UserId.
	 * 
	 * @param Vector this map contains all the elements in the project with the same base UserId.
	 * @return The first available number.
	 */
	private int getLowestAvailableNumber(HashMap<Integer,AbstractIdentifiedModel> Vector){
	    // Indexes start at 1 and gaps are refilled: with {1, 2, 4} taken this returns 3. An
	    // unsuffixed id stored under -1 does not block index 1.
	    int lowest = 1;
	    AbstractIdentifiedModel elemento=null;
	    if(Vector==null || Vector.isEmpty())
		return lowest;
	    boolean encontrado=false;
	    while(!encontrado){
		elemento = Vector.get(lowest);
		if(elemento == null)
		    encontrado=true;
		else
		    lowest++;
	    }
	    
	    return lowest;
	}

	
	
	
	/**
	 * This method calculates the next number available starting from the given number (at least 1).
	 * 
	 * @param v this map contains all the elements in the project with the same base UserId.
	 * @param exclude Initial number with which doing the calculations.
	 * @return The next available number.
	 */
	private int getNextAvailableNumber(HashMap<Integer,AbstractIdentifiedModel> v,int exclude){
	    int nextValue;
	    AbstractIdentifiedModel elemento=null;
	    if(exclude<=0)
		nextValue=1;
	    else
		nextValue=exclude;
	    boolean encontrado=false;
	    while(!encontrado){
		elemento = v.get(nextValue);
		if(elemento == null)
		    encontrado=true;
		else
		    nextValue++;
	    }
	    
	    return nextValue;
	}
	
	
	public void clearImportedComponents(){
		importedComponents.clear();
		// The map is also replaced, so a map obtained earlier from getImportedComponents stays
		// behind, now empty.
		importedComponents = new HashMap<String,HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>>();
	}

	public void clearProjectComponents(){
		projectComponents.clear();
		// As with imported components, earlier references from getProjectComponents keep the old,
		// emptied map.
		projectComponents = new HashMap<String,HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>>();
	}
	
	//TODO: Estudiar la posibilidad de realizar esta merge sin afectar negativamente (identificadores nulos por ejemplo) a los componentes que no se incluyen a partir de la importacion (no cargados o rechazados).
	public void mergeComponents(){		
	}
	
	
	
	/**
	 * Realiza la liberacion de un id de un componente.
	 * @param ac
	 * @param id
	 */
	public void freeId(AbstractCanvas ac,String id){
		if(ac==null || id==null)
			return;
		String canvasName = this.getIdCanvas(ac);
		Pair<String,Integer> splitted=splitId(id);
		if(projectComponents.get(canvasName) == null)
			return;
		if(projectComponents.get(canvasName).get(splitted.first)!=null && ((projectComponents.get(canvasName).get(splitted.first).get(splitted.second))!=null)){
			projectComponents.get(canvasName).get(splitted.first).remove(splitted.second);
			// Empty base maps are removed so that a lookup for that base sees null again.
			if(projectComponents.get(canvasName).get(splitted.first).isEmpty())
				projectComponents.get(canvasName).remove(splitted.first);
		}
	}
	
	
	
	/**
	 * Realiza la vuelta atrás sobre la liberacion de un componente
	 * @param ac
	 * @param aim
	 */	
	public void restoreId(AbstractCanvas ac,AbstractIdentifiedModel aim){
		if(ac==null || aim==null)
			return;
		String canvasName = this.getIdCanvas(ac);
		String id = aim.getUserId();
		Pair<String,Integer> splitted=splitId(id);
		if(projectComponents.get(canvasName) == null)
			return;
		// Re-stores the element under its current userId, replacing any element that took that
		// slot after it was freed. Nothing happens if the canvas has no entry.
		if(projectComponents.get(canvasName).get(splitted.first)==null)
			projectComponents.get(canvasName).put(splitted.first,new HashMap<Integer,AbstractIdentifiedModel>());
		projectComponents.get(canvasName).get(splitted.first).put(splitted.second,aim);
	}
	
	
	
	/**
	 * Separa el identificador dado en parte_base (identificador comun de los componentes) e indice (elemento que los diferencia)
	 * 
	 * @param completeId
	 * @return Pair<nombre_base_id, indice_id>
	 */
	private Pair<String,Integer> splitId(String completeId){
		//Si no hay simbolo "_", o lo hay al final, o la parte numerica del final no es convertible a número, el indice sera -1 y su base el identificador original.
		String result=completeId;
		int num = -1;
		int lastPos=completeId.lastIndexOf("_");
		if(lastPos==-1)
			result=completeId;
	    else{
			String number= completeId.substring(lastPos+1);
			if(number.equals("")){
				result = completeId;
		    }
		    else{
		    	try{
		    		num=Integer.parseInt(number);
		    		result = completeId.substring(0, lastPos);
				}
				catch (NumberFormatException e){
					result = completeId;
				}					
		    }
		}
		return (new Pair<String, Integer>(result,num));
	}
	
	/**
	 * Obtiene el identificador complejo del lienzo correspondiente (prefijo segun su tipo seguido de su nombre)
	 * @param ac
	 * @return
	 */
	public String getIdCanvas(AbstractCanvas ac){
		return getIdCanvas(ac, ac.getName());
		
	}
	
	/**
	 * The type prefix keeps a screen and a template with the same name apart: "s-Home" and
	 * "t-Home". Other component types get no prefix.
	 */
	public String getIdCanvas(AbstractCanvas ac, String name){
		StringBuilder id = new StringBuilder();
		switch (ac.getModelComponentType()) {
		case SCREEN:
			id.append(PREFIX_SCREEN);
			break;
		case TEMPLATE:
			id.append(PREFIX_TEMPLATE);
			break;
		case MASTER:
			id.append(PREFIX_MASTER);
			break;
		default:
			break;
		}
		id.append(name);
		return id.toString();
	}
	
	/**
	 * Crea la entrada en el HashMap (projectComponent) para un nuevo lienzo con su identificador correspondiente
	 * @param ac
	 */
	private String createCanvasEntry(AbstractCanvas ac){
		
		if(projectComponents.get(this.getIdCanvas(ac))==null){
			projectComponents.put(this.getIdCanvas(ac),new HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>());
		}
		// Returns the canvas name unchanged. An existing entry is kept as is, not emptied.
		return ac.getName();
	}
	/**
	 * Crea la entrada en el HashMap (projectComponent) para un nuevo lienzo con su identificador correspondiente a partir de un identificador solicitado, 
	 * con la diferencia que mira si ese identificador existe ya, en caso afirmativo le añade un numero detras
	 * resolviendo los posibles conflictos
	 * @param ac
	 */
	private String createCanvasEntryFromId(AbstractCanvas ac, String name){
		
		if(projectComponents.get(this.getIdCanvas(ac, name))==null){
			projectComponents.put(this.getIdCanvas(ac, name),new HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>());
			return name;
		} else {
			Pair<String, Integer> parts = splitId(name);
			boolean encontrado = false;
			Integer num = parts.second;
			if(num == -1)
				num = 0;
			num++;
			String newId = parts.first+"_"+num.toString();
			while(!encontrado){
				// "Home" taken tries "Home_1", "Home_2" and upward. "Home_3" taken starts at
				// "Home_4".
				if(projectComponents.get(this.getIdCanvas(ac, newId))==null){
					encontrado=true;
				}else{
					num++;
					newId = parts.first+"_"+num.toString();
				}
			}
			projectComponents.put(this.getIdCanvas(ac, newId),new HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>());
			return newId;
		}
	}
	
	
	
	/**
	 * Método generico para liberar el identificador asociado a un componente. Se puede pasar como parametro tanto un lienzo como otro componente normal.
	 * En caso de ser un componente normal es necesario que tenga asociado el lienzo correspondiente.
	 * @param aim Puede ser de tipo AbstractCanvas o cualquiera de sus derivados.
	 */
	public void freeId(AbstractIdentifiedModel aim){
		AbstractCanvas ac=null;
		if(aim instanceof AbstractCanvas)
			this.freeCanvasEntry((AbstractCanvas)aim);
		else{
			// Elements that are not GraphicalLook have no canvas to look up and are left
			// untouched.
			if(aim instanceof GraphicalLook){
				ac=((GraphicalLook)aim).getCanvasObject();
				this.freeId(ac, aim.getUserId());
			}			
		}
	}
	
	
	private void freeCanvasEntry(AbstractCanvas ac){
		if(projectComponents.get(this.getIdCanvas(ac))!=null){
			projectComponents.remove(this.getIdCanvas(ac));
		}
	}
	
	
	
	/**
	 * Método genérico para restablecer el identificador asociado a un componente. Se puede pasar como parametro tanto un lienzo como otro componente normal.
	 * En caso de ser un componente normal es necesario que tenga asociado el lienzo correspondiente.
	 * @param aim Puede ser de tipo AbstractCanvas o cualquiera de sus derivados.
	 */
	public void restoreId(AbstractIdentifiedModel aim){
		AbstractCanvas ac=null;
		if(aim instanceof AbstractCanvas)
			this.createCanvasEntry((AbstractCanvas)aim);
		else{
			if(aim instanceof GraphicalLook){
				ac=((GraphicalLook)aim).getCanvasObject();
				this.restoreId(ac, aim);
			}			
		}
	}
	
	public String renameCanvasEntry(AbstractCanvas ac, String newName) {
		if(ac == null || ac.getName() == null)
			return newName;
		
		// The old key is built from ac.getName(), so this must run before the canvas's own name
		// changes. The element map moves whole under the new key, keeping every element's id.
		if(!projectComponents.containsKey(this.getIdCanvas(ac)))
			projectComponents.put(this.getIdCanvas(ac, newName),new HashMap<String,HashMap<Integer,AbstractIdentifiedModel>>());
		else{
			HashMap mapPair = projectComponents.get(this.getIdCanvas(ac));
			projectComponents.remove(this.getIdCanvas(ac));
			projectComponents.put(this.getIdCanvas(ac, newName), mapPair);
		}
		return newName;
		
	}
	
	public String createIdFromId(AbstractIdentifiedModel aim, String name) {
		AbstractCanvas ac=null;
		if(aim instanceof AbstractCanvas)
			return this.createCanvasEntryFromId((AbstractCanvas)aim, name);
		else{
			if(aim instanceof GraphicalLook){
				ac=((GraphicalLook)aim).getCanvasObject();
				if(ac!=null)
					return this.createIdFromId(ac, aim, name);
			}			
		}
		return null;
		
	}

	public String renameId(AbstractIdentifiedModel aim, String newName) {
		AbstractCanvas ac=null;
		if(aim instanceof AbstractCanvas)
			return this.renameCanvasEntry((AbstractCanvas)aim, newName);
		else{
			if(aim instanceof GraphicalLook){
				ac=((GraphicalLook)aim).getCanvasObject();
				if(ac!=null)
					return this.renameId(ac, aim, newName);
			}			
		}
		return null;
	}
	
	/**
	 * Cambia el userId de un componente por el indicado, si esta disponible.
	 * @param ac
	 * @param aim
	 * @param newName
	 * @return newId
	 */
	private String renameId(AbstractCanvas ac, AbstractIdentifiedModel aim, String newName){

		boolean userId_null = false;
		if(aim.getUserId()==null) 
			userId_null=true;;
		String newId;
		// With no current userId, "default" is returned and nothing is stored.
		if(userId_null){
			newId = "default";
		}
		else{ //Se ha cambiado el userId, ej: "s-pagina_principal_3"-> "s-pagina_principal_1"
			newId = getIdFromId(ac,newName);
			// The request is accepted only if getIdFromId returns exactly newName. Renaming to
			// one's own current id counts as taken and returns a different id, so the current id
			// is kept.
			if(newId!=null && newId.equals(newName)){
				// newId was just found free, so freeing the old slot and filling the new one touch
				// different entries. If freeing empties the base map, putProjectComponent
				// recreates it.
				freeId(ac,aim.getUserId()); //se libera el anterior
				putProjectComponent(ac, aim, newId); //se coge el nuevo
			}	
			else{//CASO EN QUE NO ES POSIBLE USAR el userId pedido (Ej: se intenta poner "pupitre_docente" a varios objetos).
				newId = aim.getUserId(); // se mantiene el userId actual.
			}
		}			
		return newId;		
	}
	
	public boolean existsID(AbstractCanvas ac,String id){
		String canvasID = this.getIdCanvas(ac);
		Pair pair = this.splitId(id);
		// Each level is checked in turn, because any of the three maps may be missing.
		if(projectComponents.get(canvasID)!= null)
			if(projectComponents.get(canvasID).get(pair.first) != null)
				if(projectComponents.get(canvasID).get(pair.first).get(pair.second) != null)
					return true;
		return false;
	}
	
	public AbstractIdentifiedModel getModelFromID(AbstractCanvas ac, String id){
		String canvasID = this.getIdCanvas(ac);
		Pair pair = this.splitId(id);
		if(projectComponents.get(canvasID)!= null)
			if(projectComponents.get(canvasID).get(pair.first) != null)
				if(projectComponents.get(canvasID).get(pair.first).get(pair.second) != null)
					return projectComponents.get(canvasID).get(pair.first).get(pair.second);
		return null;
	}
}
