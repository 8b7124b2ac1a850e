/*
 * Addition node of the maths expression tree: it adds two Float operands and prints itself as (a +
 * b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FPlus extends FMaths {

  public FPlus(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FPlus(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  @Override
  public AbstractFunction getFunctionClone() {
    // The copy holds only the parent; parameters are not copied and must be added again.
    return new FPlus(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // Both values are unboxed from Float and added in float precision, so 1.5 and 2.25 give 3.75;
    // an Integer or null value throws instead of being converted.
    return (Float) parameters.get(0) + (Float) parameters.get(1);
  }

  @Override
  public String getFunctionName() {
    return "Plus";
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FPLUS;
  }

  @Override
  public String getDescription() {
    return "(" + vParameters.get(0).getDescription() + " " + "+" + " "
        + vParameters.get(1).getDescription() + ")";
  }

}
