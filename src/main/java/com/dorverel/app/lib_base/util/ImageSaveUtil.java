package com.dorverel.app.lib_base.util;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileNotFoundException;

/** Images saved on the device, found by their file path. */
public class ImageSaveUtil {

    /** The saved image at path; throws when there is none. */
    public static Drawable getImageDrawable(String path) throws FileNotFoundException {
        Drawable drawable = new File(path).isFile() ? Drawable.createFromPath(path) : null;
        if (drawable == null) {
            throw new FileNotFoundException("no saved image: " + path);
        }
        return drawable;
    }
}
