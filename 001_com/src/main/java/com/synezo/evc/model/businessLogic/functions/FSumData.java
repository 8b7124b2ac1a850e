package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;

public class FSumData extends FData {
  
  /**
   * The constructor method. Receives a parent parameter of the AbstractFunction type. This
   * is the AbstractFunction in which this parameter is inserted. It has to receive a vector
   * containing the parameters that other AbstractFunctions have. It has to prepare all the
   * parameters to be able to be executed
   * 
   * @param parent the parent AbstractFunction
   * @param params vector with the function params if it's a nested function.
   */
  public FSumData(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
  public FSumData(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  @Override
  public Object exec(BusinessObjectInstance boi) {
    List<Object> parameters = new ArrayList<Object>(getParameters().size());
    // Unlike FSelect, the list elements are not checked before use, so every element must be a
    // BusinessObjectInstance.
    Object parameter1 = getParameters().get(0).exec(boi);
    // A null list makes the whole sum null.
    if (parameter1 == null)
      return null;
    parameters.add(parameter1);
    // The second parameter stays an expression, evaluated for each instance
    parameters.add(getParameter(1));
    return execOperation(parameters);
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    List<BusinessObjectInstance> boiListIn = (List<BusinessObjectInstance>) parameters.get(0);
    // An empty list, or no expression, sums to 0.
    Float aux = 0f;
    for (BusinessObjectInstance boi : boiListIn) {
      if ((AbstractExpressionItem) parameters.get(1) != null) {
        Object value = ((AbstractExpressionItem) parameters.get(1)).exec(boi);
        value = convertToNumber(value);
        // If any single value fails to convert, the whole result is null, not a partial sum.
        // Values 1.5 and 2.5 give 4.0.
        if (value != null) {
          // Converted values that are not Float are skipped without error.
          if (value instanceof Float) {
            aux += (Float) value;
          }
        } else {
          return null;
        }
      }
    }
    return aux;
  }

  /**
   * This method returns a new FSumData instance with the same parent as this one. It is
   * used to implement independent copy&paste of functions.
   * 
   * @return a new FSumData with the same parent.
   */
  @Override
  protected AbstractFunction getFunctionClone() {
    return new FSumData(parent);
  }

  @Override
  public String getFunctionName() {
    return "SumData";
  }

  @Override
  public Object getType() {
    return Float.class;
  }
  
  @Override
  public List<Class> getCompatibleTypes(int pos) {
    // Every position accepts the same types, for the list and the expression alike.
    List<Class> lc = new ArrayList<Class>();
    lc.add(List.class);
    lc.add(String.class);
    lc.add(Float.class);
    return lc;
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FSUMDATA;
  }

  @Override
  public String getDescription() {
    return "sum(" + vParameters.get(0).getDescription() + ", "
        + vParameters.get(1).getDescription() + ")";
  }
}
