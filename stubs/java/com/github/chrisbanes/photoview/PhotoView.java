/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview): a plain ImageView, without the
 * library's pinch-zoom; made from layouts.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-screen image view.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
