/*
 * Capitalises the first character of a string and turns underscores into spaces, and maps a
 * palette index to the COLORS array of one of the palette classes.
 */
package com.welmelio.material.dashboard.v2.helpers;

import com.welmelio.material.dashboard.v2.palettes.Palette1;
import com.welmelio.material.dashboard.v2.palettes.Palette2;
import com.welmelio.material.dashboard.v2.palettes.Palette3;
import com.welmelio.material.dashboard.v2.palettes.Palette4;
import com.welmelio.material.dashboard.v2.palettes.PaletteDefault;

public class ThemeUtils {

    //Format Theme Name
    public static String formatThemeName(String themeName) {
        //Upper case the first letter of the theme name
        themeName = Character.toUpperCase(themeName.charAt(0)) + themeName.substring(1);
        //Replace all underscores with whitespace
        themeName = themeName.replace("_", " ");
        // For example, dark_blue_theme becomes Dark blue theme, with only the first letter raised;
        // an empty string throws StringIndexOutOfBoundsException at charAt(0).
        return themeName;
    }

    //Get color palette
    public static int[] getPaletteColors(int selectedPalette) {
        // Index 0 and any value outside 1 to 4, including negatives, yield PaletteDefault.COLORS.
        // The static array itself is returned, so a caller writing into it changes the shared
        // palette.
        int[] colors;
        switch (selectedPalette) {
            case 0:
                colors = PaletteDefault.COLORS;
                break;
            case 1:
                colors = Palette1.COLORS;
                break;
            case 2:
                colors = Palette2.COLORS;
                break;
            case 3:
                colors = Palette3.COLORS;
                break;
            case 4:
                colors = Palette4.COLORS;
                break;
            default:
                colors = PaletteDefault.COLORS;
                break;
        }
        return colors;
    }

}
