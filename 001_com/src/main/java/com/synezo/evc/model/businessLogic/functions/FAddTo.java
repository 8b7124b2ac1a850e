/*
 * Function that joins two lists into a new list. The first list is always copied in full. Whether
 * the second is appended depends only on the first element of each list, so a mixed list is judged
 * by its head.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;

import java.util.ArrayList;
import java.util.List;

public class FAddTo extends FData {

    /**
     * Constructor con parametros.
     */
    public FAddTo(AbstractFunction parent, List<AbstractExpressionItem> parameters) {
        this.parent = parent;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }
    }

    /**
     * Constructor sin parametros
     */
    public FAddTo(AbstractFunction parent) {
        this.parent = parent;
    }

    /**
     * Une las dos listas. La segunda solo se añade si ambas son instancias del mismo business object,
     * si ninguna contiene instancias o si alguna de las dos esta vacia.
     */
    @Override
    protected Object execOperation(List<Object> parameters) {

        List boiListOne = null;
        List boiListTwo = null;
        // A fresh output list, so neither input list is modified.
        List boiListOut = new ArrayList();

        boiListOne = (List) parameters.get(0);
        boiListTwo = (List) parameters.get(1);
        boiListOut.addAll(boiListOne);

        // If either list is empty, the second is always appended. If both are non-empty, it is
        // appended only when both heads are instances of the same business object, or when neither
        // head is an instance. A mixed pair drops the second list. Example: [a1, a2] of object X
        // plus [b1] of object Y gives [a1, a2].
        if (boiListOne.size() > 0 && boiListTwo.size() > 0) {
            if (boiListOne.get(0) instanceof BusinessObjectInstance && boiListTwo.get(0) instanceof BusinessObjectInstance) {
                BusinessObject bo1 = ((BusinessObjectInstance) boiListOne.get(0)).getBusinessObject();
                BusinessObject bo2 = ((BusinessObjectInstance) boiListTwo.get(0)).getBusinessObject();
                // Business objects are compared with equals.
                if (bo1.equals(bo2))
                    boiListOut.addAll(boiListTwo);
            } else if (!(boiListOne.get(0) instanceof BusinessObjectInstance)
                    && !(boiListTwo.get(0) instanceof BusinessObjectInstance))
                boiListOut.addAll(boiListTwo);
        } else {
            boiListOut.addAll(boiListTwo);
        }
        return boiListOut;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        return new FAddTo(parent);
    }

    @Override
    public String getFunctionName() {
        return "AddTo";
    }

    @Override
    public Object getType() {
        return List.class;
    }

    @Override
    public List<Class> getCompatibleTypes(int position) {
        List<Class> ncTypes = new ArrayList<>();
        ncTypes.add(List.class);
        return ncTypes;
    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FADDTO;
    }

    @Override
    protected BusinessObject getSources() {
        // No source business object is tied to this function.
        return null;
    }

    @Override
    public String getDescription() {
        return "(" + vParameters.get(0).getDescription() + " " + "+" + " " + vParameters.get(1).getDescription() + ")";
    }

    @Override
    public Class getNeededType(int pos) {
        // Both positions take a List, matching getCompatibleTypes.
        return List.class;
    }

}
