/*
 * Builds a parent-to-children index from a flat list of nodes linked by parent codes, then
 * flattens it depth-first. The constructor fills two maps: branches holds every node's child list,
 * and tree holds only roots, pointing at the same list objects, so children attached later still
 * show up under the roots. Traversals start from tree's keys and recurse through branches.
 */
package com.synezo.util.tree.adjacencytree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class AdjacencyTree<T extends IAdjacencyTreeNode>
{
	protected LinkedHashMap<T, List<T>> tree;
	protected LinkedHashMap<T, List<T>> branches;
	
	public AdjacencyTree(List<T> nodes)
	{
		tree = new LinkedHashMap<T, List<T>>();
		branches = new LinkedHashMap<T, List<T>>();
		buildAdjacencyTree(nodes);
	}
	
	public void buildAdjacencyTree(List<T> nodes)
	{
		for (T node : nodes)
		{
			Long parentCode = node.getParentCode();
			// put the entry for each of them.
			if (!branches.containsKey(node))
			{
				branches.put(node, new ArrayList<T>());
			}
			
			if (parentCode == null || parentCode.equals(0L))
			{
				tree.put(node, branches.get(node));
			}
			else
			{
				// put the parent. to do this, we have to traverse the list again to find the parent for this one and get / create the list.
				T parent = null;
				// Each node's parent is found by a linear scan, so building takes time quadratic
				// in the list size.
				for (T parentNode : nodes) {
					if (parentCode.equals(parentNode.getCode())) {
						parent = parentNode;
						break;
					}
				}
				
				List<T> children = branches.get(parent);
				if (children == null) {
					children = new ArrayList<T>();
					branches.put(parent, children);
				}
			
				children.add(node);				
			}
		}
	}
		
	private class InverseOrder<R extends IAdjacencyTreeNode> implements Comparator<R>{
		@Override
		public int compare(R o1, R o2) {
			return o1.getCode().compareTo(o2.getCode())*-1;
		}
	}
	
	public List<T> preOrderTraversal(boolean reverseRoots)
	{
		if (reverseRoots) {
			List<T> nodes = new ArrayList<>();
			List<T> rootNodes = new ArrayList<T>(tree.keySet());
			// Roots are sorted by code, descending: codes 1, 5, 3 are walked as 5, 3, 1, while
			// children keep their input order.
			Collections.sort(rootNodes,new InverseOrder<T>());
			
			for (T node : rootNodes)
			{
				walk(node, nodes);
			}
			return nodes;
		} else {
			return preOrderTraversal();
		}
	}
	
	public List<T> preOrderTraversal()
	{
		List<T> nodes = new ArrayList<T>();
		for (T node : tree.keySet())
		{
			walk(node, nodes);
		}
		return nodes;
	}
	
	private void walk(T node, List<T> list)
	{
		list.add(node);
		for (T data : branches.get(node))
		{
			walk(data, list);
		}
	}
}
