/*
 * Converts between a flat list of spanning matrix items and a Matrix in which each item fills
 * every cell it covers, and tests whether a selection forms a solid rectangle. getMatrix and
 * getList go in opposite directions. The selection checks compute an inclusive bounding box with
 * getEdges or getEdgesItemGroup, then scan the matrix for foreign cells inside it. getInitial and
 * getInitialItemGroup pick the entry at that box's top-left.
 */
package com.synezo.util.matrix;

import com.synezo.evc.model.actions.Cell;
import com.synezo.evc.model.actions.ItemGroup;
import com.synezo.evc.model.actions.interfaces.MatrixItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatrixTranslator {
	/**
	 * Later items overwrite earlier ones where spans overlap, and cells covered by no item stay
	 * null. For example, column 1, row 0, colSpan 2, rowSpan 1 fills (1,0) and (2,0). A span past
	 * cols or rows throws IndexOutOfBoundsException.
	 */
	public static Matrix<MatrixItem> getMatrix(List<MatrixItem> l, int cols, int rows){
		Matrix<MatrixItem> m = new Matrix<MatrixItem>(cols, rows);
		
		for(MatrixItem mi : l){
			int cs = mi.getColSpan();
			int rs = mi.getRowSpan();
			int i = mi.getColumn();
			int j = mi.getRow();
			for(int x=i; x<i+cs; x++){
				for(int y=j; y<j+rs; y++){
					m.set(x,y,mi);
				}
			}
		}
		
		return m;
	}
	
	/**
	 * Scans row by row and skips items already added, so a spanning item appears once, at its
	 * first cell in reading order; empty cells add a single null.
	 */
	public static List<MatrixItem> getList(Matrix<MatrixItem> m){
		List<MatrixItem> l = new ArrayList<MatrixItem>();
		
		for(int j=0; j < m.rows; j++){
			for(int i=0; i < m.cols; i++){
				if(!l.contains(m.get(i, j))){
					l.add(m.get(i, j));
				}
			}
		}
		
		return l;
	}

	public static boolean isSquareSelection(List<MatrixItem> l,List<MatrixItem> selection, int cols, int rows) {	
		
		return MatrixTranslator.isSquareSelection(MatrixTranslator.getMatrix(l, cols, rows), selection, cols, rows);
	}
	
	/**
	 * Cells whose item group is null count as free, and every cell must hold a Cell because each
	 * one is cast.
	 */
	public static boolean isSquareSelectionItemGroup(Matrix<MatrixItem> m,List<ItemGroup> selection, int cols, int rows) {
		Edges ed = getEdgesItemGroup(selection);
		
		for(int i =0; i<cols; i++){
			for(int j=0; j<rows; j++){
				if(((Cell)m.get(i, j)).getItemGroup()!=null && !selection.contains(((Cell)m.get(i, j)).getItemGroup())){
					if(i >= ed.minc && i <= ed.maxc){
						if(j >= ed.minr && j <= ed.maxr){
							return false;
						}
					}
				}
			}
		}
		
		return true;
	}
	
	// False if any cell inside the selection's bounding box is not part of the selection.
	public static boolean isSquareSelection(Matrix<MatrixItem> m,List<MatrixItem> selection, int cols, int rows) {
		Edges ed = getEdges(selection);
		
		for(int i =0; i<cols; i++){
			for(int j=0; j<rows; j++){
				if(!selection.contains(m.get(i, j))){
					if(i >= ed.minc && i <= ed.maxc){
						if(j >= ed.minr && j <= ed.maxr){
							return false;
						}
					}
				}
			}
		}
		
		return true;
	}
	
	@Deprecated
	public static boolean isSquareSelection2(Matrix<MatrixItem> m,List<MatrixItem> selection, int cols, int rows) {
		Edges ed = getEdges(selection);
		
		for(int i =0; i<cols; i++){
			for(int j=0; j<rows; j++){
				if(!selection.contains(m.get(i, j))) m.set(i, j, null);
			}
		}
		
		for(int i = ed.minc; i <= ed.maxc; i++){
			for(int j = ed.minr; j <= ed.maxr; j++){
				if(m.get(i, j) == null) return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Bounds are inclusive: an item at column 2 with colSpan 3 reaches maxc 4. For an empty list
	 * minc stays Integer.MAX_VALUE, above maxc 0, so no cell falls inside and the selection checks
	 * return true.
	 */
	private static Edges getEdgesItemGroup(List<ItemGroup> l){
		Edges e = new Edges();
		int maxc = 0;
		int maxr = 0;
		int minc = Integer.MAX_VALUE;
		int minr = Integer.MAX_VALUE;
		for(ItemGroup ig : l){
			MatrixItem mi = ig.getCell();
			if(mi.getColumn() < minc) minc = mi.getColumn();
			if(mi.getColumn()+mi.getColSpan()-1 > maxc) maxc = mi.getColumn()+mi.getColSpan()-1;
			if(mi.getRow() < minr) minr = mi.getRow();
			if(mi.getRow()+mi.getRowSpan()-1 > maxr) maxr = mi.getRow()+mi.getRowSpan()-1;
		}
		e.maxc = maxc;
		e.maxr = maxr;
		e.minc = minc;
		e.minr = minr;
		return e;
	}
	
	/**
	 * Returns null when no group starts at the box's top-left; groups at (1,0) and (0,1) give a
	 * box starting at (0,0) that neither occupies.
	 */
	public static ItemGroup getInitialItemGroup(List<ItemGroup> selection) {
		Edges e = getEdgesItemGroup(selection);
		
		for(ItemGroup ig : selection){
			MatrixItem mi = ig.getCell();
			if(mi.getColumn() == e.minc && mi.getRow() == e.minr) return ig;
		}
		
		return null;
	}
	
	public static MatrixItem getInitial(List<MatrixItem> selection) {
		Edges e = getEdges(selection);
		
		for(MatrixItem mi : selection){
			if(mi.getColumn() == e.minc && mi.getRow() == e.minr) return mi;
		}
		
		return null;
	}
	
	private static Edges getEdges(List<MatrixItem> l){
		Edges e = new Edges();
		int maxc = 0;
		int maxr = 0;
		int minc = Integer.MAX_VALUE;
		int minr = Integer.MAX_VALUE;
		for(MatrixItem mi : l){
			if(mi.getColumn() < minc) minc = mi.getColumn();
			if(mi.getColumn()+mi.getColSpan()-1 > maxc) maxc = mi.getColumn()+mi.getColSpan()-1;
			if(mi.getRow() < minr) minr = mi.getRow();
			if(mi.getRow()+mi.getRowSpan()-1 > maxr) maxr = mi.getRow()+mi.getRowSpan()-1;
		}
		e.maxc = maxc;
		e.maxr = maxr;
		e.minc = minc;
		e.minr = minr;
		return e;
	}
	/**
	 * Inclusive column and row limits of a selection's bounding box.
	 */
	private static class Edges{
		public int minc;
		public int minr;
		public int maxc;
		public int maxr;		
	}
}
