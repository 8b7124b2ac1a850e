/*
 * Rounding node of the maths expression tree: it formats the first Float operand to the number of
 * decimals given by the second and returns the result as a String, not a number.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.text.DecimalFormat;
import java.util.List;

public class FRound extends FMaths {

  public FRound(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FRound(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  @Override
  public AbstractFunction getFunctionClone() {
    return new FRound(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // A new DecimalFormat uses the default locale's symbols, so the decimal separator can be a
    // comma, and its default HALF_EVEN rounding applies: 2.5 with 0 decimals gives 2.
    DecimalFormat df = new DecimalFormat();
    df.setMinimumIntegerDigits(1);
    // Minimum and maximum fraction digits are set equal, so the decimals are fixed: 3.14159 with 2
    // gives 3.14, 1 with 2 gives 1.00, and a count of 2.9 is truncated to 2.
    df.setMaximumFractionDigits(((Float) parameters.get(1)).intValue());
    df.setMinimumFractionDigits(((Float) parameters.get(1)).intValue());
    // Without grouping, 12345.6 prints as 12345.6, and the minimum of one integer digit keeps 0.5
    // from printing as .5.
    df.setGroupingUsed(false);
    return df.format((Float) parameters.get(0));

  }

  @Override
  public String getFunctionName() {
    return "Round";
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FROUND;
  }

  @Override
  public String getDescription() {
    return "round(" + vParameters.get(0).getDescription() + ", "
        + vParameters.get(1).getDescription() + ")";
  }

}
