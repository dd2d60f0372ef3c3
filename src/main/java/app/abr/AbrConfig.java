/*
 * Keeps adaptive-bitrate settings in process-wide static fields with plain getters and setters, so
 * every caller reads and writes one shared copy. The class is abstract and holds no instance
 * state. The fields are public, so code can also write them directly without the setters. No
 * setter checks its argument or relates one field to another.
 */
package app.abr;

public abstract class AbrConfig {
    /**
     * Level defaults are default 3, start 1 and switch 2, with min, max, last and current at 0
     * until set.
     */
    public static int defaultLevel = 3;
    public static int minLevel = 0;
    public static int maxLevel = 0;
    public static int startLevel = 1;
    public static int lastLevel = 0;
    public static int switchLevel = 2;
    public static int currentLevel = 0;
    public static int currentQuality = 0;
    /**
     * Going by their names, these are buffer bounds in seconds, 9 and 2 by default. Each setter
     * stores its value on its own, with no check against the other bound.
     */
    public static float maxBufferSec = 9;
    public static float minBufferSec = 2;
    /**
     * The two float factors start at 0.9 and 1, and their getters return them unchanged.
     */
    public static float smoothFactor = 0.9f;
    public static float bufferFactor = 1;

    public static int getDefaultLevel() {
        return defaultLevel;
    }

    public static void setDefaultLevel(int defaultLevel) {
        AbrConfig.defaultLevel = defaultLevel;
    }

    public static int getMaxLevel() {
        return maxLevel;
    }

    public static void setMaxLevel(int maxLevel) {
        AbrConfig.maxLevel = maxLevel;
    }

    public static int getMinLevel() {
        return minLevel;
    }

    public static void setMinLevel(int minLevel) {
        AbrConfig.minLevel = minLevel;
    }

    public static int getStartLevel() {
        return startLevel;
    }

    public static void setStartLevel(int startLevel) {
        AbrConfig.startLevel = startLevel;
    }

    public static int getSwitchLevel() {
        return switchLevel;
    }

    public static void setSwitchLevel(int switchLevel) {
        AbrConfig.switchLevel = switchLevel;
    }

    public static int getLastLevel() {
        return lastLevel;
    }

    public static void setLastLevel(int last) {
        AbrConfig.lastLevel = last;
    }

    public static int getCurrentLevel() {
        return currentLevel;
    }

    public static void setCurrentLevel(int current) {
        AbrConfig.currentLevel = current;
    }

    public static int getCurrentQuality() {
        return currentQuality;
    }

    public static void setCurrentQuality(int current) {
        AbrConfig.currentQuality = current;
    }

    public static float getMaxBufferSec() {
        return maxBufferSec;
    }

    public static void setMaxBufferSec(float maxBufferSec) {
        AbrConfig.maxBufferSec = maxBufferSec;
    }

    public static float getMinBufferSec() {
        return minBufferSec;
    }

    public static void setMinBufferSec(float minBufferSec) {
        AbrConfig.minBufferSec = minBufferSec;
    }

    public static float getSmoothFactor() {
        return smoothFactor;
    }

    public static void setSmoothFactor(float smoothFactor) {
        AbrConfig.smoothFactor = smoothFactor;
    }

    public static float getBufferFactor() {
        return bufferFactor;
    }

    public static void setBufferFactor(float bufferFactor) {
        AbrConfig.bufferFactor = bufferFactor;
    }
}
