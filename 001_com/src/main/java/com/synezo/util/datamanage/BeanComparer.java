/*
 * Sorts objects by one bean property using reflection. beanName names the class to load and
 * fieldName the property, so compare calls the getter "get" plus the capitalised field name and
 * compares the two results' toString values lexicographically. Both setters must be called before
 * use; any failure, such as an unset name, a missing getter, a null property value or an argument
 * of the wrong class, makes compare return 0, treating the pair as equal.
 */
package com.synezo.util.datamanage;

import java.lang.reflect.Method;
import java.util.Comparator;

public class BeanComparer implements Comparator{

    private String beanName;
    private String fieldName;
    
    @Override
    public int compare(Object arg0, Object arg1) {
        int r = 0;
        try{
            Class beanclass = Class.forName(beanName);
            // With fieldName "name", this builds "getName".
            String methodName = new StringBuilder("get").append(StringUtils.firstUpper(fieldName)).toString();
            Method m = beanclass.getMethod(methodName);
            String strArg0 = m.invoke(beanclass.cast(arg0)).toString();
            String strArg1 = m.invoke(beanclass.cast(arg1)).toString();
            r = strArg0.compareTo(strArg1);            
            return r;
        }catch(Exception e){
        }
        return 0;
    }

    public String getBeanName() {
        return beanName;
    }
    
    public String getFieldName() {
        return fieldName;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
 
}
