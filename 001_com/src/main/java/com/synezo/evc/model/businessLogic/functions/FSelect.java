package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;

public class FSelect extends FData {

  /**
   * The constructor method. Receives a parent parameter of the AbstractFunction type. This
   * is the AbstractFunction in which this parameter is inserted. It has to receive a vector
   * containing the parameters that other AbstractFunctions have. It has to prepare all the
   * parameters to be able to be executed
   * 
   * @param parent the parent AbstractFunction
   * @param params vector with the function params if it's a nested function.
   */
  public FSelect(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  /**
   * The constructor method.
   * 
   * @param parent the parent AbstractFunction
   */
  public FSelect(AbstractFunction parent) {
    super();
    this.parent = parent;
  }
  
  /**
   * This method is used to exec the AbstractFunction. The second parameter is not
   * evaluated here; it is kept as an expression to be evaluated for each instance.
   * 
   * @param boi the BusinessObjectInstance
   * @return The result of the operation.
   */
  @Override
  public Object exec(BusinessObjectInstance boi) {
    // Overrides exec so the second parameter can stay unevaluated. It must run once per instance,
    // not once against boi.
    List<Object> parameters = new ArrayList<Object>(getParameters().size());
    Object parameter1 = getParameters().get(0).exec(boi);
    // Rejects anything but a list made only of BusinessObjectInstance. An empty list passes and
    // yields an empty result.
    parameter1 = processParameter(parameter1, 0);
    if (parameter1 == null)
      return null;
    parameters.add(parameter1);

    // The second parameter is passed as the expression itself, not its value.
    Object parameter2 = processParameter(getParameter(1), 1);
    if (parameter2 == null)
      return null;
    parameters.add(parameter2);

    return execOperation(parameters);

  }
  
  /**
   * Evaluates the expression given as second parameter for every instance of the list given
   * as first parameter.
   * 
   * @param parameters list containing the instances and the expression.
   * @return the list with the value of the expression for each instance
   */
  @Override
  protected Object execOperation(List<Object> parameters) {
    List<BusinessObjectInstance> boiListIn = (List<BusinessObjectInstance>) parameters.get(0);

    List<Object> boiListOut = new ArrayList<Object>();
    for (BusinessObjectInstance boi : boiListIn) {
      // Checked inside the loop, so an empty list returns an empty list even when this parameter
      // is not an expression.
      if (!(parameters.get(1) instanceof AbstractExpressionItem)) {
        return null;
      }

      if ((AbstractExpressionItem) parameters.get(1) != null) {
        Object value = ((AbstractExpressionItem) parameters.get(1)).exec(boi);
        // Boolean-typed expressions go through processToBoolean. All other types go through
        // processToString, so Float values also come out via processToString.
        if (((AbstractExpressionItem) parameters.get(1)).getType().equals(Boolean.class)) {
          value = processToBoolean(value);
        } else {
          value = processToString(value);
        }
        // The output keeps the order of the input instances.
        boiListOut.add(value);
      }
    }
    return boiListOut;
  }

  @Override
  protected Object processParameter(Object param, int pos) {
    Object aux = null;
    // Only positions 0 and 1 are valid; any other position returns null, which makes exec return
    // null.
    if (pos == 0) {
      if (param instanceof List) {
        for (Object obj : (List) param) {
          if (!(obj instanceof BusinessObjectInstance)) {
            return null;
          }
        }
        aux = param;
      }
    } else if (pos == 1) {
      aux = param;
    } else {
      return null;
    }
    return aux;
  }

  /**
   * This method returns a new FSelect instance with the same parent as this one. It is used
   * to implement independent copy&paste of functions.
   * 
   * @return a new FSelect with the same parent.
   */
  @Override
  protected AbstractFunction getFunctionClone() {
    return new FSelect(parent);
  }

  @Override
  public String getFunctionName() {
    return "Select";
  }

  @Override
  public Object getType() {
    return List.class;
  }

  @Override
  public List<Class> getCompatibleTypes(int pos) {
    List<Class> lc = new ArrayList<Class>();
    // Position 0 takes the instance list. Other positions take the per-instance expression.
    if (pos == 0) {
      lc.add(List.class);
    } else {
      lc.add(String.class);
      lc.add(Boolean.class);
      lc.add(Float.class);
    }
    return lc;
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FSELECT;
  }

  @Override
  public String getDescription() {
    return "select(" + vParameters.get(0).getDescription() + ", "
        + vParameters.get(1).getDescription() + ")";
  }
}
