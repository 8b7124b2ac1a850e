/*
 * Stands for an undefined expression slot. It reserves two parameter positions, but every
 * evaluation, processing, type and compatibility query returns null. Its description is the text
 * that mainWindow returns for the key blUndefined.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;
import java.util.Vector;

/**
 * Classe pel mètode Empty
 * 
 */
public class FEmpty extends AbstractFunction {

	/**
	 * Constructor de la classe
	 * 
	 * @param parent
	 *            Parent que conté la funció
	 */
	public FEmpty(AbstractFunction parent) {
		// This constructor sets the parent through setParent and builds its own parameter vector
		// sized by numParams, which is 2.
		setParent(parent);
		this.numParams = 2;
		vParameters = new Vector<AbstractExpressionItem>(numParams);
	}

	@Override
	public Object getType() {
		return null;
	}
	
	public AbstractExpressionItem parseCorrectness() {
		return null;
	}

	@Override
	public AbstractFunction getFunctionClone() {
		// The clone is another empty function under the same parent.
		return new FEmpty(parent);
	}

	@Override
	public String getId() {
		return null;
	}
	@Override
	protected AbstractExpressionItem checkCompatibility(Vector<AbstractExpressionItem> listParams) {
		return null;
	}


	@Override
	protected Object execOperation(List<Object> params) {
		return null;
	}

	@Override
	protected Object processParameter(Object param, int pos) {
		return null;
	}

	@Override
	public String getFunctionName() {
		return "Empty"; //$NON-NLS-1$
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FEMPTY;
	}

	@Override
	public Class getNeededType(int pos) {
		return null;
	}
	
	@Override
	public String getDescription() {
		return mainWindow.getString("blUndefined");
	}
}
