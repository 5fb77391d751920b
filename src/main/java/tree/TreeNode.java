/*
 * Empty base class for tree nodes, typed by their own node type.
 */
package tree;

public abstract class TreeNode<N extends TreeNode<? extends N>>  {
}
