/*
 * Fallback colors, returned for 0 and for any number outside 1 to 4, per HelpersTest.
 */
package com.welmelio.material.dashboard.v2.palettes;

public class PaletteDefault {

    public static final int[] COLORS = {0xFF3F51B5, 0xFF303F9F, 0xFFFF4081};
}
