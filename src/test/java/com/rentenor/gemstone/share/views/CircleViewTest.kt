/*
 * Renders a CircleView holding a given drawable into a 100 x 100 bitmap and samples its pixels.
 * Native graphics mode is what makes Robolectric's Canvas fill real pixels for getPixel to read.
 */
package com.rentenor.gemstone.share.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A point's flag is drawn as a circle, whatever the size and shape of its drawable. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleViewTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun draw(drawable: Drawable): Bitmap {
        // Without layout the view has zero size and draws nothing; 0..100 matches the bitmap it is
        // drawn into.
        val view = CircleView(app).apply { setImageDrawable(drawable); layout(0, 0, 100, 100) }
        return Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun aPlainColourFillsTheCircleAndAWideImageKeepsItsShape() {
        // A colour has no size of its own: it takes the view's.
        assertEquals(Color.RED, draw(ColorDrawable(Color.RED)).getPixel(50, 50))

        // 200 x 100, red on the left half and blue on the right: the circle shows the red square.
        val wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            Canvas(this).drawRect(0f, 0f, 100f, 100f, Paint().apply { color = Color.RED })
        }
        // At x = 75 a squeezed image would show its column 150 and a centre crop its column 125,
        // both blue; red means the image keeps its shape and shows from its left edge.
        assertEquals(Color.RED, draw(BitmapDrawable(app.resources, wide)).getPixel(75, 50))
    }
}
