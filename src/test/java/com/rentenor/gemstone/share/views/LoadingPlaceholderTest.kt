package com.rentenor.gemstone.share.views

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.lm.piccolo.drawable.ImageShiningDrawable
import com.lm.piccolo.view.PiccoloLayout
import com.rentenor.gemstone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import shining.BaseShiningDrawable
import java.util.concurrent.TimeUnit

/** The ad placeholders shine over each of their groups while they are on screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadingPlaceholderTest {

    @Test
    fun bigLoadingShinesOverItsFiveGroups() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = BigLoading(activity)
        activity.setContentView(loading)
        val groups = listOf(R.id.media, R.id.icon, R.id.title, R.id.body, R.id.action)
            .map { loading.findViewById<PiccoloLayout>(it)!! }
        // Text groups get line bars, the picture groups one block.
        assertEquals(listOf(true, true, false, false, true),
            groups.map { it.maskDrawable is ImageShiningDrawable })
        assertTrue(groups.all { it.shining && it.isShiningRunning })

        val mask = groups[0].maskDrawable as BaseShiningDrawable
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertTrue("band at ${mask.progress}", mask.progress > 0.1f)

        // The media group paints an opaque grey block (lighter under the band) over its bare child.
        val media = groups[0]
        val bitmap = Bitmap.createBitmap(media.width, media.height, Bitmap.Config.ARGB_8888)
        media.draw(Canvas(bitmap))
        val pixel = bitmap.getPixel(2, media.height / 2)
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 255 && Color.red(pixel) >= 0xE0 &&
            Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel))
    }

    @Test
    fun middleLoadingShinesOverItsFourGroups() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val loading = MiddleLoading(activity)
        activity.setContentView(loading)
        val groups = listOf(R.id.media, R.id.title, R.id.body, R.id.action)
            .map { loading.findViewById<PiccoloLayout>(it)!! }
        assertTrue(groups.all { it.maskDrawable is BaseShiningDrawable && it.isShiningRunning })
        // Off screen the sweep stops.
        activity.setContentView(android.view.View(activity))
        assertTrue(groups.none { it.isShiningRunning })
    }
}
