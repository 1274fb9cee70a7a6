/*
 * The palette's three colors; HelpersTest expects getPaletteColors(2) to return this same array.
 */
package com.welmelio.material.dashboard.v2.palettes;

public class Palette2 {

    public static final int[] COLORS = {0xFF4CAF50, 0xFF388E3C, 0xFFFF9800};
}
