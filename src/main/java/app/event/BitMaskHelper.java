/*
 * Returns true when opts and flag share any set bit, so hasFlag(5, 2) is false and a flag of 0
 * always gives false.
 */
package app.event;

public abstract class BitMaskHelper {

    public static boolean hasFlag(int opts, int flag) {
        return (opts & flag) != 0;
    }
}
