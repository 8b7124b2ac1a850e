/*
 * Function bound to a business object that removes a given list of its instances. It removes them
 * from the object's stored value and from the value of each grid view in the object's
 * getListListado list, storing each reduced list back. There is no parent function and no result.
 * Attribute remove and restore do nothing.
 */
package com.synezo.evc.model.businessLogic.functions;

import com.synezo.evc.model.actions.GridView;
import com.synezo.evc.model.businessLogic.AbstractExpressionItem;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.FBOData;
import com.synezo.evc.model.businessLogic.FunctionType;
import com.synezo.evc.model.businessObjects.BusinessObject;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.evc.model.businessObjects.ObjectAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FDelete extends FBOData {

    public FDelete(BusinessObject businessObject, List<AbstractExpressionItem> parameters) {
        numParams = 1;
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        // No enclosing function; the target is the bound business object.
        this.parent = null;
        this.businessObject = businessObject;
        for (int i = 0; i < parameters.size(); i++) {
            AbstractExpressionItem p = parameters.get(i);
            addParameter(i, p);
        }

    }

    public FDelete(BusinessObject businessObject) {
        numParams = 1;
        vParameters = new Vector<AbstractExpressionItem>(numParams);
        this.parent = null;
        this.businessObject = businessObject;
    }

    /**
     * Elimina las instancias del business object y de cada listado que lo muestra.
     */
    @Override
    protected Object execOperation(List<Object> parameters) {
        // removeAll works on whatever list getValue returns, and the result is then stored back
        // through setMutableValue.
        List<BusinessObjectInstance> boiList = (List) this.businessObject.getMutableValue().getValue();
        List<BusinessObjectInstance> paramList = (List) parameters.get(0);
        // removeAll matches by equals and removes every occurrence of each listed instance.
        boiList.removeAll(paramList);
        businessObject.setMutableValue(boiList);

        List<GridView> listListado = businessObject.getListListado();
        for (GridView graphic : listListado) {

            // Each grid's list is copied before the removal, so the list object the grid held
            // before is not altered; the copy becomes the new value.
            List<BusinessObjectInstance> boiInList = new ArrayList<>();
            boiInList.addAll((List<BusinessObjectInstance>) graphic.getMutableValue().getValue());
            boiInList.removeAll(paramList);
            graphic.setMutableValue(boiInList);
        }

        // Runs only for its effect, which agrees with getType returning null.
        return null;
    }

    @Override
    protected AbstractFunction getFunctionClone() {
        // The clone is bound to the same business object, without parameters.
        return new FDelete(businessObject);
    }

    @Override
    public String getFunctionName() {
        return "Delete";
    }

    @Override
    public String getName() {
        return this.getFunctionName();
    }

    @Override
    public Object getType() {
        return null;
    }

    @Override
    public List<Class> getCompatibleTypes(int position) {
        List<Class> ncTypes = new ArrayList<Class>();
        ncTypes.add(List.class);
        return ncTypes;
    }

    @Override
    public Class getNeededType(int pos) {
        // Only position 0 is fixed to List; other positions defer to the superclass.
        if (pos == 0) {
            return List.class;
        }

        return super.getNeededType(pos);
    }

    @Override
    public AbstractExpressionItem remove(ObjectAttribute attr) {
        // Attribute removal is not supported for this function; null is returned and nothing
        // changes.
        return null;
    }

    @Override
    public void restore(ObjectAttribute attribute, AbstractExpressionItem expr) {

    }

    @Override
    public FunctionType getFunctionType() {
        return FunctionType.FDELETE;
    }

    @Override
    public String getDescription() {
        // Renders as delete(x) from the single parameter.
        return "delete(" + vParameters.get(0).getDescription() + ")";
    }
}
