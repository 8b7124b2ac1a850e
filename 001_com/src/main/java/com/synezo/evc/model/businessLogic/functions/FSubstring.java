/*
 * Substring node of the string expression tree: it takes a String and two Integer positions and
 * returns the text between them, with both positions clamped to the string's bounds. Any failure
 * yields an empty string instead of an error.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;
import java.util.Vector;

public class FSubstring extends FString {

  public FSubstring(AbstractFunction parent, List<AbstractExpressionItem> params) {
    super();
    this.numParams = 3;
    // The parameter vector is created with room for the text, the start and the end.
    this.vParameters = new Vector<AbstractExpressionItem>(numParams);
    this.parent = parent;
    for (int i = 0; i < params.size(); i++) {
      AbstractExpressionItem item = params.get(i);
      addParameter(i, item);
    }
  }

  public FSubstring(AbstractFunction parent) {
    super();
    this.numParams = 3;
    this.vParameters = new Vector<AbstractExpressionItem>(numParams);
    this.parent = parent;
  }

  @Override
  public AbstractFunction getFunctionClone() {
    return new FSubstring(parent);
  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  protected Object execOperation(List<Object> parameters) {
    // Each index is clamped to the range 0 to length before substring is called: for "hello", 1
    // and 10 the end becomes 5 and the result is "ello", and -3 and 2 give "he".
    try {
      int i = (Integer) parameters.get(1);
      if (i < 0) {
        i = 0;
      } else {
        if (i > ((String) parameters.get(0)).length()) {
          i = ((String) parameters.get(0)).length();
        }
      }
      int j = (Integer) parameters.get(2);
      if (j < 0) {
        j = 0;
      } else {
        if (j > ((String) parameters.get(0)).length()) {
          j = ((String) parameters.get(0)).length();
        }
      }
      // The start is inclusive and the end exclusive; a start greater than the end still throws
      // after clamping, so "hello", 4 and 2 reach the catch.
      return ((String) parameters.get(0)).substring(i, j);
    } catch (Exception ex) {
      // The catch also turns a null string or a non-Integer position, such as a Float, into an
      // empty string.
      return "";
    }
  }

  @Override
  public String getFunctionName() {
    return "Substring";
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FSUBSTRING;
  }

  @Override
  public Class getNeededType(int pos) {
    // Position 0 is the text; positions 1 and 2 are the start and end indexes, which the operation
    // casts to Integer.
    if (pos == 0)
      return String.class;
    else
      return Integer.class;
  }

  @Override
  public String getDescription() {
    return "substring(" + vParameters.get(0).getDescription() + ", "
        + vParameters.get(1).getDescription() + ", " + vParameters.get(2).getDescription()
        + ")";
  }

}
