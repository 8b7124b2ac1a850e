/*
 * Base type for nodes of an expression tree that serves either as a condition of an event case
 * block or as the value of a valued action event. Only the root node holds the origin data:
 * getOriginType, getCaseBlock and getAction on any other node climb getParent until they reach a
 * node with no parent and return its fields. The getAll... methods gather leaves of one kind by
 * walking function parameters depth-first. remove and restore detach and reattach a condition
 * together with its references, while destroy clears every link so the item cannot be restored.
 */
package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessLogic.values.VariableExpressionValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.events.AbstractValuedActionEvent;
import com.synezo.evc.model.events.EventCaseBlock;
import com.synezo.siteXmlDef.Igu.model.AbstractModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import locale.SXDLocale;

public abstract class AbstractExpressionItem extends AbstractModel {

	/**
	 * Constants that says that de object that use this expression has changed
	 */
	public static final String P_REFRESH = "_refresh";
	public static final String P_ERROR = "_error";
	/**
	 * Possible origin Types for exp
	 */
	public static final String EXP_CONDITION = "_condition";
	public static final String EXP_VALUE = "_value";
	/**
	 * The type of origin for the expression
	 */
	private String originType = null;
	/**
	 * The class that contains this expression (only if the expression is a
	 * condition)
	 */
	private EventCaseBlock originCaseBlock = null;
	/**
	 * The event that contains this expression (only if the expression is a value)
	 */
	private AbstractValuedActionEvent originAction = null;
	
	/**
	 * Case block the condition was detached from by remove, kept so restore can put it back; null
	 * when no restore is pending.
	 */
	private EventCaseBlock restoreOriginCaseBlock = null; 
	
	protected final static ResourceBundle mainWindow = ResourceBundle.getBundle("locale.MainWindow",
	SXDLocale.getCurrent());
	
	/**
	 * @param myModel
	 * @return Object; the value of the expression
	 */
	public abstract Object exec(BusinessObjectInstance myModel);

	/**
	 * Recursively parse the AST to gather info and inform the user about errors
	 * 
	 * @return Object the expression that has an error
	 * @param restrictive is the expression is not on VB mode
	 */
	public abstract AbstractExpressionItem parseCorrectness(boolean restrictive);

	/**
	 * @return The corresponding java return type
	 */
	public abstract Object getType();

	public abstract void setParent(AbstractFunction parent);

	/**
	 * @return AbstractFunction
	 */
	public abstract AbstractFunction getParent();

	/**
	 * Clone the expresion item
	 * 
	 * @return AbstractExpressionItem, the clone of the expression
	 */
	@Override
	public abstract AbstractExpressionItem getClone();

	/**
	 * @return String, the expression as text
	 */
	public abstract String getDescription();
	
	/**
	 * Only the root's own field is read; a value set on an inner node is ignored here because the
	 * getter delegates up the parent chain.
	 */
	public String getOriginType() {
		if (this.isRoot())
			return originType;
		else
			return this.getParent().getOriginType();
	}

	public void setOriginType(String origin) {
		originType = origin;
	}

	public EventCaseBlock getCaseBlock() {
		if (this.isRoot())
			return originCaseBlock;
		else
			return this.getParent().getCaseBlock();
	}

	public void setCaseBlock(EventCaseBlock block) {
		originCaseBlock = block;
	}

	public void setAction(AbstractValuedActionEvent action) {
		originAction = action;
	}

	public AbstractValuedActionEvent getAction() {
		if (this.isRoot())
			return originAction;
		else
			return this.getParent().getAction();
	}

	/**
	 * An item is a root exactly when getParent returns null, which is also where the upward walks
	 * of the origin getters stop.
	 */
	public boolean isRoot() {
		if (this.getParent() == null)
			return true;
		else
			return false;
	}

	public abstract void addExpressionReferences();

	public abstract void removeExpressionReferences();

