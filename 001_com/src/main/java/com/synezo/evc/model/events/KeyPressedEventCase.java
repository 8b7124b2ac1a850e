package com.synezo.evc.model.events;

import com.synezo.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que encapsula los eventos que se disparan cuando se pulsa 
 * una tecla, lleva asociado un carácter y una máscara.
 * 
 * 
 */
public class KeyPressedEventCase extends EventCase{

	/** Tecla con la que se disparará el evento */
	private int keyCode;

	/** Máscara con las teclas de modificación (Ctrl,Alt,Shift) */
	private List<Boolean> mask = new ArrayList<>();

	/** Constante para especificar cualquier carácter */
	public final static int ANYKEY = 10101010;


	/**
	 * Crea un objeto KeyPressedEventCase.
	 * @param c con que se generará el evento.
	 * @param mask mascara con los estados de las teclas de modificación.
	 */
	public KeyPressedEventCase(int c, List<Boolean> mask) {
		// By default a blank block is inserted so the case can be edited.
		this(c, mask, true);
	}

	/**
	 * Crea un objeto KeyPressedEventCase.
	 * @param c con que se generará el evento.
	 * @param mask mascara con los estados de las teclas de modificación.
	 * @param insertNewBlock inserto un bloque en blanco para que pueda ser modificado.
	 */
	public KeyPressedEventCase(int c, List<Boolean> mask, boolean insertNewBlock) {
		super(insertNewBlock);
		this.keyCode = c;
		// The list is stored as given, not copied. It is read by index (0 Ctrl, 1 Shift, 2 Alt),
		// so it needs at least three entries, or the getters throw IndexOutOfBoundsException.
		this.mask = mask;
	}

	/**
	 * Devuelve el carácter asociado a este caso
	 * @return el carácter asociado
	 */
	public int getCharacterCode() {
		return keyCode;
	}

	/**
	 * Devuelve el estado de la tecla Control
	 * @return estado de la tecla Control
	 */
	public Boolean getControlKey() {
		return mask.get(0);
	}

	/**
	 * Devuelve el estado de la tecla Mayúsculas
	 * @return estado de la tecla Mayúsculas
	 */
	public Boolean getShiftKey() {
		return mask.get(1);
	}

	/**
	 * Devuelve el estado de la tecla Alt
	 * @return estado de la tecla Alt
	 */
	public Boolean getAltKey() {
		return mask.get(2);
	}

	/**
	 * Devuelve los estados de las teclas de modificación
	 * @return estados de las teclas de modificación
	 */
	public List<Boolean> getModifiers() {
		return mask;
	}

	/**
	 * Devuelve el estado de las teclas de modificación y
	 * el carácter asociado en una pareja.
	 * @return estado de las teclas y carácter asociado.
	 */
	public Pair<Integer, List<Boolean>> getFullCharacter() {
		// The pair holds this case's own mask list, so changes through it show up here.
		return new Pair<>(keyCode, mask);
	}

	/**
	 * Indica si el caso corresponde a la tecla y modificadores indicados.
	 * @param keyCode carácter a comparar.
	 * @param modifiers estados de las teclas de modificación (Ctrl, Shift, Alt).
	 * @return true si coinciden carácter y modificadores.
	 */
	public boolean equals(int keyCode, List<Boolean> modifiers) {
		// Boolean values are compared with ==, by identity. Autoboxed values such as Boolean.TRUE
		// match, but separately constructed Boolean objects may not.
		if (keyCode == this.keyCode && modifiers.get(0) == getControlKey() && modifiers.get(1) == getShiftKey()
				&& modifiers.get(2) == getAltKey())
			return true;
		return false;
	}

	/**
	 * Asigna la máscara y carácter del caso.
	 * @param key carácter y máscara del caso.
	 */
	public void setFullCharacter(Pair<Integer, List<Boolean>> key) {
		this.keyCode = key.first;
		// Replaces the mask with the pair's list itself; that list needs the same three entries.
		this.mask = key.second;
	}

	/**
	 * Devuelve una copia de esta clase
	 * @return copia de esta clase
	 */
	public EventCase getClone(){
		// false stops the constructor from adding a blank block, because the copied blocks take
		// its place. The mask list is shared with the original.
		KeyPressedEventCase cl =new KeyPressedEventCase(keyCode, getModifiers(),false);
		cl.setDescription(getDescription());
		for (EventCaseBlock b : getBlocks()){
			cl.addBlock(b.getClone());
		}
		return cl;
	}

	/**
	 * Devuelve el tipo de EventCase
	 * @return EventCaseType.KEYPRESS
	 */
	@Override
	public EventCaseType getType() {
		return EventCaseType.KEYPRESS;
	}
}
