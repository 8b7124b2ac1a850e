/*
 * Square-root node of the maths expression tree: it takes one Float operand, returns its root as a
 * Float, and yields null for negative input.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FMaths;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;
import java.util.Vector;

public class FSqrt extends FMaths {

  public FSqrt(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.numParams = 1;
    // The parameter vector is created with room for the single operand.
    this.vParameters = new Vector<AbstractExpressionItem>(numParams);
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FSqrt(AbstractFunction parent) {
    super();
    this.numParams = 1;
    this.vParameters = new Vector<AbstractExpressionItem>(numParams);
    this.parent = parent;
  }

  @Override
  public AbstractFunction getFunctionClone() {
    return new FSqrt(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // Negative input returns null instead of NaN; a NaN operand fails this test and reaches
    // Math.sqrt, which returns NaN.
    if ((Float) parameters.get(0) < 0) {
      return null;
    }
    // Math.sqrt works in double and the result is narrowed back to float, so 2 gives 1.4142135.
    return new Float(Math.sqrt((Float) parameters.get(0)));

  }

  @Override
  public String getFunctionName() {
    return "Sqrt";
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FSQRT;
  }

  @Override
  public String getDescription() {
    return "sqrt(" + vParameters.get(0).getDescription() + ")";
  }

}
