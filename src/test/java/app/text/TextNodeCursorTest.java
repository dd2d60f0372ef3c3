/*
 * Checks TextNodeCursor's insert, append and removals against sibling chains of TextNode, as well
 * as addChild links across parents and cursor copies; toString prints each text and a comma inside
 * braces.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TextNodeCursorTest {

    /**
     * Builds a sibling chain from the texts with the cursor on the first node, so at least one
     * text is needed.
     */
    private static TextNodeCursor cursorOver(String... texts) {
        TextNode head = new TextNode(texts[0]);
        TextNode last = head;
        for (int i = 1; i < texts.length; i++) {
            last = last.addSibling(new TextNode(texts[i]));
        }
        return new TextNodeCursor(head);
    }

    @Test
    public void insertGoesAfterTheCurrentNodeAndAppendMovesTheTail() {
        TextNodeCursor cursor = cursorOver("a", "b");
        cursor.insert(new TextNode("x"));
        assertEquals("{a,x,b,}", cursor.toString());
        assertEquals("a", cursor.getCurrent().getText());

        // append adds c at the tail, after b; three moves take the cursor from a to c, so d then
        // lands at the end and becomes the new tail.
        cursor.append(new TextNode("c"));
        cursor.moveNext();
        cursor.moveNext();
        cursor.moveNext();
        cursor.insert(new TextNode("d"));
        assertEquals("{a,x,b,c,d,}", cursor.toString());
        assertEquals("d", cursor.tail.getText());
    }

    @Test
    public void removeAndAdvanceAtHeadMiddleAndTail() {
        TextNodeCursor cursor = cursorOver("a", "b", "c", "d");
        assertEquals("a", cursor.removeAndAdvance().getText());
        assertEquals("{b,c,d,}", cursor.toString());
        assertEquals("b", cursor.getCurrent().getText());

        cursor.moveNext();
        assertEquals("c", cursor.removeAndAdvance().getText());
        assertEquals("d", cursor.getCurrent().getText());

        // Removing the last node leaves the cursor on b, and a later append lands after b, so the
        // tail was moved back as well.
        assertEquals("d", cursor.removeAndAdvance().getText());
        assertEquals("b", cursor.getCurrent().getText());
        cursor.append(new TextNode("e"));
        assertEquals("{b,e,}", cursor.toString());
    }

    @Test
    public void removalsKeepHeadAndTailInTheList() {
        TextNodeCursor cursor = cursorOver("a", "b");
        // removeNext drops b, which is the tail; the append that lands after a shows the tail
        // moved back to a.
        cursor.removeNext();
        cursor.append(new TextNode("c"));
        assertEquals("{a,c,}", cursor.toString());

        TextNodeCursor single = cursorOver("a");
        single.removeAndAdvance();
        assertEquals("{}", single.toString());
    }

    @Test
    public void attachChildRelinksTheLevelBelow() {
        TextNode first = new TextNode("p1");
        TextNode second = first.addSibling(new TextNode("p2"));
        // c1 and c2 hang under different parents yet end up linked to each other as neighbours.
        TextNode c1 = first.addChild("c1");
        TextNode c2 = second.addChild("c2");

        assertSame(second, c2.getParent());
        assertSame(c2, c1.getNext());
        assertSame(c1, c2.getPrev());
    }

    @Test
    public void aCopyMovesOnItsOwn() {
        TextNodeCursor cursor = cursorOver("a", "b");
        TextNodeCursor copy = cursor.copy();
        copy.moveNext();
        assertEquals("b", copy.getCurrent().getText());
        assertEquals("a", cursor.getCurrent().getText());
        // The copy has its own position but shares the tail.
        assertSame(cursor.tail, copy.tail);
    }
}
