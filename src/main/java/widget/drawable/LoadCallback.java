/*
 * Single-method callback that hands over one result as an untyped Object.
 */
package widget.drawable;

public interface LoadCallback {
    void onResult(Object extra);
}
