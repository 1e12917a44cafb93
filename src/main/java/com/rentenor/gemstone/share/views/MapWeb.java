/*
 * A BrowserWeb that swallows all touch input and clips its drawing to a rectangle with 16dp
 * rounded corners. onLayout stores the view size in width and height. onDraw uses those values,
 * together with the vertical scroll offset, to rebuild the clip path on every frame before the
 * WebView draws its content.
 */
package com.rentenor.gemstone.share.views;

import app.ui.AppUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapWeb extends BrowserWeb {

    public MapWeb(@NonNull Context context) {
        super(context);
        disableTouch();
    }

    public MapWeb(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        disableTouch();
    }

    public MapWeb(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableTouch();
    }

    /**
     * The listener returns true for every event, so the events are consumed and never reach the
     * WebView's own touch handling.
     */
    private void disableTouch() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //进行屏蔽
                return true;
            }
        });
    }

    /**
     * These are filled in by onLayout and stay 0 until the first layout pass, so a draw before
     * layout gets a degenerate path.
     */
    public float width;
    public float height;
    public Path roundedPath;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The scroll offset is added to the bottom edge, so the rounded bottom corners follow the
        // visible area as the content scrolls.
        final float top = getScrollY();

        int cr = AppUtils.Companion.dpToPx(16);

        // Create rounded rectangular path
        {
            roundedPath = new Path();
            // Start from top left corner
            // Go right
            roundedPath.moveTo(top, 0f);
            roundedPath.lineTo(width - cr, 0f);
            // Each corner is a quadratic curve whose control point is the rectangle's corner,
            // running from cr before the corner to cr after it.
            roundedPath.quadTo(width, 0f, width, cr);
            // Go down
            roundedPath.lineTo(width, top + height - cr);
            roundedPath.quadTo(width, top + height, width - cr, top + height);
            // Go left
            roundedPath.lineTo(cr, top + height);
            roundedPath.quadTo(0f, top + height, 0f, top + height - cr);
            // Go up
            roundedPath.lineTo(0f, cr);
            roundedPath.quadTo(0f, 0f, cr, 0f);
        }

        // Clipping before super.onDraw makes the WebView's content appear only inside the path.
        canvas.clipPath(roundedPath);
        super.onDraw(canvas);
    }
}
