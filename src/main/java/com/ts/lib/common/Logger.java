/*
 * Prints warnings to standard error as "W/tag: message" lines.
 */
package com.ts.lib.common;

public class Logger {
    public static void w(final String tag, final String msg) {
        System.err.println("W/" + tag + ": " + msg);
    }
}
