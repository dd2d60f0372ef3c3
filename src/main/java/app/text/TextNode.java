/*
 * Builds a grid of text nodes in which prev and next chain the siblings of a row, child points one
 * row down and parent points back up. When siblings are joined, the linking methods also join
 * their children into a parallel row, recursively, so each depth forms its own chain. Text,
 * spanned text, type, depth, index and offsets are only stored and returned here.
 */
package app.text;

import android.text.SpannableStringBuilder;

public class TextNode {
    public int type;
    public CharSequence spannedText;
    public String text;
    public int startOffset;
    public int endOffset;
    public TextNode child;
    public TextNode prev;
    public TextNode next;
    public TextNode parent;
    public int depth;
    public int index;

    /**
     * A fresh node has depth 1, type 0 and no links.
     */
    public TextNode(String text) {
        this.text = text;
        depth = 1;
        type = 0;
    }

    /**
     * Copies text, depth, index and type, and wraps spanned text in a new builder so span edits on
     * the copy leave the source alone. Links and offsets are not copied, so the copy starts
     * detached.
     */
    public TextNode(TextNode node) {
        this.text = node.text;
        this.depth = node.depth;
        this.index = node.index;
        if (node.spannedText != null) {
            this.spannedText = new SpannableStringBuilder(node.spannedText);
        }
        this.type = node.type;
    }

    /**
     * Cuts this node from its row without joining prev to next, which splits the row into two
     * chains. The child subtree is cut first, recursively.
     */
    private void delete() {
        if (child != null) {
            child.delete();
        }
        if (prev != null) {
            prev.next = null;
        }
        prev = null;
        if (next != null) {
            next.prev = null;
        }
        next = null;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSpannedText(CharSequence spannedText) {
        this.spannedText = spannedText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public TextNode asNode() {
        return this;
    }

    /**
     * Only a node with a parent is cut from its row and cleared from the parent's child slot;
     * parent becomes null either way.
     */
    public void removeFromParent() {
        if (this.parent != null) {
            delete();
            this.parent.child = null;
        }
        this.parent = null;
    }

    public TextNode addSibling(TextNode node) {
        return insertSibling(node);
    }

    /**
     * Replaces the child with node and takes node away from any previous parent. It then links
     * node to the children of both neighbours so the child row follows this row.
     */
    public void attachChild(TextNode node) {
        if (this.child != null) {
            this.child.parent = null;
        }
        this.child = node;
        if (node.parent != null) {
            node.parent.child = null;
        }
        node.parent = this;
        this.relinkChildren();
        this.relinkParent();
    }

    /**
     * Inserts node right after this node, and node's old neighbours lose their links to it. The
     * same insertion is then repeated one row down after this node's child, so children move with
     * their parents.
     */
    public TextNode insertSibling(TextNode node) {
        // A null node cuts the row after this node, while the old next keeps its prev link.
        if (node == null) {
            this.next = null;
        } else {
            if (node.next != null) {
                node.next.prev = null;
            }
            node.next = this.next;
            if (this.next != null) {
                this.next.prev = node;
            }
            if (node.prev != null) {
                node.prev.next = null;
            }
            node.prev = this;
            this.next = node;
            // If node has no child, this passes null and so cuts the child row after this node's
            // child.
            if (this.child != null) {
                this.child.insertSibling(node.child);
            }
        }
        return node;
    }

    /**
     * For A.next = B with children a and b, this sets a.next = b and b.prev = a, then repeats the
     * step for a's child and b's child.
     */
    public void relinkChildren() {
        if (this.child != null && this.next != null) {
            if (this.child.next != null) {
                this.child.next.prev = null;
            }
            this.child.next = this.next.child;
            if (this.next.child != null) {
                if (this.next.child.prev != null) {
                    this.next.child.prev.next = null;
                }
                this.next.child.prev = this.child;
            }
            this.child.relinkChildren();
        }
    }

    /**
     * Mirrors relinkChildren toward the left: the child is linked after the previous sibling's
     * child, recursing down.
     */
    public void relinkParent() {
        if (this.child != null && this.prev != null) {
            if (this.child.prev != null) {
                this.child.prev.next = null;
            }
            this.child.prev = this.prev.child;
            if (this.prev.child != null) {
                if (this.prev.child.next != null) {
                    this.prev.child.next.prev = null;
                }
                this.prev.child.next = this.child;
            }
            this.child.relinkParent();
        }
    }

    public TextNode getChild() {
        return this.child;
    }

    /**
     * Copies this node and all of its ancestors. A node without a parent gets its copy inserted
     * right after it. Otherwise the parent is copied first and this copy is attached under the
     * parent's copy. For a top node P with child c, c.duplicate() puts P' after P, attaches c'
     * under P', and places c' after c in the child row.
     */
    public TextNode duplicate() {
        TextNode parentDup = null;
        if (this.parent != null) {
            parentDup = this.parent.duplicate();
        }
        TextNode newNode = new TextNode(this);
        if (parentDup == null) {
            newNode.next = this.next;
            if (this.next != null) {
                this.next.prev = newNode;
            }
            newNode.prev = this;
            this.next = newNode;
        } else {
            parentDup.attachChild(newNode);
        }
        return newNode;
    }

    public TextNode addChild(String text) {
        TextNode node = new TextNode(text);
        attachChild(node);
        return node;
    }

    public int getIndex() {
        return index;
    }

    public int getDepth() {
        return depth;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public String getText() {
        return text;
    }

    public CharSequence getSpannedText() {
        return spannedText;
    }

    public TextNode getNext() {
        return next;
    }

    public TextNode getParent() {
        return parent;
    }

    public TextNode getPrev() {
        return prev;
    }

    /**
     * Unlike delete, this joins prev and next around the node so the row stays one chain; the
     * child subtree is unlinked the same way first.
     */
    public final void unlink() {
        if (child != null) {
            child.unlink();
        }
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        next = null;
        prev = null;
    }

    /**
     * Top-row nodes are unlinked and the gap is closed. Nodes with a parent are cut by delete,
     * which splits their row and leaves the parent's child pointer unchanged.
     */
    public void remove() {
        if (this.parent == null) {
            unlink();
        } else {
            delete();
        }
    }

    /**
     * Returns this node, not the removed one, so calls can chain.
     */
    public TextNode removeNext() {
        if (next != null) {
            next.remove();
        }
        return this;
    }

    public TextNode removePrev() {
        if (prev != null) {
            prev.remove();
        }
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
