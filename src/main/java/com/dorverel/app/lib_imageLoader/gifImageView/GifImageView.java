package com.dorverel.app.lib_imageLoader.gifImageView;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** An ImageView that plays its animated image or background (a GIF from Glide). */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    /** Starts the image, or else the background, when it is animated. */
    public void startAnimation() {
        Drawable drawable = getDrawable() != null ? getDrawable() : getBackground();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
