/*
 * Declares a one-method callback that receives an oaid string as its result.
 */
package device;

public interface Callback {
    void onResult(String oaid);
}
