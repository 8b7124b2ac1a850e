/*
 * Nodes are linked by matching a parent code to another node's code.
 */
package com.synezo.util.tree.adjacencytree;

public interface IAdjacencyTreeNode
{
	Long getCode();
	Long getParentCode();
}
