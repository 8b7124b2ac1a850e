/*
 * Moves a GridView to its next page of instances when one exists, as a function inside a
 * business-logic expression. Parameter 0 must evaluate to the GridView itself. execOperation reads
 * the size of its instance list, its page size and its current page, works out the last zero-based
 * page index, and only then increments the current page. It always returns null, so its effect is
 * entirely on the GridView's state.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FPaginationData;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FNextPage extends FPaginationData {

    public FNextPage(AbstractFunction parent, List<AbstractExpressionItem> params) {
        this.parent = parent;

        for (int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FNextPage(AbstractFunction parent) {
        this.parent = parent;
    }

    @Override
    protected Object execOperation(List<Object> params) {

        int currentInstances = ((List<Object>)(((GridView)params.get(0)).getMutableValue().getValue())).size();

        int instancesPerPage = ((GridView)params.get(0)).getInstancesPerPage();
        int currentPage = ((GridView)params.get(0)).getCurrentPage();

        // An exact multiple fills the last page, so 10 instances at 5 per page give last page 1
        // and 11 give 2; with no instances the last page is -1 and nothing moves.
        int lastPage = (currentInstances%instancesPerPage == 0)? currentInstances/instancesPerPage-1 : currentInstances/instancesPerPage;
        boolean existsMorePages = (lastPage > currentPage);

        if (existsMorePages) {
            ((GridView)params.get(0)).setCurrentPage(currentPage+1);
        }

        return null;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        return new FNextPage(parent);
    }

    @Override
    public String getFunctionName() {
        return "NextPage";
    }

    @Override
    public String getName() {
        return getFunctionName();
    }

    @Override
    public Object getType() {
        return null;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FNEXTPAGE;
    }

    @Override
    public String getDescription() {
        return "nextPage("+vParameters.get(0).getDescription()+")";
    }
}
