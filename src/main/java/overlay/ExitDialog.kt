/*
 * Shows a dialog that can only be closed with its exit button, since back presses and outside taps
 * are disabled. That button dismisses the dialog and then calls the listener's confirm.
 */
package overlay

import android.app.Dialog
import android.content.Context
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.OverlayExitBinding
import listeners.ExitListener

class ExitDialog(context: Context, listener: ExitListener) : Dialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.bg_7)
        val viewBind = OverlayExitBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        viewBind.exit.setOnClickListener {
            dismiss()
            listener.confirm()
        }
    }
}
