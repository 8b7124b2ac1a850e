package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;

public class FRemoveFrom extends FData {

  /**
   * The constructor method. Receives a parent parameter of the AbstractFunction type. This
   * is the AbstractFunction in which this parameter is inserted. It has to receive a vector
   * containing the parameters that other AbstractFunctions have. It has to prepare all the
   * parameters to be able to be executed
   * 
   * @param parent the parent AbstractFunction
   * @param params vector with the function params if it's a nested function.
   */
  public FRemoveFrom(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
  public FRemoveFrom(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  /**
   * Removes the elements of the second list from a copy of the first one. Business object
   * instances are only removed when both lists hold instances of the same business object.
   * 
   * @param parameters list containing the two lists.
   * @return a new list with the remaining elements
   */
  @Override
  protected Object execOperation(List<Object> parameters) {
    List boiListOne = (List) parameters.get(0);
    List boiListTwo = (List) parameters.get(1);
    // Works on a copy, so neither input list is modified.
    List boiListOut = new ArrayList();
    boiListOut.addAll(boiListOne);

    // Only the first element of each list is inspected to decide the element kind. The rest are
    // assumed to be of the same kind.
    if (boiListOne.size() > 0 && boiListTwo.size() > 0) {
      if (boiListOne.get(0) instanceof BusinessObjectInstance
                && boiListTwo.get(0) instanceof BusinessObjectInstance) {
        BusinessObject bo1 = ((BusinessObjectInstance) boiListOne.get(0)).getBusinessObject();
        BusinessObject bo2 = ((BusinessObjectInstance) boiListTwo.get(0)).getBusinessObject();
        // Instances of different business objects never match, so the first list is returned
        // unchanged.
        if (bo1.equals(bo2)) {
          // removeAll uses equals and drops every occurrence, e.g. [a, b, a, c] minus [a] gives
          // [b, c].
          boiListOut.removeAll(boiListTwo);
        }

      } else if (!(boiListOne.get(0) instanceof BusinessObjectInstance)
                    && !(boiListTwo.get(0) instanceof BusinessObjectInstance)) {
        boiListOut.removeAll(boiListTwo);

      }
    } else {
      // With either list empty the result is simply a copy of the first list: an empty second list
      // removes nothing.
      boiListOut.removeAll(boiListTwo);
    }
    return boiListOut;
  }

  /**
   * This method returns a new FRemoveFrom instance with the same parent as this one. It is
   * used to implement independent copy&paste of functions.
   * 
   * @return a new FRemoveFrom with the same parent.
   */
  @Override
  protected AbstractFunction getFunctionClone() {
    return new FRemoveFrom(parent);
  }

  @Override
  public String getFunctionName() {
    return "RemoveFrom";
  }

  @Override
  public Object getType() {
    return List.class;
  }

  @Override
  public List<Class> getCompatibleTypes(int position) {
    List<Class> lc = new ArrayList<Class>();
    lc.add(List.class);
    return lc;
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FREMOVEFROM;
  }

  @Override
  protected BusinessObject getSources() {
    // Returns null because this function is not bound to a single business object.
    return null;
  }

  @Override
  public String getDescription() {
    return "(" + vParameters.get(0).getDescription() + " " + "-" + " "
        + vParameters.get(1).getDescription() + ")";
  }

  @Override
  public Class getNeededType(int pos) {
    // Both positions require a list.
    return List.class;
  }

}
