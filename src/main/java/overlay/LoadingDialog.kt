/*
 * Shows a loading dialog whose loading view spins while it is open. Back presses and outside taps
 * are disabled, so the code that shows it must also dismiss it.
 */
package overlay

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.view.animation.LinearInterpolator
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.OverlayLoadingBinding

class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.bg_7)
        val viewBind = OverlayLoadingBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        // One full turn every 2 seconds at constant speed, repeating until the dialog is dismissed.
        val animator = ObjectAnimator.ofFloat(viewBind.loading,"rotation",0f,360f).apply {
            this.duration = 2000L
            this.interpolator = LinearInterpolator()
            this.repeatCount = ObjectAnimator.INFINITE
        }
        animator.start()
        // The animator repeats forever, so cancelling it on dismiss stops it from running on after
        // the dialog is gone.
        setOnDismissListener { animator.cancel() }
    }
}
