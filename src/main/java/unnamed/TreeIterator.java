/*
 * Walks the leaves of a binary tree from left to right, using a stack of branches whose right
 * subtrees have not yet been visited. The constructor descends to the leftmost leaf. Each next
 * call returns the pending leaf and advances to the following leaf that has items, skipping later
 * leaves with none.
 */
package unnamed;

import java.util.Iterator;
import java.util.Stack;

public final class TreeIterator implements Iterator {
    public LeafNode nextNode;
    public final Stack stack = new Stack();

    public TreeIterator(TreeNode treeNode) {
        TreeNode treeNode2 = treeNode;
        while (treeNode2 instanceof BranchNode) {
            BranchNode branchNode = (BranchNode) treeNode2;
            this.stack.push(branchNode);
            treeNode2 = branchNode.left;
        }
        this.nextNode = (LeafNode) treeNode2;
    }

    @Override // java.util.Iterator
    public final LeafNode next() {
        LeafNode leafNode;
        LeafNode leafNode2 = this.nextNode;
        if (leafNode2 != null) {
            TreeNode treeNode = null;
            // Pops the nearest branch and descends its right subtree to the leftmost leaf, pushing
            // branches on the way, until a leaf with items turns up; an empty stack ends the walk
            // and leaves nextNode null.
            while (true) {
                if (!this.stack.isEmpty()) {
                    TreeNode treeNode2 = ((BranchNode) this.stack.pop()).right;
                    while (treeNode2 instanceof BranchNode) {
                        BranchNode branchNode = (BranchNode) treeNode2;
                        this.stack.push(branchNode);
                        treeNode2 = branchNode.left;
                    }
                    leafNode = (LeafNode) treeNode2;
                    if (leafNode.items.length != 0) {
                        treeNode = leafNode;
                        break;
                    }
                } else {
                    break;
                }
            }
            this.nextNode = (LeafNode) treeNode;
            return leafNode2;
        }
        // Reached only when no leaf is pending, meaning iteration is exhausted.
        Internal.fail();
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
