/*
 * Shows a policy dialog that ignores back presses and outside taps, so the user must choose one of
 * its two buttons. Each button first dismisses the dialog and then reports the choice to the
 * listener as dismiss or accept.
 */
package overlay

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.OverlayPolicyBinding
import listeners.PolicyListener

class PolicyDialog(context: Context, listener: PolicyListener) : Dialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.bg_7)
        val viewBind = OverlayPolicyBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        // The scrolling movement method lets long policy text scroll inside the content view.
        viewBind.content.movementMethod = ScrollingMovementMethod.getInstance()
        viewBind.dismiss.setOnClickListener {
            dismiss()
            listener.dismiss()
        }
        viewBind.accept.setOnClickListener {
            dismiss()
            listener.accept()
        }
    }
}
