/*
 * Collects the distinct non-null values of one attribute across a list of business object
 * instances. exec evaluates the first parameter against the given instance to obtain the list. It
 * hands the second parameter to processParameter as the expression item itself, not as an
 * evaluated result, so the attribute that item refers to can be extracted. If either step yields
 * null, the whole call returns null. Otherwise execOperation walks the list and returns the
 * collected values as a List of String.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.interfaces.IFormItem;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessLogic.values.ObjectAttributeExpressionValue;
import com.synezo.evc.model.businessObjects.AttributeInstance;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.ObjectAttribute;

import java.util.ArrayList;
import java.util.List;

public class FDistinctData extends FData {

	/**
	 * Constructor de la classe
	 * 
	 * @param parent
	 * @param params
	 */
	public FDistinctData(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
	public FDistinctData(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	public Object exec(BusinessObjectInstance boi) {

		List<Object> parameters = new ArrayList<Object>(this.getParameters().size());
		// Only the first parameter is executed, and its result must be a list made up entirely of
		// instances.
		Object processed = processParameter(this.getParameters().get(0).exec(boi), 0);

		if (processed == null)
			return null;
		else
			parameters.add(processed);

		// The second parameter is inspected unevaluated, because what is wanted is the attribute
		// it points at, not a value.
		processed = processParameter(this.getParameter(1), 1);

		if (processed == null)
			return null;
		else
			parameters.add(processed);

		return execOperation(parameters);
	}

	/* 
	 * Object[0] -> List<BusinessObjectInstance>
	 * Object[1] -> ObjectAttribute
	 * 
	 * @return List<String>
	 * */
	@SuppressWarnings("unchecked")
	@Override
	protected Object execOperation(List<Object> params) {
		List<BusinessObjectInstance> boiListIn = (List<BusinessObjectInstance>) params.get(0);
		List<String> boiListOut = new ArrayList<String>();

		// Values keep their first-seen order and are compared with String equals, so 'A', 'B',
		// 'A', null gives ['A', 'B'], while 'a' and 'A' are both kept.
		for (BusinessObjectInstance boi : boiListIn) {
			AttributeInstance instance = boi.getObjectAttributeInstance((ObjectAttribute) params.get(1));
			String value = instance.getValue();
			if (value!=null) {
				if (!boiListOut.contains(value)) {
					boiListOut.add(value);
				}
			}
		}
		return boiListOut;
	}

	@Override
	protected Object processParameter(Object param, int pos) {

		Object result = null;
		if (pos == 0) {
			// A list is accepted only if every element is a BusinessObjectInstance; an empty list
			// passes unchanged, and a single element of another kind makes the result null.
			if (param instanceof List<?>) {
				result = param;
				for (Object ob : (List<?>) param)
					if (ob instanceof BusinessObjectInstance) {
						result = param;
					} else {
						result = null;
						break;
					}
			} else
				result = null;

		} else if (pos == 1) {
			// The attribute comes either directly from an attribute value, or from a mutable value
			// whose holder is a form item bound to a non-null attribute; anything else gives null,
			// and exec then returns null.
			if (param instanceof ObjectAttributeExpressionValue) {
				result = ((ObjectAttributeExpressionValue) param).getObjectAttribute();

			} 
			
			else if ((param instanceof MutableExpressionValue) && (((MutableExpressionValue) param).getMutableValue().getHolder() instanceof IFormItem)
				&& (((IFormItem) ((MutableExpressionValue) param).getMutableValue().getHolder()).getObjectAttribute() != null)) {

				result = ((IFormItem) ((MutableExpressionValue) param).getMutableValue().getHolder()).getObjectAttribute();
			} 
			else {
				result = null;
			}
		} else {
			result = null;
		}

		return result;
	}

	@Override
	protected AbstractFunction getFunctionClone() {
		return new FDistinctData(parent);
	}

	@Override
	public String getFunctionName() {
		return "Distinct";
	}

	@Override
	public Object getType() {
		return List.class;
	}

	@Override
	public List<Class> getCompatibleTypes(int position) {
		ArrayList<Class> types = new ArrayList<Class>();
		// The first slot takes a list; every other slot is offered String.
		if (position == 0) {
			types.add(List.class);
		} else {
			types.add(String.class);
		}
		return types;
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FDISTINCTDATA;
	}

	@Override
	public String getDescription() {
		return "distinct("+vParameters.get(0).getDescription()+", "+vParameters.get(1).getDescription()+")";
	}
}
