/*
 * Expression operand that reads the current value of a UI-bound Mutable, with its meaning
 * depending on where the Mutable's holder sits. If the holder is inside a grid data row and a
 * business object instance is given, the value is read from that instance's row. If the holder is
 * itself a row, the result is a list of instances chosen by whether the event's item lies in the
 * row. In every other case the Mutable's own value is returned. remove and restore swap this
 * operand with an EmptyValue placeholder in the parent function, the case block condition or the
 * action, and update the Mutable's back-references.
 */
package com.synezo.evc.model.businessLogic.values;

import com.synezo.evc.model.actions.AttributeForm;
import com.synezo.evc.model.actions.CategoryItem;
import com.synezo.evc.model.actions.Row;
import com.synezo.evc.model.actions.RowInstance;
import com.synezo.evc.model.businessLogic.AbstractFunction;
import com.synezo.evc.model.businessLogic.AbstractValue;
import com.synezo.evc.model.businessLogic.IMutableSelectedValueItem;
import com.synezo.evc.model.businessLogic.IMutableValueItem;
import com.synezo.evc.model.businessLogic.Mutable;
import com.synezo.evc.model.businessLogic.MutableSelectedValue;
import com.synezo.evc.model.businessObjects.BusinessObjectInstance;
import com.synezo.siteXmlDef.Igu.model.AbstractIdentifiedModel;
import com.synezo.siteXmlDef.Igu.model.GraphicalLook;
import com.synezo.util.datamanage.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MutableExpressionValue extends AbstractValue {
	
    /**
     * The source whose value exec reads; addExpressionReferences registers this object with it.
     */
    private Mutable mutable;
    /**
     * Set by remove and used by restore to find the placeholder to swap back, so restore depends
     * on a prior remove.
     */
    private EmptyValue empty;

    public MutableExpressionValue(AbstractFunction parent, Mutable mutable) {
        this.parent = parent;
        this.mutable = mutable;
        // The result type is fixed from the Mutable when the object is built and is not updated by
        // setMutableValue.
        this.type = mutable.getType();
    }

    public Mutable getMutableValue() {
        return mutable;
    }

    public void setMutableValue(Mutable mutableValue) {
        this.mutable = mutableValue;
    }

    public Object exec(BusinessObjectInstance boi) {

        // Finds a Row for the holder through Utils.returnItemByClass. A grid's header row is
        // treated as no row, so header cells read their value directly.
        Row row = (Row) Utils.returnItemByClass(mutable.getHolder(), Row.class);
        if (row!=null){
            if(row.getGridView().getHeaderRow().equals(row))
                row = null;
        }
        // If a row is found but boi is null, this test fails, and so does the next one because row
        // is non-null; the final branch then returns the Mutable's own value.
        if (row!= null && boi!=null){
            // Maps the holder to its cell: its index among the template row's looks, and boi's
            // index in the grid's bound list, which selects the RowInstance. boi must be in that
            // list, since indexOf returns -1 otherwise.
            int pos = row.getGraphicalLookList(true).indexOf(mutable.getHolder());
            int boiPos = (((List<BusinessObjectInstance>)row.getGridView().getMutableValue().getValue()).indexOf(boi));
            RowInstance rowInstance = row.getGridView().getDataRow().getRowInstances().get(boiPos);
            GraphicalLook item = rowInstance.getGraphicalLookList(true).get(pos);
            // mutable type 1: selected values, 0: single value
            if(mutable.getMutableType() == Mutable.MUTABLE_SELECTED_VALUE){
                List<String> listValues = ((IMutableSelectedValueItem)item).getMutableSelectedValue().getValue();
                sortList(listValues);
                return listValues;
            }
            else if(mutable.getMutableType() == Mutable.MUTABLE_VALUE){
                return ((IMutableValueItem)item).getMutableValue().getValue();
        }
            else return null;
        }
        else if(row == null && mutable.getHolder() instanceof Row){
            //process expressions from nested elements for implicit loops
            List<BusinessObjectInstance> boiList = new ArrayList<BusinessObjectInstance>();
            GraphicalLook firer;
            // "_condition" means this value belongs to a case block condition; otherwise it
            // belongs to an action, and the item that fired the event is reached through the
            // action's case block.
            if(getOriginType().equals("_condition")){
                firer = getCaseBlock().getParentCase().getParentEvent().getModel().getItem();
            }
            else{
                firer = getAction().getParentCaseBlock().getParentCase().getParentEvent().getModel().getItem();
            }
            List<RowInstance> listInstance = ((Row)mutable.getHolder()).getRowInstances();
            boolean contained = false;
            // Stops at the first RowInstance that equals the firing item or contains it.
            for(RowInstance roi: listInstance){
                if(Utils.isContainedInItem(firer, roi) || firer.equals(roi) ){
                    contained = true;
                    break;
                }
            }
            // When the firer is inside a row, a condition uses only boi, while an action uses the
            // Mutable's value: the whole list, a single instance, or boi as a fallback. When the
            // firer is outside, all instances bound to the grid are used.
            if(contained){
                if(getOriginType().equals("_condition")){
                    boiList.add(boi);
                }
                else{
                    Object o = getMutableValue().getValue();
                    if(o instanceof List)
                        boiList.addAll((List) o);
                    else if(o instanceof BusinessObjectInstance)
                        boiList.add((BusinessObjectInstance) o);
                    else boiList.add(boi);
                }
            }
            else
                boiList.addAll((List)((Row)mutable.getHolder()).getGridView().getMutableValue().getValue());
            return boiList;
        }
        else{            
            if(mutable.getMutableType() == Mutable.MUTABLE_SELECTED_VALUE){
                sortList(((MutableSelectedValue)mutable).getValue());
            }
            // A form field with a Boolean attribute type has its string parsed, so "TRUE" gives
            // true and null or any other text gives false.
            if (mutable.getHolder() instanceof AttributeForm && (((AttributeForm)mutable.getHolder()).getAttType() instanceof com.synezo.evc.model.businessObjects.Boolean))
                return Boolean.parseBoolean((String) mutable.getValue());
            else return mutable.getValue();
        }
    }

    /**
     * Reorders listValues in place to match the CategoryItem's own list: with [red, green, blue],
     * a selection of [blue, red] becomes [red, blue]. A value missing from that list has index -1
     * and sorts first. Nothing changes unless the holder is a CategoryItem whose value is a List.
     */
    private void sortList(List<String> listValues){
            if(mutable.getHolder() instanceof CategoryItem){
                Object values = ((CategoryItem)mutable.getHolder()).getMutableValue().getValue();
                if(values instanceof List)
            {
                final List<String> originalValues = (List<String>)values;
                Collections.sort(listValues, new Comparator<String>(){
                    public int compare(String o1, String o2) {
                        return originalValues.indexOf(o1) - originalValues.indexOf(o2);
                    }
                });
            }
        }
    }

    public String getId() {
        return null;
    }

    public AbstractValue getClone(){
        // The clone shares the same Mutable but is not registered with it until
        // addExpressionReferences is called.
        return new MutableExpressionValue(parent, mutable);
    }
    
    @Override
    public void addExpressionReferences() {
        mutable.addExpressionItem(this);
    }
    
    @Override
    public void removeExpressionReferences() {
        mutable.removeExpressionItem(this);
    }
    
    @Override
    public void remove(){
        removeExpressionReferences();
        // The placeholder is kept in the field so that restore puts this object back in the same
        // slot. A parent function takes precedence; without one, the origin type decides between
        // the condition and the action value.
        empty = new EmptyValue(getParent());
        if(getParent() != null){
            getParent().replaceParameters(this, empty);
        }
        else if (getOriginType().equals("_condition"))
            getCaseBlock().setCondition(empty);
        else
            getAction().setValue(empty);
    }
    
    @Override
    public void restore(){
        // Registers again before swapping back, which mirrors the order used by remove.
        addExpressionReferences();
        if(getParent() != null){
            getParent().replaceParameters(empty, this);
        }
        else if (getOriginType().equals("_condition"))
            getCaseBlock().setCondition(this);
        else
            getAction().setValue(this);
    }

    public ValueType getValueType(){
        return ValueType.MUTABLE_EXPRESSION_VALUE;
    }

    public String getDescription(){   
        // The holder must be an AbstractIdentifiedModel, or the cast throws ClassCastException.
        return ((AbstractIdentifiedModel)mutable.getHolder()).getUserId();
    }

}
