/*
 * The palette's three colors; HelpersTest expects getPaletteColors(4) to return this same array.
 */
package com.welmelio.material.dashboard.v2.palettes;

public class Palette4 {

    public static final int[] COLORS = {0xFF607D8B, 0xFF455A64, 0xFFFFC107};
}
