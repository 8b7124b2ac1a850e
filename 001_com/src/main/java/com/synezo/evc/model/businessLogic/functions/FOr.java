/*
 * Logical OR node of the expression tree: it combines two Boolean operands and prints itself as (a
 * or b).
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FLogic;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FOr extends FLogic {

  public FOr(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FOr(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  @Override
  public AbstractFunction getFunctionClone() {
    // The copy holds only the parent; parameters are not copied.
    return new FOr(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  public String getFunctionName() {
    return "Or";
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // Both values are unboxed and joined with the non-short-circuit |, so both must be non-null
    // Booleans; true and false give true, false and false give false.
    return (Boolean) parameters.get(0) | (Boolean) parameters.get(1);
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FOR;
  }

  @Override
  public String getDescription() {
    // Each operand prints its own description, so nested calls give text such as ((x or y) or z).
    return "(" + vParameters.get(0).getDescription() + " " + "or" + " "
        + vParameters.get(1).getDescription() + ")";
  }

}
