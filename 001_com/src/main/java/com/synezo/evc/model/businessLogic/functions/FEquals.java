/*
 * Tests two operand values for equality in the expression language and tells the editor which
 * operand types fit alongside each other. execOperation first requires both values to have the
 * same class and then compares them with equals. getCompatibleTypes and getNeededType look at the
 * types of the two stored parameters, so a Boolean operand restricts its partner to Boolean.
 * getDescription renders the operands around '='.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FComparator;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;

public class FEquals extends FComparator {

	/**
	 * Constructor del mètode
	 * 
	 * @param parent
	 *            Parent que contindrà la funció
	 * @param params
	 *            Conjunt de paràmetres que conformen la funció
	 */
	public FEquals(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
	public FEquals(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	public Object execOperation(List<Object> params) {
		// Operands of different classes yield null rather than false: Float 1.0 against String '1'
		// gives null, while two Strings compare case-sensitively, so 'a' and 'A' give false.
		if(params.get(0).getClass() != params.get(1).getClass()) return null;
		return (params.get(0)).equals(params.get(1));
	}

	/**
	 * Boolean alone is offered only when the other operand is already typed Boolean; a null or
	 * non-Boolean partner type falls through to Float, String, Boolean and List.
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
		return new FEquals(parent);
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getFunctionName() {
		return "Equals"; //$NON-NLS-1$
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FEQUALS;
	}

	@Override
	public Class getNeededType(int pos) {
		// pos is ignored: a Boolean-typed parameter on either side makes Boolean the needed type
		// for every position, otherwise String.
		if (getParameter(0) != null && (getParameter(0).getType() != null && getParameter(0).getType().equals(Boolean.class))
				|| (getParameter(1) != null && (getParameter(1).getType() != null && getParameter(1).getType().equals(Boolean.class)))) {
			return Boolean.class;
		}
		return String.class;
	}
	
	@Override
	public String getDescription() {
		return "("+vParameters.get(0).getDescription()+" "+"="+" "+vParameters.get(1).getDescription()+")";
	}
}
