/*
 * Percentage node of the maths expression tree: it computes a given percent of a value as a Float
 * and prints itself as (a % b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FPercent extends FMaths {

  public FPercent(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FPercent(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  @Override
  public AbstractFunction getFunctionClone() {
    // The copy holds only the parent; parameters are not copied.
    return new FPercent(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // Multiplication happens before division by 100, in float arithmetic: 200 and 15 give 3000 /
    // 100 = 30.0. Swapping the operands gives the same result, and a non-Float value throws
    // ClassCastException.
    return (Float) parameters.get(0) * (Float) parameters.get(1) / 100;
  }

  @Override
  public String getFunctionName() {
    return "Percent";
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FPERCENT;
  }

  @Override
  public String getDescription() {
    // The % sign here stands for the percent-of operation, not remainder.
    return "(" + vParameters.get(0).getDescription() + " " + "%" + " "
        + vParameters.get(1).getDescription() + ")";
  }

}
