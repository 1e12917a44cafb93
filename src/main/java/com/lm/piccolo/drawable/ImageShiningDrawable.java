/*
 * Keeps the shining effect to one line and, on each bounds change, sets the shine height to the
 * bounds height less top and bottom shining padding, e.g. 100 − 10 − 10 = 80.
 */
package com.lm.piccolo.drawable;

import android.graphics.Rect;

import shining.ShiningDrawable;

/**
 * @Description: 图片光泽
 */
public class ImageShiningDrawable extends ShiningDrawable {

    public ImageShiningDrawable() {
        //限制设置为1
        setMaxLines(1);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        //设置光泽高度
        setShiningHeight(bounds.height() - getShiningPaddingTop() - getShiningPaddingBottom());
    }

    /**
     * 行数固定为1
     */
    @Override
    public void setMaxLines(int maxLines) {
        // The argument is ignored, so every caller gets one line.
        super.setMaxLines(1);
    }
}
