/*
 * Keeps the business object instances of a list that satisfy a per-instance condition, preserving
 * their input order. exec evaluates only the first parameter, which must be a list of instances,
 * and passes the second parameter unevaluated so execOperation can inspect what kind of item it
 * is. Some items are run as a Boolean test per instance: a mutable value held by a radio-button
 * data view, one held by a Boolean attribute form styled as a check box, and any item that is not
 * an AbstractValue. Any other AbstractValue is treated as search text and matched against all
 * attribute values of each instance.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.RadioButtonDataView;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessLogic.values.MutableExpressionValue;
import com.synezo.evc.model.businessObjects.AttributeInstance;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.ObjectAttribute;
import com.synezo.evc.model.businessObjects.style.CheckBox;
import com.synezo.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Classe que representa la funció de Filtre
 * 
 */
public class FFilter extends FData {
	// Els caracters especials que sascapa per aquesta expresió regular
	private static char[] escapeChars = new char[] { '/', '.', '*', '+', '?', '|', '(', ')', '[', ']', '{', '}', '\\', '$', '^' };

	/**
	 * Constructor de la classe
	 * 
	 * @param parent
	 * @param params
	 */
	public FFilter(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
	public FFilter(AbstractFunction parent) {
		this.parent = parent;
	}

	@Override
	public Object exec(BusinessObjectInstance boi) {
		List<Object> parameters = new ArrayList<Object>(this.getParameters().size());
		// A null result or a list that is not made only of instances ends the call with null.
		Object o = processParameter(getParameters().get(0).exec(boi), 0);
		if (o == null)
			return null;
		parameters.add(o);

		parameters.add(getParameter(1)); // Afegim la expressió

		return execOperation(parameters);
	}

	/**
	 * Retorna una List amb els bo's que compleixen el filtre, a partir d'una
	 * List de bo's.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	protected Object execOperation(List<Object> params) {
		List<BusinessObjectInstance> boiListIn = (List<BusinessObjectInstance>) params.get(0);
		List<BusinessObjectInstance> boiListOut = new ArrayList<BusinessObjectInstance>();

		// Radio-button views and check-box Boolean forms are also AbstractValues, so this test
		// must come before the AbstractValue branch or they would be treated as search text.
		if (params.get(1) instanceof AbstractValue && (AbstractValue) params.get(1) instanceof MutableExpressionValue
				&& (((MutableExpressionValue) (AbstractValue) params.get(1)).getMutableValue().getHolder() instanceof RadioButtonDataView || (((MutableExpressionValue) (AbstractValue) params
						.get(1)).getMutableValue().getHolder() instanceof AttributeForm
						&& (((AttributeForm) ((MutableExpressionValue) (AbstractValue) params.get(1)).getMutableValue().getHolder()).getAttType() instanceof com.synezo.evc.model.businessObjects.Boolean && (((AttributeForm) ((MutableExpressionValue) (AbstractValue) params
						.get(1)).getMutableValue().getHolder()).getStyle() instanceof CheckBox))))) {
			boiListOut = execBooleanFilter(params, boiListIn);

		}

		else if (params.get(1) instanceof AbstractValue) {

			boiListOut = execTextFilter(params, boiListIn);

		}

		else {
			// Items that are not AbstractValues are evaluated per instance as Boolean conditions.
			boiListOut = execBooleanFilter(params, boiListIn);
		}

		return boiListOut;
	}

	private List<BusinessObjectInstance> execTextFilter(List<Object> params, List<BusinessObjectInstance> boiListIn) {
		List<BusinessObjectInstance> boiListOut = new ArrayList<BusinessObjectInstance>();
		Matcher match;
		for (BusinessObjectInstance boi : boiListIn) {
			if ((AbstractExpressionItem) params.get(1) != null) {
				String newSearch = "";
				boolean isEscapeChar = false;
				// The search text is evaluated against each instance, so the escaping and the
				// pattern are rebuilt on every iteration.
				String searchValue = processToString(((AbstractValue) params.get(1)).exec(boi));

				// Evaluem cada carácter per si hem de posar barres de
				// escapament per no forçar l'aparició dels caracters especials

				for (char c : searchValue.toCharArray()) {
					// Each character found in escapeChars gets a backslash so it matches
					// literally, e.g. '.' becomes '\.'.
					isEscapeChar = false;

					for (char escapeChar : escapeChars) {
						if (c == escapeChar) {
							newSearch += "\\" + Character.toString(escapeChar);
							isEscapeChar = true;
							break;
						}
					}
					if (!isEscapeChar)
						newSearch += Character.toString(c);

				}

				// Words separated by single spaces become separate terms; each must occur
				// somewhere in the same attribute value, in any order.
				String[] newSearchValues = newSearch.split(" ");

				// For the search text 'a.b c', the words are 'a\.b' and 'c', giving
				// ^(?=.*?a\.b)(?=.*?c)(?=.*?).*$; the trailing empty lookahead left by the loop
				// matches anything.
				StringBuilder patternExp = new StringBuilder("^(?=.*?");

				for (String s : newSearchValues) {
					patternExp.append(s);
					patternExp.append(")(?=.*?");
				}

				patternExp.append(").*$");

				// Matching ignores case, so the term 'foo' finds 'Foo bar'.
				Pattern searchPattern = Pattern.compile(patternExp.toString(), Pattern.CASE_INSENSITIVE);

				// An instance is kept as soon as one attribute value matches, and the search stops
				// there so the instance is added only once; null values are skipped.
				for (Pair<ObjectAttribute, AttributeInstance> attInstance : boi.getListAttributeInstances()) {
					String s = attInstance.second.getValue();
					if (s == null)
						continue;

					match = searchPattern.matcher(s);

					if (match.lookingAt()) {
						boiListOut.add(boi);
						break;
					}
				}
			}
		}
		return boiListOut;
	}

	private List<BusinessObjectInstance> execBooleanFilter(List<Object> params, List<BusinessObjectInstance> boiListIn) {
		List<BusinessObjectInstance> boiListOut = new ArrayList<BusinessObjectInstance>();
		for (BusinessObjectInstance boi : boiListIn) {

			if ((AbstractExpressionItem) params.get(1) != null) {

				Object value = ((AbstractExpressionItem) params.get(1)).exec(boi);
				// Anything that convertToBoolean does not turn into Boolean true, including null,
				// leaves the instance out.
				value = convertToBoolean(value);

				if (value instanceof Boolean && (Boolean) value)
					boiListOut.add(boi);
			}

		}

		return boiListOut;
	}

	@Override
	protected Object processParameter(Object param, int pos) {

		Object result = null;
		if (pos == 0) {
			// A list passes only if all its elements are instances; an empty list passes
			// unchanged.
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
			// The condition is never processed here, because exec hands it to execOperation as it
			// is.
			result = null;
		} else {
			result = null;
		}

		return result;

	}

	@Override
	protected AbstractFunction getFunctionClone() {
		return new FFilter(parent);
	}

	@Override
	public String getFunctionName() {
		return "Filter"; // $NON-NLS-1$
	}

	@Override
	public Object getType() {
		return List.class;
	}

	@Override
	public List<Class> getCompatibleTypes(int position) {
		ArrayList<Class> types = new ArrayList<Class>();
		// The list slot takes only List; the condition slot accepts List, Boolean or String.
		if (position == 0) {
			types.add(List.class);
		} else {
			types.add(List.class);
			types.add(Boolean.class);
			types.add(String.class);
		}
		return types;
	}

	@Override
	public FunctionType getFunctionType() {
		return FunctionType.FFILTER;
	}

	@Override
	public String getDescription() {
		return "filter("+vParameters.get(0).getDescription()+", "+vParameters.get(1).getDescription()+")";
	}
}
