/*
 * Moves a grid view to its last page. execOperation counts the instances held in the grid's value
 * and works out how many pages they fill at the grid's page size. It then sets the grid's current
 * page from that count. It changes the grid in place and returns null instead of a value.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FPaginationData;
import com.synezo.evc.model.businessLogic.FunctionType;

import java.util.List;

public class FLastPage extends FPaginationData{

    public FLastPage(com.synezo.evc.model.businessLogic.AbstractFunction parent,
            List<AbstractExpressionItem> params) {
        this.parent = parent;
        for(int i=0; i<params.size(); i++) {
            AbstractExpressionItem item = params.get(i);
            addParameter(i, item);
        }
    }

    public FLastPage(com.synezo.evc.model.businessLogic.AbstractFunction parent) {
        this.parent = parent;
    }

    protected Object execOperation(List<Object> params) {
        
        // The instance count is the size of the list held in the grid's mutable value.
        int currentInstances = ((List<Object>)((GridView)params.get(0)).getMutableValue().getValue()).size();
        int instancesPerPage = ((GridView)params.get(0)).getInstancesPerPage();
        int lastPage;

        // Rounds up to whole pages and then passes lastPage-1 to setCurrentPage. With 25 instances
        // and 10 per page, 25%10 is 5, so lastPage is 2+1=3 and 2 is set. With 20 instances,
        // lastPage is 2 and 1 is set. With no instances, lastPage is 0 and -1 is set.
        if (currentInstances%instancesPerPage == 0) {
            lastPage = (currentInstances / instancesPerPage);
        } else {
            lastPage = (currentInstances / instancesPerPage) + 1;
        }
        ((GridView)params.get(0)).setCurrentPage(lastPage-1);

        return null;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        // The copy keeps the parent but has no parameters.
        return new FLastPage(parent);
    }

    @Override
    public String getFunctionName() {
        return "LastPage";
    }

    @Override
    public String getName() {
        // Reports the same text as getFunctionName.
        return getFunctionName();
    }

    @Override
    public Object getType() {
        return null;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FLASTPAGE;
    }

    @Override
    public String getDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append("lastPage(");
        sb.append(vParameters.get(0).getDescription());
        sb.append(")");
        return sb.toString();
    }

}
