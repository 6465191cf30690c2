package com.dorverel.app.lib_imageLoader.glideImageView;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dorverel.app.lib_base.R;

/** Loads network images into views with Glide. */
public class ImageLoaderManager {

    private static final ImageLoaderManager instance = new ImageLoaderManager();

    private ImageLoaderManager() {
    }

    public static ImageLoaderManager getInstance() {
        return instance;
    }

    public void displayImageViewForUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Cropped to the view, all four corners rounded by radius pixels. */
    public void displayImageForCircleAll(ImageView view, String url, int radius) {
        Glide.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(view);
    }

    /** A round avatar; the bundled avatar when it cannot be loaded. */
    public void displayImageForCircle(ImageView view, String url) {
        Glide.with(view).load(url).circleCrop().error(R.drawable.ic_local_user_arraver).into(view);
    }
}
