/*
 * Logical negation node of the business-logic expression tree: it takes one Boolean operand,
 * yields its opposite, and prints itself as not(...).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FLogic;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FNot extends FLogic {

  public FNot(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.numParams = 1;
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FNot(AbstractFunction parent) {
    super();
    this.numParams = 1;
    this.parent = parent;
  }

  public FNot(AbstractExpressionItem operand1, AbstractExpressionItem operand2) {
    super();
    // operand1 is made a child of this node before it is stored at position 0.
    operand1.setParent(this);
    addParameter(0, operand1);
  }

  @Override
  public AbstractFunction getFunctionClone() {
    // The copy keeps the parent but carries no parameters, so the operand must be added again.
    return new FNot(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  public String getFunctionName() {
    return "Not";
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // The value is unboxed from Boolean, so true gives false; a non-Boolean value throws
    // ClassCastException and a null throws NullPointerException.
    return !(Boolean) parameters.get(0);
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FNOT;
  }

  @Override
  public String getDescription() {
    return "not(" + vParameters.get(0).getDescription() + ")";
  }

}
