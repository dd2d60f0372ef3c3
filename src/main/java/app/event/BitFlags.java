/*
 * Returns true when opts and flag share any set bit, so hasFlag(6, 4) is true and a flag of 0
 * always gives false.
 */
package app.event;

public abstract class BitFlags {

    public static boolean hasFlag(int opts, int flag) {
        return (opts & flag) != 0;
    }
}
