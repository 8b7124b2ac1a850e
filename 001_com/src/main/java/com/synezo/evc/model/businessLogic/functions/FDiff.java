/*
 * Tests whether two operands differ, comparing them as text and ignoring case, and tells the
 * expression editor which operand types can go together. execOperation receives the two operand
 * values and returns the negation of a case-insensitive string match. getCompatibleTypes and
 * getNeededType read the types of the two stored parameters, so a Boolean on either side narrows
 * what the other side may be. getDescription renders both parameter descriptions around '<>'.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FComparator;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;

public class FDiff extends FComparator {

	/**
	 * Constructor del mètode
	 * 
	 * @param parent
	 *            Parent que contindrà la funció
	 * @param params
	 *            Conjunt de paràmetres que conformen la funció
	 */
	public FDiff(AbstractFunction parent, List<AbstractExpressionItem> params) {
		this.parent = parent;
		for (int i = 0; i < params.size(); i++) {
			AbstractExpressionItem item = params.get(i);
			addParameter(i, item);
		}
	}

	/**
	 * Constructor del mètode
	 * 
	 * @param parent
	 *            Parent que contindrà la funció
	 */
	public FDiff(AbstractFunction parent) {
		this.parent = parent;
	}

	/**
	 * En el métode de las diferencias, se devolverá el contrario del método
	 * exec que realiza la igualdad
	 * 
	 */
	public Object execOperation(List<Object> params) {
		// Both values are cast to String, so 'ABC' and 'abc' give false while 'ABC' and 'ABD' give
		// true.
		return !((String) params.get(0)).equalsIgnoreCase(((String) params.get(1)));
	}

	/**
	 * Boolean alone is offered only when the other operand is already typed Boolean; if that type
	 * is null or anything else, the full list Float, String, Boolean, List is returned.
	 */
	public List<Class> getCompatibleTypes(int position) {
		ArrayList<Class> types = new ArrayList<Class>();
		if (position == 0 && getParameter(1).getType() != null) {
			if (getParameter(1).getType().equals(Boolean.class)) {
				types.add(Boolean.class);
				return types;
			}
		} else if (position == 1 && getParameter(0).getType() != null && getParameter(0).getType().equals(Boolean.class)) {
			types.add(Boolean.class);
			return types;
		}
		types.add(Float.class);
		types.add(String.class);
		types.add(Boolean.class);
		types.add(List.class);
		return types;
	}

	@Override
	public AbstractFunction getFunctionClone() {
		// The clone keeps only the parent; no parameters are passed to it.
		return new FDiff(parent);
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getFunctionName() {
		return "Difference"; //$NON-NLS-1$
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FDIFF;
	}

	@Override
	public Class getNeededType(int pos) {
		// pos is not consulted: if either stored parameter is typed Boolean, the needed type is
		// Boolean for every position, otherwise String.
		if (getParameter(0) != null && (getParameter(0).getType() != null && getParameter(0).getType().equals(Boolean.class))
				|| (getParameter(1) != null && (getParameter(1).getType() != null && getParameter(1).getType().equals(Boolean.class)))) {
			return Boolean.class;
		}
		return String.class;
	}
	
	@Override
	public String getDescription() {
		return "("+vParameters.get(0).getDescription()+" "+"<>"+" "+vParameters.get(1).getDescription()+")";
	}
}
