/*
 * Resets a paged grid to its first page. execOperation casts the first parameter value to GridView
 * and sets its current page to 0. It produces no value, so both its result and getType are null.
 * getName reports the function name.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FPaginationData;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

/**
 * Classe que representa la funció de FirstPage
 *
 */
public class FFirstPage extends FPaginationData {

	/**
	 * Constructor de la classe
	 * 
	 * @param parent
	 * @param params
	 */
	public FFirstPage(AbstractFunction parent, List<AbstractExpressionItem> params) {
		this.parent = parent;
		for (int i = 0; i < params.size(); i++) {
			AbstractExpressionItem item = params.get(i);
			addParameter(i, item);
		}
	}

	/**
	 * Constructor de la classe
	 * 
	 * @param parent
	 */
	public FFirstPage(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	protected Object execOperation(List<Object> params) {
		((GridView)params.get(0)).setCurrentPage(0);
		return null;
	}

	@Override
	protected AbstractFunction getFunctionClone() {
		// The clone keeps only the parent; no parameters are passed to it.
		return new FFirstPage(parent);
	}

	@Override
	public String getFunctionName() {
		return "FirstPage"; // $NON-NLS-1$
	}

	@Override
	public String getName() {
		return getFunctionName();
	}

	@Override
	public Object getType() {
		return null;
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FFIRSTPAGE;
	}
	
	@Override
	public String getDescription() {
		// Only the first parameter appears in the description, as firstPage(...) around its own
		// description.
		return "firstPage("+vParameters.get(0).getDescription()+")";
	}
}
