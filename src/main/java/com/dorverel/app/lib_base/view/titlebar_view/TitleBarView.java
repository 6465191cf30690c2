/*
 * Builds a page header by inflating a layout into this RelativeLayout and keeping its title text
 * and right image for callers to fill in. The left button finishes the hosting Activity, and the
 * right image passes its clicks to one registered listener with the RIGHT_BTN flag. Callers set
 * the title text and the right icon through the two getters, which return the inflated child
 * views.
 */
package com.dorverel.app.lib_base.view.titlebar_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorverel.app.lib_base.R;

/** A page header: back button (finishes the page), title, and a right button hidden until used. */
public class TitleBarView extends RelativeLayout {

    /**
     * Passed to the listener with each click so that one listener can tell the buttons apart.
     */
    public enum TITLEBARVIEW_BUTTON_FLAG {
        LEFT_BTN, RIGHT_BTN
    }

    public interface OnTitleBarClickLister {
        void onclick(View view, TITLEBARVIEW_BUTTON_FLAG position);
    }

    private final TextView titleText;
    private final ImageView rightImage;
    /**
     * Null until set, and right-image clicks are dropped while it is null. Setting a new listener
     * replaces the old one.
     */
    private OnTitleBarClickLister onTitleBarClickLister;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout's children to this view, so the findViewById calls below only find
        // them after this line has run.
        LayoutInflater.from(context).inflate(R.layout.base_title_bar_view, this, true);
        titleText = findViewById(R.id.base_title_bar_title);
        rightImage = findViewById(R.id.base_title_bar_right);
        findViewById(R.id.base_title_bar_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a context that is not an Activity, such as a wrapped context, the back
                // button does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTitleBarClickLister != null) {
                    onTitleBarClickLister.onclick(v, TITLEBARVIEW_BUTTON_FLAG.RIGHT_BTN);
                }
            }
        });
    }

    public TextView getTitleText() {
        return titleText;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public void setOnTitleBarClickLister(OnTitleBarClickLister onTitleBarClickLister) {
        this.onTitleBarClickLister = onTitleBarClickLister;
    }
}
