/*
 * Returns one fixed tag string, the same on every call.
 */
package com.welmelio.material.dashboard.v2.helpers;

public class LogTags {

    public static String getTag() {
        return "MaterialDashboard";
    }
}
