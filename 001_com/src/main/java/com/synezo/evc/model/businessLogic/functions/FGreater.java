/*
 * Compares two operands with 'greater than', working either on numbers or on dates parsed from
 * text. processParameter turns each operand into a Float or a Date, or into null when it can be
 * neither. execOperation then compares only pairs of the same kind. Mixed pairs, such as a number
 * against a date, yield null rather than false.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FComparator;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.util.datamanage.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FGreater extends FComparator {

	/**
	 * Constructor del mètode
	 * 
	 * @param parent
	 *            Parent que contindrà la funció
	 * @param params
	 *            Conjunt de paràmetres que conformen la funció
	 */
	public FGreater(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
	public FGreater(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	public Object execOperation(List<Object> params) {

		// For example, '10' and '9.5' become 10.0 and 9.5 and give true; equal values give false.
		if (params.get(0) instanceof Float && params.get(1) instanceof Float) {
			if (((Float) params.get(0)).floatValue() > ((Float) params.get(1)).floatValue()) {
				return true;
			} else {
				return false;
			}
		} else if (params.get(0) instanceof Date && params.get(1) instanceof Date) {
			// Dates compare by instant: true only when the first is strictly later.
			return ((Date) params.get(0)).after((Date) params.get(1));
		} else {
			return null;
		}
	}

	@Override
	protected Object processParameter(Object param, int pos) {

		Object result = null;

		if (param instanceof String) {
			result = processToFloat(param);
			// Text that is not a number is tried as a date, first with the time of day and then as
			// a date only.
			if (result == null) {

				String dateText = new String((String) param);
				SimpleDateFormat formatoDelTexto1;
				SimpleDateFormat formatoDelTexto2;
				formatoDelTexto1 = new SimpleDateFormat("MM/dd/yyyy");
				formatoDelTexto2 = new SimpleDateFormat("MM/dd/yyyy HH:mm");
				Date fetxa = null;
				try {

					// The pattern with time goes first because parse reads only a prefix, so the
					// date-only pattern would accept text that has a time and drop the time.
					fetxa = formatoDelTexto2.parse(dateText);
				} catch (ParseException ex) {
					try {
						fetxa = formatoDelTexto1.parse(dateText);
					} catch (ParseException ex2) {
						result = null;
					}

				}
				// If neither pattern parses, fetxa is still null, and so is the result.
				result = fetxa;
			}

		} else if (param instanceof Float) {
			result = (Float) param;
		} else if (param instanceof List<?>) {
			try {
				// Only a one-element list is converted, through processToFloat; other sizes, or
				// any exception thrown, give null.
				if (((List<?>) param).size() == 1) {
					StringUtils.getStringFromList((List<?>) param);
					result = processToFloat(param);
				} else
					result = null;
			} catch (Exception ex) {
				result = null;
			}
		} else
			return null;
		return result;
	}

	@Override
	public AbstractFunction getFunctionClone() {
		return new FGreater(parent);
	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public String getFunctionName() {
		return "Greater"; //$NON-NLS-1$
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FGREATER;
	}

	@Override
	public String getDescription() {
		return "("+vParameters.get(0).getDescription()+" "+">"+" "+vParameters.get(1).getDescription()+")";
	}
}
