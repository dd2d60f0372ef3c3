/*
 * Tracks one sibling row of text nodes through its head, tail and current position. Edits keep
 * head and tail on the live ends of the row. Removals and inserts go through TextNode, and the
 * cursor moves an end first when the edited node is that end. copy gives a second cursor with the
 * same ends and position, but after that each cursor updates its ends on its own.
 */
package app.text;

public class TextNodeCursor {
    public TextNode head;
    public TextNode tail;
    public TextNode current;

    /**
     * head must be non-null; tail is found by following next links from it.
     */
    public TextNodeCursor(TextNode head) {
        this.head = head;
        current = head;
        tail = head;
        while (tail.getNext() != null) {
            tail = tail.getNext();
        }
    }

    public TextNodeCursor(TextNodeCursor src, TextNode current) {
        head = src.head;
        tail = src.tail;
        this.current = current;
    }

    public TextNode getCurrent() {
        return current;
    }

    /**
     * Removing the only node sets all three to null, and this reports that case.
     */
    public boolean isInvalid() {
        return current == null || head == null || tail == null;
    }

    /**
     * At the end of the row this returns false and current stays where it is.
     */
    public boolean moveNext() {
        if (current.getNext() == null) {
            return false;
        }
        current = current.getNext();
        return true;
    }

    public TextNode peekNext() {
        return current.getNext();
    }

    public TextNode peekPrev() {
        return current.getPrev();
    }

    // Removes the current node, moves to its neighbour and returns the removed node
    public TextNode removeAndAdvance() {
        TextNode next;
        // At the tail the cursor steps back instead: removing C from A, B, C leaves both tail and
        // current at B.
        if (current == tail) {
            next = tail = tail.getPrev();
        } else {
            next = current.getNext();
        }
        if (current == head) {
            head = next;
        }
        current.remove();
        TextNode removed = current;
        current = next;
        return removed;
    }

    public void removeNext() {
        // Keeps tail valid when the node being removed is the tail.
        if (tail == current.getNext()) {
            tail = current;
        }
        current.removeNext();
    }

    /**
     * Moves head onto current when the node before current is the head that is about to be
     * removed.
     */
    public void removePrevious() {
        if (head == current.getPrev()) {
            head = current;
        }
        current.removePrev();
    }

    public void rewind() {
        current = head;
    }

    /**
     * At the tail this appends, so tail moves to the new node; anywhere else the node goes right
     * after current and tail stays.
     */
    public void insert(TextNode node) {
        if (current == tail) {
            append(node);
        } else {
            current.insertSibling(node);
        }
    }

    public void append(TextNode node) {
        tail.addSibling(node);
        tail = node;
    }

    public TextNodeCursor copy() {
        return new TextNodeCursor(this, current);
    }

    /**
     * Lists each node's text from head with a trailing comma, such as {a,b,}, or {} when head is
     * null.
     */
    @Override
    public String toString() {
        TextNode c = head;
        StringBuilder sb = new StringBuilder();
        while (c != null) {
            sb.append(c.toString());
            sb.append(",");
            c = c.getNext();
        }
        return "{" + sb.toString() + "}";
    }
}