	/**
	 * Collects variable values depth-first in parameter order: for a function f(a, g(b)) whose
	 * leaves a and b are variables the result is [a, b]; a leaf of another kind yields an empty
	 * list.
	 */
	public List<VariableExpressionValue> getAllVariableItems() {
		List<VariableExpressionValue> varList = new ArrayList<VariableExpressionValue>();
		if (this instanceof VariableExpressionValue)
			varList.add((VariableExpressionValue) this);
		else if (this instanceof AbstractFunction) {
			AbstractExpressionItem expItem;
			for (Iterator it = ((AbstractFunction) this).getParameters().iterator(); it.hasNext();) {
				expItem = (AbstractExpressionItem) it.next();
				varList.addAll(expItem.getAllVariableItems());
			}
			return varList;
		}

		return varList;
	}

	/**
	 * Same depth-first walk as getAllVariableItems, gathering mutable values instead.
	 */
	public List<MutableExpressionValue> getAllMutableItems() {
		List<MutableExpressionValue> mutableList = new ArrayList<MutableExpressionValue>();
		if (this instanceof MutableExpressionValue)
			mutableList.add((MutableExpressionValue) this);
		else if (this instanceof AbstractFunction) {
			AbstractExpressionItem expItem;
			for (Iterator it = ((AbstractFunction) this).getParameters().iterator(); it.hasNext();) {
				expItem = (AbstractExpressionItem) it.next();
				mutableList.addAll(expItem.getAllMutableItems());
			}
			return mutableList;
		}
			

		return mutableList;
	}

	/**
	 * Same depth-first walk as getAllVariableItems, gathering object attribute values instead.
	 */
	public List<ObjectAttributeExpressionValue> getAllOAItems() {
		List<ObjectAttributeExpressionValue> oaList = new ArrayList<ObjectAttributeExpressionValue>();
		if (this instanceof ObjectAttributeExpressionValue)
			oaList.add((ObjectAttributeExpressionValue) this);
		else if (this instanceof AbstractFunction) {
			AbstractExpressionItem expItem;
			for (Iterator it = ((AbstractFunction) this).getParameters().iterator(); it.hasNext();) {
				expItem = (AbstractExpressionItem) it.next();
				oaList.addAll(expItem.getAllOAItems());
			}
			return oaList;
		}
		
		return oaList;
	}
	
	public void remove()
	{
		// Only a condition that has a case block is detached; the block is remembered before
		// removal so restore can reattach this same expression. The reference removal below runs
		// for every origin type.
		if (originType != null && originType.equals(EXP_CONDITION) && getCaseBlock() != null)
		{
			this.restoreOriginCaseBlock = getCaseBlock();
			this.originCaseBlock.removeCondition(this);
		}
		
		removeExpressionReferences();
	}
	
	public void restore()
	{
		// Reattaches only when remove stored a block, then clears it so a second restore does not
		// add the condition twice.
		if (originType!= null && originType.equals(EXP_CONDITION) && restoreOriginCaseBlock != null)
		{
			this.restoreOriginCaseBlock.restoreCondition(this);
			this.restoreOriginCaseBlock = null;
		}
		
		addExpressionReferences();
	}
	
	/**
	 * Unlike remove, this drops the origin links and the pending restore block, so no later
	 * restore can reattach the item.
	 */
	public void destroy()
	{
		originType = null;
		originCaseBlock = null;
		originAction = null;
		restoreOriginCaseBlock = null;
		
		// Functions destroy each parameter recursively and then empty their list; any other item
		// is cast to AbstractValue, so a subtype that is neither would fail the cast. A mutable
		// value is also unregistered from its mutable source before that link is cleared.
		if (this instanceof AbstractFunction)
		{
			for (Iterator i = ((AbstractFunction) this).getParameters().iterator()
					; i.hasNext() ;)
			{
				((AbstractExpressionItem)i.next()).destroy();
			}
			
			((AbstractFunction) this).getParameters().clear();
		}
		else
		{
			((AbstractValue) this).removeExpressionReferences();
				
			if (this instanceof MutableExpressionValue)
			{
				((MutableExpressionValue) this).getMutableValue().removeExpressionItem((MutableExpressionValue) this);
				((MutableExpressionValue) this).setMutableValue(null);
			}
				
			((AbstractValue) this).setParent(null);
		}
		
	}

}
