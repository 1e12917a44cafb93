/*
 * Inflates the two ad placeholders on a Robolectric activity and collects their masked groups by
 * id: five in BigLoading and four in MiddleLoading. It requires every one to carry a
 * BaseShiningDrawable mask with shining switched on.
 */
package com.rentenor.gemstone.share.views

import android.app.Activity
import com.lm.piccolo.view.PiccoloLayout
import com.rentenor.gemstone.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shining.BaseShiningDrawable

/** The ad placeholders mask each of their groups while an ad loads. */
@RunWith(RobolectricTestRunner::class)
class LoadingPlaceholderTest {

    @Test
    fun loadingViewsMaskTheirGroups() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val big = BigLoading(activity)
        val middle = MiddleLoading(activity)
        // A missing id fails the test at the !!, before any mask is checked.
        val groups = listOf(R.id.media, R.id.icon, R.id.title, R.id.body, R.id.action)
            .map { big.findViewById<PiccoloLayout>(it)!! } +
            listOf(R.id.media, R.id.title, R.id.body, R.id.action)
                .map { middle.findViewById<PiccoloLayout>(it)!! }
        assertTrue(groups.all { it.maskDrawable is BaseShiningDrawable && it.shining })
    }
}
