/*
 * Base for function nodes of the expression tree, holding the parameters in a Vector and linking
 * each one to this function as its parent. exec evaluates every parameter against a business
 * object instance, converts each result to the type the subclass asks for through getNeededType,
 * and hands the converted list to execOperation; a null at any stage makes the whole call return
 * null. parseCorrectness reports the first faulty subexpression, checking parameters depth-first
 * before matching their types against getCompatibleTypes. The remaining methods edit the parameter
 * list in place and deep-copy the function.
 */
package com.synezo.evc.model.businessLogic;

import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.util.conversion.NumberConversion;
import com.synezo.util.datamanage.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class AbstractFunction extends AbstractExpressionItem {

	public static final String ID_GENERAL = "general";
	public static final String ID_TEXT = "text";
	public static final String ID_COLLECTIONS = "collections";

	/**
	 * A contain with the parameters of the function
	 */
	protected Vector<AbstractExpressionItem> vParameters;

	/**
	 * Stored and returned as set; nothing here ties it to the size of vParameters.
	 */
	protected int numParams;

	/**
	 * AbstractExpressionItem parent, when change it's parent needs to request
	 * change in order to keep in the correct location in the Abstract Syntactic
	 * Tree
	 */
	protected AbstractFunction parent;
	
	
	/**
	 * Adopts the given Vector itself rather than a copy and makes this function the parent of
	 * every entry.
	 */
	public void setParameters(Vector<AbstractExpressionItem> params)
	{
		this.vParameters = params;
		for (AbstractExpressionItem param : vParameters)
		{
			param.setParent(this);
		}
	}
	
	
	public Vector<AbstractExpressionItem> getParameters()
	{
		return vParameters;
	}
	
	/**
	 * Does not set the parameter's parent; callers do that themselves, as getClone does before
	 * calling it.
	 */
	public void addParameter(int index, AbstractExpressionItem param)
	{
		vParameters.add(index, param);
	}
	

	/**
	 * Replace a parameter of the function for other
	 * 
	 * @param param1
	 * @param param2
	 */
	public void replaceParameters(AbstractExpressionItem param1, AbstractExpressionItem param2) {
		// param1 must be in the list, since indexOf returns -1 otherwise and remove(-1) throws.
		// The new item takes the old one's slot, so in [a, b, c] replacing b with x gives [a, x,
		// c].
		param2.setParent(this);

		int pos = vParameters.indexOf(param1);
		vParameters.remove(pos);

		vParameters.add(pos, param2);
	}

	/**
	 * Switch two parameters of the function
	 * 
	 * @param param1
	 * @param param2
	 */
	public void switchParameters(AbstractExpressionItem param1, AbstractExpressionItem param2) {
		// Each remove is followed by an add at the same index, so the size never changes and both
		// positions stay valid: with [a, b, c], switching a and c gives pos 0 and pos2 2, then [c,
		// b, c] after the first pair and [c, b, a] after the second. Both items must be present.
		int pos = vParameters.indexOf(param1);
		int pos2 = vParameters.indexOf(param2);

		vParameters.remove(pos);
		vParameters.add(pos, param2);

		vParameters.remove(pos2);
		vParameters.add(pos2, param1);
	}

	/**
	 * Replace the current function for the parameter
	 * 
	 * @param function
	 */
	public void replaceFunction(AbstractFunction function) {
		// The new function takes this one's slot in the parent's parameter list and adopts this
		// function's parameter Vector, which both objects then share; for a root function with a
		// null parent only the parameters are handed over.
		function.setParent(this.parent);

		if (this.parent != null) {
			int pos = this.parent.getParameters().indexOf(this);
			this.parent.getParameters().remove(pos);
			this.parent.getParameters().add(pos, function);
		}

		function.setParameters(this.vParameters);
		for (AbstractExpressionItem param : vParameters) {
			param.setParent(function);
		}
	}

	/**
	 * Remove a parameter of the function
	 * 
	 * @param param
	 */
	public void removeParameter(AbstractExpressionItem param) {
		// Removes the first entry equal to param; the list is left as it is when param is absent.
		vParameters.remove(param);
	}

	/**
	 * Remove all parameters of the function
	 */
	public void removeParameters() {
		vParameters.clear();
	}

	@Override
	public void setParent(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	public AbstractFunction getParent() {
		return this.parent;
	}

	public int getNumParams() {
		return numParams;
	}

	public void setNumParams(int numParams) {
		this.numParams = numParams;
	}

	public int getParameterIndex(AbstractExpressionItem param) {
		return this.vParameters.indexOf(param);
	}

	@Override
	public AbstractExpressionItem parseCorrectness(boolean restrictive) {
		List<Object> listTypes = new ArrayList<Object>();
		Object type;

		for (AbstractExpressionItem parameter : getParameters()) {
			// The first parameter that reports an error ends the check and its result is returned,
			// so errors deeper in the tree are found before this function's own type check runs.
			if (parameter.parseCorrectness(restrictive) != null)
				return parameter.parseCorrectness(restrictive);

			type = parameter.getType();
			listTypes.add(type);

		} // END for

		return checkCompatibility(getParameters());
	}

	@Override
	public Object exec(BusinessObjectInstance boi) {

		// 1. parameter exec
		List<Object> parameters = new ArrayList<Object>(getParameters().size());

		// for each parameter of the function
		for (int n = 0; n < getParameters().size(); n++) {
			// Parameters run in order and a null result stops at once, so the parameters after it
			// are never executed.
			Object o = getParameters().get(n).exec(boi);

			if (o == null)
				return null;

			parameters.add(o);
		}

		// 2. parameter preprocessing

		// for each parameter preprocessing it
		for (int n = 0; n < parameters.size(); n++) {
			// Each converted value replaces the raw one at the same index; a value that cannot be
			// converted to the needed type makes the whole function return null.
			Object o = processParameter(parameters.get(n), n);
			if (o == null)
				return null;

			parameters.remove(n);
			parameters.add(n, o);
		}

		// 3. function execution
		return execOperation(parameters);

	}

	public AbstractExpressionItem getParameter(int index) {
		return this.vParameters.get(index);
	}

	@Override
	public void addExpressionReferences() {
		for (AbstractExpressionItem parameter : getParameters()) {
			parameter.addExpressionReferences();
		}
	}

	@Override
	public void removeExpressionReferences() {
		for (AbstractExpressionItem parameter : getParameters()) {
			parameter.removeExpressionReferences();
		}
	}

	@Override
	public AbstractFunction getClone() {

		// getFunctionClone must supply an instance whose parameter Vector exists, because
		// addParameter inserts into it; each parameter is cloned deeply, pointed at the new
		// function and placed at its original index.
		AbstractFunction function = getFunctionClone();

		for (int i = 0; i < getParameters().size(); i++) {
			AbstractExpressionItem clone = getParameters().get(i).getClone();
			clone.setParent(function);
			function.addParameter(i, clone);
		}

		return function;
	}

	protected String removeZero(String f) {

		// Drops a single trailing zero decimal, so "3.0" becomes "3", while "3.5" and "3.05" come
		// back unchanged.
		String[] portions = f.split("\\.");
		if ((portions.length == 2) && (portions[1].length() == 1)) {
			if (portions[1].equals("0"))
				return portions[0];
		}

		return f;
	}

	public List<Class> getCompatibleTypes(int position) {
		List<Class> types = new ArrayList<Class>();

		// By default every position accepts only the function's own return type.
		types.add((Class) getType());

		return types;
	}

	protected AbstractExpressionItem checkCompatibility(
			Vector<AbstractExpressionItem> listParams) {
		if (listParams.isEmpty())
			return null;

		Object type;
		// Parameters whose type is null are skipped; the first one whose type is not in
		// getCompatibleTypes for its position is returned as the faulty item, and null means every
		// checked type matched. An empty list gives null at once.
		for (int i = 0; i < listParams.size(); i++) {
			type = listParams.get(i).getType();
			if (type != null) {
				Iterator topLevel = getCompatibleTypes(i).iterator();
				Class clazz;
				boolean compatible = false;
				while (topLevel.hasNext()) {
					clazz = (Class) topLevel.next();
					if (type.equals(clazz))
						compatible = true;
				}

				if (!compatible)
					return listParams.get(i);
			}

		}

		return null;
	}

	protected Object processParameter(Object param, int pos) {
		Object result = null;
		Object paramToProcess = new Object();

		// A single-element list is unwrapped first, so ["5"] is converted like "5". A needed type
		// of null passes the value through unchanged, and a needed type other than the five
		// handled below leaves the result null.
		if ((param instanceof List) && (((List<?>) param).size() == 1)) {
			paramToProcess = ((List) param).get(0);
		} else
			paramToProcess = param;

		// eval an empty case
		if (this.getNeededType(pos) == null) {
			result = paramToProcess;
		} 
		// Parameter processing. getNeededType --> parameter needed type
		// paramToProcess --> processed parameter to the needed type, if it's
		// null means the parametera can't be converted to the needed one. If
		// that's the case, the processParamer will return null
		else if (this.getNeededType(pos).equals(String.class)) {
			result = processToString(paramToProcess);
		} else if (this.getNeededType(pos).equals(Float.class)) {
			result = processToFloat(paramToProcess);
		} else if (this.getNeededType(pos).equals(Integer.class)) {
			result = processToInt(paramToProcess);
		} else if (this.getNeededType(pos).equals(Boolean.class)) {
			result = processToBoolean(paramToProcess);
		} else if (this.getNeededType(pos).equals(List.class)) {
			result = processToList(paramToProcess);
		}

		return result;
	}
	
	
	protected String processToString(Object param)
	{
		String result = null;
		
		// Strings pass through, floats are printed without a trailing ".0" and lists are joined by
		// StringUtils; any other type, such as Boolean, gives null.
		if (param instanceof String)
			result = (String) param;
		else if (param instanceof Float)
		{
			String temp = Float.toString(((Float) param).floatValue());
			result = removeZero(temp);
		}
		else if (param instanceof List)
			result = StringUtils.getStringFromList((List) param);
		
		return result;
	}
	
	protected Float processToFloat(Object param)
	{
		Float result = null;
		
		// Lists convert only when they hold exactly one element, and any exception thrown while
		// converting a list becomes null.
		if (param instanceof String)
		{
			String sParam = (String) param;

			result = NumberConversion.parseFloat(sParam);
		}
		else if (param instanceof Float)
		{
			result = (Float) param;
		}
		else if (param instanceof List)
		{			
			try
			{
				if (((List) param).size() == 1)
				{
					String text = StringUtils.getStringFromList((List) param);
					result = NumberConversion.parseFloat(text);
				}
				else
					result = null;
			}
			catch (Exception e)
			{
				result = null;
			}
		}
	
		return result;
	}
	
	private Integer processToInt(Object param)
	{
		Integer result = null;
		// A Float is truncated toward zero by intValue, so 3.9 gives 3 and -3.9 gives -3; lists
		// and Integer objects give null.
		if (param instanceof String)
		{
			try
			{
				String text = new String((String) param);
				result = NumberConversion.parseInteger(text);
			} catch (Exception e)
			{
				result = null;
			}
		}
		else if (param instanceof Float)
		{
			result = ((Float)param).intValue();
		}
		
		return result;
	}
	
	protected Boolean processToBoolean(Object param)
	{
		Boolean result = null;
		if (param instanceof String)
		{
			try
			{
				// Boolean.parseBoolean yields true only for "true" in any letter case; any other
				// string, such as "yes", yields false rather than null.
				result = Boolean.parseBoolean((String)param);
			}
			catch (Exception e)
			{
				result = null;
			}
		}
		else if (param instanceof Boolean)
		{
			result = (Boolean) param;
		}
		
		return result;
	}
	
	private List processToList(Object param)
	{
		List result = null;
		
		// Wraps the parameter into a list
		if (param instanceof String)
		{
			result = new ArrayList();
			if (((String)param).length() != 0)
				result.add((String)param);
		}
		else if (param instanceof Float)
		{
			result = new ArrayList();
			result.add(Float.toString(((Float)param).floatValue()));
		}
		else if (param instanceof BusinessObjectInstance)
		{
			result = new ArrayList();
			result.add(param);
		}
		else if (param instanceof List)
			result = (List)param;
		
		return result;
	}
	
	
	/**
	 * Must return a fresh instance of the concrete function whose parameter list getClone can
	 * insert into.
	 */
	protected abstract AbstractFunction getFunctionClone();
	
	/**
	 * Receives the converted parameters in their original order; exec has already returned null if
	 * any of them was null.
	 */
	protected abstract Object execOperation(List<Object> parameters);
	
	/**
	 * Type the value at this position must be converted to before execOperation runs; null means
	 * the value is passed on as it is.
	 */
	public abstract Class getNeededType(int pos);

	public abstract String getFunctionName();
	
	public abstract FunctionType getFunctionType();
	

}
