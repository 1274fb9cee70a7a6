/*
 * The palette's three colors; HelpersTest expects getPaletteColors(3) to return this same array.
 */
package com.welmelio.material.dashboard.v2.palettes;

public class Palette3 {

    public static final int[] COLORS = {0xFF9C27B0, 0xFF7B1FA2, 0xFF00BCD4};
}
