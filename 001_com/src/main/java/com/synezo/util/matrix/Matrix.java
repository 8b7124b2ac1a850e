/*
 * Stores a resizable grid as a list of column lists, so get(i, j) reads column i, row j. Every
 * resize method edits the column lists and then adjusts the public cols and rows counters. The
 * counters are never recomputed from the lists, so code that writes them directly must keep them
 * in step. contains, toList and iteration walk the columns in order, top to bottom within each.
 */
package com.synezo.util.matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Matrix<T> implements Iterable<T>{

    private List<List<T>> m =new Vector<List<T>>();

    public int cols;
    public int rows;

    /**
     * Each of the cols columns is pre-filled with rows nulls, so any cell can be set at once
     * without growing a list.
     */
    public Matrix(int cols,int rows){
        m = new Vector<List<T>>(cols);
        for(int i =0;i<cols;i++){
            List<T> l = new Vector<T>(rows);
            for(int j = 0; j<rows;j++){
                l.add(null);
            }
            m.add(l);
        }
        this.cols=cols;
        this.rows=rows;
    }

    /**
     * Starts with no columns and leaves cols and rows at 0; such a matrix grows through addColumn
     * and addRow.
     */
    public Matrix(){
        m=new Vector<List<T>>();
    }


    public T get(int i, int j){
        return m.get(i).get(j);
    }
    /**
     * Returns the value the cell held before, as List.set does.
     */
    public T set(int i, int j, T elem){
        return m.get(i).set(j, elem);
    }

    /**
     * Also true when columns exist but hold no rows; a matrix whose cells are all null is not
     * empty.
     */
    public boolean isEmpty(){
        for(List<T> l :m){
            if(!l.isEmpty()) return false;
        }
        return true;
    }

    public boolean contains(T elem){
        for(List<T> l :m){
            if(l.contains(elem)) return true;
        }
        return false;
    }

    /**
     * Copies column by column, so a 2x2 matrix gives cells (0,0), (0,1), (1,0), (1,1) in get(i, j)
     * terms.
     */
    public List<T> toList(){
        List<T> r = new ArrayList<T>();
        for(List<T> l :m){
            r.addAll(l);
        }
        return r;
    }

    /**
     * Iterates a fresh copy, so removing through this iterator leaves the matrix unchanged.
     */
    public Iterator<T> iterator(){
        return this.toList().iterator();
    }

    public boolean remove(T elem){
        for(List<T> l :m){
            if(l.remove(elem)) return true;
        }
        return false;
    }

    public void removeLastRow(){
        for(List<T> l :m){
            l.remove(this.rows-1);
        }
        this.rows--;
    }

    public void removeRows(int n){
        for(List<T> l :m){
            // Counts down from index rows-1, n times; with rows 5 and n 2 it removes indexes 4
            // then 3, and working from the end keeps the lower indexes valid.
            for(int i=this.rows-1; i>this.rows-1-n; i--){
                l.remove(i);
            }
        }
        this.rows=this.rows-n;
    }

    public void removeLastColumn(){
        m.remove(this.cols-1);
        this.cols--;
    }

    public void removeColumns(int n){
        for(int i=this.cols-1; i>this.cols-1-n; i--){
            m.remove(i);
        }
        this.cols=this.cols-n;
    }

    public void addRow(){
        for(List<T> l :m){
            l.add(null);
        }
        this.rows++;
    }

    public void addRows(int n){
        for(List<T> l :m){
            for(int i=0; i<n; i++){
                l.add(null);
            }
        }
        this.rows=this.rows+n;
    }

    /**
     * j equal to rows is accepted and appends at the bottom; any other out-of-range j is ignored
     * without error.
     */
    public void addRow(int j){
        if(j < 0 || j > this.rows) return;

        for(List<T> l :m){
            l.add(j, null);
        }
        this.rows++;
    }

    public void addColumn(){
        List<T> l = new Vector<T>(this.rows);

        for(int i=0;i<rows;i++){
            l.add(null);
        }

        m.add(l);
        this.cols++;
    }

    public void addColumns(int n){
        for(int i=0;i<n;i++){
            addColumn();
        }
    }

    /**
     * i equal to cols appends a column at the right; out-of-range i is ignored without error.
     */
    public void addColumn(int i){
        if(i < 0 || i > this.cols) return;
        List<T> l = new Vector<T>(this.rows);
        for(int j=0; j<this.rows; j++){
            l.add(null);
        }
        m.add(i, l);
        this.cols++;
    }

    /**
     * Bounds-checked, while removeColumn(Integer) passes the index straight to the list.
     */
    public void deleteColumn(int i){
        if(i >=  this.cols || i < 0) return;

        m.remove(i);
        this.cols--;
    }

    public void deleteRow(int j){
        if(j >= this.rows || j < 0) return;
        for(List<T> l :m){
            l.remove(j);
        }
        this.rows--;
    }
    // Only the dimensions are copied; every cell of the new matrix is null.
    public Matrix<T> getClone(){
        Matrix<T> copy = new Matrix<T>(this.cols, this.rows);
        return copy;
    }
    public List<List<T>> getColumnList(){
        return this.m;
    }
    /**
     * Builds new lists on each call, so changing them does not change the matrix, while
     * getColumnList returns the backing list itself.
     */
    public List<List<T>> getRowList(){
        List<List<T>> rowl = new Vector<List<T>>(this.rows);
        for(int j=0;j<this.rows;j++){
            List<T> row = new Vector<T>(this.cols);
            for(int i=0;i<this.cols;i++){
                row.add(get(i, j));
            }
            rowl.add(row);
        }
        return rowl;
    }

    public void removeRow(Integer row) {
        for(List<T> l :m){
            // intValue() selects List.remove(int index); passing the Integer would call
            // remove(Object) and search for a matching element instead.
            l.remove(row.intValue());
        }
        this.rows--;
    }

    public void removeColumn(Integer col) {
        m.remove(col.intValue());
        this.cols--;
    }

    /**
     * Returns the live column list, so writes through it change the matrix.
     */
    public List<T> getCellsInColumn(Integer c) {
        return m.get(c);
    }

    public List<T> getCellsInRow(Integer r) {
        List<T> cells = new ArrayList<T>();
        for(int i =0;i<this.cols;i++){
            cells.add(this.get(i, r));
        }
        return cells;
    }
}
