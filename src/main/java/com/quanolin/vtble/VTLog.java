/*
 * Static logging methods, one per level, whose bodies are empty, so every call returns at once and
 * its arguments are discarded.
 */
package com.quanolin.vtble;

public class VTLog {

    public static void logVerbose(String tag, String content) {
    }

    public static void logDebug(String tag, String content) {
    }

    public static void logInfo(String tag, String content) {
    }

    public static void logWarn(String tag, String content) {
    }

    public static void logError(String tag, String content) {
    }
}
