package com.synezo.evc.model.events;

/**
 * Each constant carries the string used by getMoveType to look it up.
 */
public enum MoveType {
	
	/** Movimiento a un punto fijo. */
	TO("to"),

	/** Movimiento a un punto de arrastre. */
	TO_DRAG_START("toDragStart"),

	/** Movimiento por offset. */
	BY_OFFSET("byOffset"),
 
	/** Movimiento con cursor. */
	WITH_CURSOR("withCursor"),
 
	/** Movimiento con cursor en el eje X. */
	WITH_CURSOR_AXIS_X("withCursorX"),
 
	/** Movimiento con cursor en eje Y. */
	WITH_CURSOR_AXIS_Y("withCursorY");
 
		/** identificador del movimiento */
	String name;
 
	/**
	 * Crea un objeto MoveType.
	 * @param n para nombrar el movimiento.
	 */
	private MoveType(String n){
		name = n;
	}

	/** accesor */
	public String getName(){
		return name;
	}

	/**
	 * Metodo de utilidad para buscar un tipo por su nombre
	 * @param name del movimiento
	 * @return MoveType con este nombre o el movimiento por defecto si no lo encuentra
	 */
	public static MoveType getMoveType(String name){
		// The match is exact and case-sensitive. "withCursorX" gives WITH_CURSOR_AXIS_X, while
		// "WITH_CURSOR", an unknown name or null gives TO.
		for (MoveType s:values()){
			if (s.getName().equals(name)){
				return s;
			}
		}
		return TO;
	}

}
