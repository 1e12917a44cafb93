/*
 * Shows a dialog that plays the animated PNG testing.png in its image view. Back presses, outside
 * taps and buttons do nothing to close it, so the caller has to dismiss it.
 */
package overlay

import android.app.Dialog
import android.content.Context
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.OverlayTestingBinding
import com.github.penfeizhou.animation.loader.AssetStreamLoader

class TestingDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.bg_7)
        val viewBind = OverlayTestingBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        // The frames are read from the app's assets through AssetStreamLoader, so testing.png must
        // exist there.
        val drawable = APNGDrawable(AssetStreamLoader(context, "testing.png"))
        drawable.setLoopLimit(0)
        viewBind.image.setImageDrawable(drawable)
    }
}
