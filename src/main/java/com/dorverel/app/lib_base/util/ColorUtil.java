package com.dorverel.app.lib_base.util;

import android.graphics.Color;

public class ColorUtil {

    /** A colour from the server ("FF5000" or "#FF5000"); white when it is not a colour. */
    public static int formtColor(String color) {
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }
}
