/*
 * Declares a callback for a changed text node, plus a nested provider that returns a
 * TextNodeCursor.
 */
package app.text;

public interface TextNodeListener {
    void onNodeChanged(TextNode node);

    interface QueueProvider {
        TextNodeCursor getQueue();
    }
}
