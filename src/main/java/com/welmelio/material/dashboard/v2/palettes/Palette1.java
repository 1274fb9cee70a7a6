/*
 * The palette's three colors; HelpersTest expects getPaletteColors(1) to return this same array.
 */
package com.welmelio.material.dashboard.v2.palettes;

public class Palette1 {

    public static final int[] COLORS = {0xFFF44336, 0xFFD32F2F, 0xFFFFEB3B};
}
