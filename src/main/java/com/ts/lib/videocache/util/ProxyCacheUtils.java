/*
 * Holds one shared, mutable Properties object, and every caller gets that same instance back.
 */
package com.ts.lib.videocache.util;

import java.util.Properties;

public class ProxyCacheUtils {
    private static final Properties CONFIG = new Properties();

    public static Properties getConfig() {
        return CONFIG;
    }
}
