package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FString;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FRegEx extends FString {

  /**
   * The constructor method. Receives a parent parameter of the AbstractFunction type. This
   * is the AbstractFunction in which this parameter is inserted. It has to receive a vector
   * containing the parameters that other AbstractFunctions have. It has to prepare all the
   * parameters to be able to be executed
   * 
   * @param parent the parent AbstractFunction
   * @param params vector with the function params if it's a nested function.
   */
  public FRegEx(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
  public FRegEx(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  /**
   * This method returns a new FRegEx instance with the same parent as this one. It is used
   * to implement independent copy&paste of functions.
   * 
   * @return a new FRegEx with the same parent.
   */
  @Override
  public AbstractFunction getFunctionClone() {
    return new FRegEx(parent);
  }

  /**
   * This method is used to get the function ID.
   *
   * @return always null for this function
   */
  @Override
  public String getId() {
    return null;
  }

  /**
   * Checks whether the first parameter fully matches the regular expression given as
   * second parameter.
   * 
   * @param parameters list containing the text and the regular expression.
   * @return true if the text matches the expression, false otherwise.
   */
  @Override
  protected Object execOperation(List<Object> parameters) {
    // The argument order is reversed: the pattern is the second parameter and the text is the
    // first. The whole text must match, e.g. "a.c" matches "abc" but "b" does not. An invalid
    // pattern throws PatternSyntaxException, and the pattern is compiled again on every call.
    return Pattern.matches((String) parameters.get(1), (String) parameters.get(0));
  }

  @Override
  public String getFunctionName() {
    return "RegExp";
  }

  @Override
  public Object getType() {
    // The result is always a Boolean, whatever the input types.
    return Boolean.class;
  }

  @Override
  public List<Class> getCompatibleTypes(int pos) {
    // Every position accepts the same types, for the text and the pattern alike.
    List<Class> lc = new ArrayList<Class>();
    lc.add(String.class);
    lc.add(Float.class);
    return lc;
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FREGEX;
  }

  @Override
  public String getDescription() {
    // Renders the text first and the pattern second, the same order as the parameters.
    return "regExp(" + vParameters.get(0).getDescription() + ", "
        + vParameters.get(1).getDescription() + ")";
  }

}
