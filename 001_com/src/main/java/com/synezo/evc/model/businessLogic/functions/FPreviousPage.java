package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FPaginationData;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FPreviousPage extends FPaginationData {

  /**
   * The constructor method. Receives a parent parameter of the AbstractFunction type. This
   * is the AbstractFunction in which this parameter is inserted. It has to receive a vector
   * containing the parameters that other AbstractFunctions have. It has to prepare all the
   * parameters to be able to be executed
   * 
   * @param parent the parent AbstractFunction
   * @param params vector with the function params if it's a nested function.
   */
  public FPreviousPage(AbstractFunction parent, List<AbstractExpressionItem> params) {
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
  public FPreviousPage(AbstractFunction parent) {
    super();
    this.parent = parent;
  }

  /**
   * Moves the grid given as first parameter to its previous page, if it is not already on
   * the first one.
   * 
   * @param parameters list containing the grid.
   * @return always null.
   */
  @Override
  protected Object execOperation(List<Object> parameters) {
    // The first parameter must already be the grid itself; any other type throws
    // ClassCastException.
    GridView grid = (GridView) parameters.get(0);
    int currentPage = grid.getCurrentPage();
    // Pages count from zero, so page 0 is the first and is left unchanged. For example, page 2
    // becomes 1 and page 0 stays 0.
    if (currentPage > 0)
      grid.setCurrentPage(currentPage - 1);
    // The function only changes the grid's state, so it yields no value; getType returns null to
    // match.
    return null;
  }

  /**
   * This method returns a new FPreviousPage instance with the same parent as this one. It
   * is used to implement independent copy&paste of functions.
   * 
   * @return a new FPreviousPage with the same parent.
   */
  @Override
  protected AbstractFunction getFunctionClone() {
    return new FPreviousPage(parent);
  }

  /**
   * This method is used to get the name to show for this function.
   *
   * @return the String with the name to show for the function
   */
  @Override
  public String getFunctionName() {
    return "PreviousPage";
  }

  @Override
  public String getName() {
    // The display name and the function name are kept identical.
    return getFunctionName();
  }

  @Override
  public Object getType() {
    // Returns null because execOperation never produces a value.
    return null;
  }

  @Override
  public FunctionType getFunctionType() {
    return FunctionType.FPREVIOUSPAGE;
  }

  @Override
  public String getDescription() {
    return "previousPage(" + vParameters.get(0).getDescription() + ")";
  }

}
