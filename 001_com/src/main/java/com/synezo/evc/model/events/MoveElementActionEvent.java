package com.synezo.evc.model.events;

import com.synezo.evc.model.actions.Tab;
import com.synezo.evc.model.actions.interfaces.IItem;
import com.synezo.evc.model.lookAndFeel.PositioningStyle;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;

/**
 * Clase que encapsula un evento que hara un movimiento
 * de un elemento.
 * 
 * 
 */
public class MoveElementActionEvent extends EventAction {

	/** Objeto a mover */
	private IItem item;
	/** El tipo de movimiento. */
	private MoveType type;
	/** Los parametros de configuración del movimiento.*/
	private PositioningStyle position;

	/** Activa/Desactiva el movimiento de un elemento solo en la proyección. */
	private boolean constraint;

	private boolean clone;
	/** Indica si la posicion es absoluta respecto la pantalla. */
	private boolean absolutePosition;

	/**
	 * Construye un nuevo MoveElementActionEvent. Un evento con toda la información para hacer el movimiento
	 * @param item referencia al elemento objetivo.
	 * @param mType tipo de movimiento.
	 * @param pos  parametros de configuración del movimiento.
	 * @param constr activa/Desactiva el movimiento de un elemento solo en la proyección.
	 */
	public MoveElementActionEvent(IItem item, MoveType mType, PositioningStyle pos, boolean constr) {
		// Registration on the item happens before the remaining fields are set.
		setItem((GraphicalLook)item);
		type = mType;
		position = pos;
		this.constraint = constr;
	}


	/**
	 * Construye un nuevo MoveElementActionEvent. Un evento con toda la información para hacer el movimiento
	 * @param item referencia al elemento objetivo.
	 * @param mType tipo de movimiento.
	 * @param pos  parametros de configuración del movimiento.
	 * @param absolute si la posicion indicada es absoluta respecto la pantalla.
	 * @param constr activa/Desactiva el movimiento de un elemento solo en la proyección.
	 */
	public MoveElementActionEvent(IItem item, MoveType mType, PositioningStyle pos,  boolean absolute, boolean constr) {
		// The four-argument constructor leaves absolutePosition false.
		this(item, mType, pos, constr);
		this.absolutePosition = absolute;
	}

	/**
	 * Devuelve 
	 * @return el tipo de movimiento.
	 */
	public MoveType getMoveType() {
		return type;
	}

	/**
	 * Devuelve
	 * @return si es un movimiento vinculado a la proyección.
	 */
	public boolean getIsConstraint() {
		return constraint;
	}

	/**
	 * Devuelve
	 * @return  los parametros de configuración del movimiento.
	 */
	public PositioningStyle getPosition() {
		return position;
	}

	/**
	 * Accesor.
	 * @return si la posicion indicada es absoluta respecto la pantalla.
	 */
	public boolean getIsAbsolute(){
		return absolutePosition;
	}

	/**
	 * @see com.synezo.evc.model.events.EventAction#getItem()
	 */
	public AbstractModel getItem() {
		return (AbstractModel) item;
	}

	/**
	 * @see com.synezo.evc.model.events.EventAction#setItem(com.synezo.siteXmlDef.Igu.model.AbstractModel)
	 */
	public void setItem(AbstractModel model) {
		assert model instanceof IItem;
		IItem item = (IItem)model;
		// A Tab is replaced by its tabbed box only when it has one. Otherwise the Tab itself
		// becomes the target.
		if(item instanceof Tab){
			if(((Tab)item).getTabbedBox()!=null){
				item = ((Tab)item).getTabbedBox();
			}
		}
		// The action is moved from the old item's target list to the new one. A null item is
		// stored without registering.
		if (this.item != null)
			((GraphicalLook)this.item).removeTargetEventAction(this);
		this.item = item;
		if (this.item != null)
			((GraphicalLook)this.item).addTargetEventAction(this);
	}

	/**
	 * @see EventAction#getClone()
	 */
	public EventAction getClone() {
		// The clone shares the same PositioningStyle object and registers on the same item.
		MoveElementActionEvent event = new MoveElementActionEvent(item, getMoveType(), getPosition(), getIsAbsolute(), getIsConstraint());
		return event;
	}

	/**
	 * @see com.synezo.evc.model.events.EventAction
	 */
	public boolean equals(MoveElementActionEvent event) {
		// All five fields must match. The other event's move type and position must be non-null.
		if (event.getItem().equals(item) && event.getMoveType().equals(getMoveType()) 
				&& event.getPosition().equals(getPosition()) && event.getIsConstraint() == getIsConstraint() 
				&& event.getIsAbsolute() == getIsAbsolute())
			return true;
		return false;
	}

	/**
	 * @see com.synezo.evc.model.events.EventAction
	 */
	public boolean equals(EventAction eventAction) {
		if (! (eventAction instanceof MoveElementActionEvent))
			return false;
		MoveElementActionEvent event = (MoveElementActionEvent)eventAction;
		// This overload matches any move on the same item, whatever its type or position.
		return event.getItem().equals(item);
	}

	/**
	 * @see EventAction#compatibleType(AbstractModel)
	 */
	public boolean compatibleType(AbstractModel model) {
		// Only models whose positioning style allows a position qualify. The look-and-feel and its
		// positioning style must be non-null.
		if (model instanceof GraphicalLook)
			return ((GraphicalLook)model).getLookNFeel().getPositioningStyle().getCanHavePosition();
		return false;
	}

	/**
	 * @see EventAction
	 */
	@Override
	public EventActionType getType() {
		return EventActionType.MOVE_ELEMENT;
	}   
}
