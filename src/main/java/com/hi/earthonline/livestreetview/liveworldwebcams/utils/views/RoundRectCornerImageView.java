/*
 * Rounds an image view's corners by clipping the canvas to a rounded rectangle before the image
 * draws.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose image is drawn clipped to a rectangle with rounded corners.
 */
public class RoundRectCornerImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 10f;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts the dp radius to pixels: at density 2.0 the corners get a 20 px radius.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        // Rebuilt on each draw, so the clip follows the view's current size.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Must come before super.onDraw, or the image paints over square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
