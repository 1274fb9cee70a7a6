package com.welmelio.material.dashboard.v2.helpers;

import android.graphics.Color;

public class ColorUtil {

    public static float[] toDarkenedHsv(String color, float factor) {
        int colorNum = Color.parseColor(color);
        //Scale the brightness of the color by the given factor
        float hsv[] = new float[3];
        Color.colorToHSV(colorNum, hsv);
        // Only the value channel (brightness, 0..1) is scaled; e.g. value 0.8 with factor 0.5
        // becomes 0.4.
        hsv[2] *= factor;
        return hsv;
    }

}
