package com.rentenor.gemstone.share.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws its drawable as a circle. When there is no drawable, it falls back to the
 * normal image drawing.
 */
public class CircleView extends AppCompatImageView {
    public Paint paint = new Paint();

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * 传入drawable构造圆形bitmap
     */
    public final Bitmap toCircleBitmap(Drawable drawable){
        //get bitmap
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth(),
                drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight(), Bitmap.Config.ARGB_8888);
        //draw
        Canvas canvas = new Canvas(bitmap);
        // The bitmap above takes the drawable's intrinsic size; a drawable without one (it reports
        // -1) takes the view's. The drawable keeps its shape, and the circle takes its left square.
        drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
        drawable.draw(canvas);
        //create new bitmap, construct it to round shape
        Bitmap circleBitmap = Bitmap.createBitmap(bitmap.getHeight(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //new canvas
        Canvas circleCanvas = new Canvas(circleBitmap);
        //construct rect
        Rect targetRect = new Rect(0,0,bitmap.getHeight(),bitmap.getHeight());
        //set transparent
        paint.setAntiAlias(true);
        circleCanvas.drawARGB(0,0,0,0);
        //draw circle shape's bitmap
        paint.setColor(0xFF424242);
        // The circle is centred at half the height, with that same value as radius. A bitmap 120
        // px tall gives centre (60, 60) and radius 60.
        circleCanvas.drawCircle(bitmap.getHeight()/2,bitmap.getHeight()/2,bitmap.getHeight()/2,paint);
        // SRC_IN keeps the image only where the circle was already drawn, so everything outside
        // the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        circleCanvas.drawBitmap(bitmap,targetRect,targetRect,paint);
        return circleBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (null != drawable){
            Bitmap bitmap = toCircleBitmap(drawable);
            Rect srcRect = new Rect(0,0,bitmap.getHeight(),bitmap.getHeight());
            Rect dstRect = new Rect(0,0,getHeight(),getHeight());
            // The paint is shared with toCircleBitmap. Resetting it drops the SRC_IN mode so the
            // finished bitmap is drawn normally.
            paint.reset();
            //draw to canvas without any painting
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }else {
            super.onDraw(canvas);
        }
    }

}
