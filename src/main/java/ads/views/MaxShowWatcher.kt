/*
 * Fills a FrameLayout with either a loading placeholder or a native ad, each in a middle and a big
 * layout. Every method makes the frame visible, removes its children and adds one new view. A
 * later call therefore replaces what an earlier one showed, for example a loading call followed by
 * an ad call swaps the placeholder for the ad. The ad methods inflate a binding, register each
 * asset view with its root, fill the text assets and hand the ad to the root before attaching it.
 * The activity supplies the layout inflater or the loading view's context.
 */
package ads.views

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ads.NativeAdBase
import app.ui.AppUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.rentenor.gemstone.databinding.BigMaxBinding
import com.rentenor.gemstone.databinding.MiddleMaxBinding
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.share.views.BigLoading
import com.rentenor.gemstone.share.views.MiddleLoading

/**
 * Holds only companion functions, so callers use them without creating an instance.
 */
class MaxShowWatcher {
    companion object {
        /**
         * Any ad already shown in the frame is discarded in favor of the spinner view.
         */
        fun showMiddleLoading(frame: FrameLayout, graphics: Activity) {
            frame.visibility = View.VISIBLE
            frame.removeAllViews()
            frame.addView(MiddleLoading(graphics))
        }

        /**
         * Unlike the big variant, this one registers the icon view but never loads the icon image
         * or limits headline width.
         */
        fun showMiddleNativeAd(frame: FrameLayout, graphics: Activity, nativeAd: NativeAdBase) {
            val viewBinding = MiddleMaxBinding.inflate(graphics.layoutInflater)

            // Set the media view.
            viewBinding.root.mediaView = viewBinding.media

            // Set other ad assets.

            viewBinding.root.headlineView = viewBinding.headline
            // Each asset view must be registered with the root before setNativeAd so the root
            // knows which views show which assets.
            viewBinding.root.bodyView = viewBinding.body
            viewBinding.root.callToActionView = viewBinding.callToAction
            viewBinding.root.iconView = viewBinding.appIcon
            viewBinding.root.priceView = viewBinding.price
            viewBinding.root.starRatingView = viewBinding.stars
            viewBinding.root.storeView = viewBinding.store
            viewBinding.root.advertiserView = viewBinding.advertiser

            // With no media content the media view is left without content.
            nativeAd.mediaContent?.let {
                viewBinding.media.setMediaContent(it)
            }

            // The headline is assigned with no null check, unlike body and call to action.
            viewBinding.headline.text = nativeAd.headline


            // INVISIBLE still reserves the body's space, so the layout keeps its size when the ad
            // has no body.
            if (nativeAd.body == null) {
                viewBinding.body.visibility = View.INVISIBLE
            } else {
                viewBinding.body.visibility = View.VISIBLE
                viewBinding.body.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                viewBinding.callToAction.visibility = View.INVISIBLE
            } else {
                viewBinding.callToAction.visibility = View.VISIBLE
                viewBinding.callToAction.text = nativeAd.callToAction
            }

            // Called only after all asset views are registered and filled, and before the view is
            // attached to the frame.
            viewBinding.root.setNativeAd(nativeAd)

            // Clearing before adding keeps at most one child in the frame.
            frame.visibility = View.VISIBLE
            frame.removeAllViews()
            frame.addView(viewBinding.root)
        }

        /**
         * Same steps as the middle loading method, with the big placeholder.
         */
        fun showBigLoading(frame: FrameLayout, graphics: Activity) {
            frame.visibility = View.VISIBLE
            frame.removeAllViews()
            frame.addView(BigLoading(graphics))
        }

        /**
         * Besides the middle variant's steps, this one loads the icon image and caps the headline
         * width.
         */
        fun showBigNativeAd(frame: FrameLayout, graphics: Activity, nativeAd: NativeAdBase) {
            val viewBinding = BigMaxBinding.inflate(graphics.layoutInflater)

            // Set the media view.
            viewBinding.root.mediaView = viewBinding.media

            // Set other ad assets.

            viewBinding.root.headlineView = viewBinding.headline
            viewBinding.root.bodyView = viewBinding.body
            viewBinding.root.callToActionView = viewBinding.callToAction
            viewBinding.root.iconView = viewBinding.appIcon
            viewBinding.root.priceView = viewBinding.price
            viewBinding.root.starRatingView = viewBinding.stars
            viewBinding.root.storeView = viewBinding.store
            viewBinding.root.advertiserView = viewBinding.advertiser

            nativeAd.mediaContent?.let {
                viewBinding.media.setMediaContent(it)
            }


            // Unlike the body, a missing icon uses GONE, so the icon's space collapses.
            if (nativeAd.icon == null) {
                viewBinding.appIcon.visibility = View.GONE
            } else {
                // The safe call gives a null drawable if the icon changes after the check.
                viewBinding.appIcon.setImageDrawable(nativeAd.icon?.drawable)
                viewBinding.appIcon.visibility = View.VISIBLE
            }


            viewBinding.headline.text = nativeAd.headline
            // Width comes from the application context, not the passed activity; if
            // AppUtils.dpToPx(165) is 495 on a 1080-pixel-wide screen, the headline is capped at 585
            // pixels.
            viewBinding.headline.maxWidth = AppConfig.appContext.resources.displayMetrics.widthPixels - AppUtils.dpToPx(165)


            if (nativeAd.body == null) {
                viewBinding.body.visibility = View.INVISIBLE
            } else {
                viewBinding.body.visibility = View.VISIBLE
                viewBinding.body.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                viewBinding.callToAction.visibility = View.INVISIBLE
            } else {
                viewBinding.callToAction.visibility = View.VISIBLE
                viewBinding.callToAction.text = nativeAd.callToAction
            }

            viewBinding.root.setNativeAd(nativeAd)

            frame.visibility = View.VISIBLE
            frame.removeAllViews()

            // The ad view is attached last, after the ad has been bound to it.
            frame.addView(viewBinding.root)
        }
    }
}
