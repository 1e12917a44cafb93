/*
 * Shows a cancelable dialog on the bg_7 background. Its connect icon dismisses the dialog and then
 * calls the listener's connect. A back press or an outside tap just closes it without telling the
 * listener.
 */
package overlay

import android.app.Dialog
import android.content.Context
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.OverlayBrowserBinding
import listeners.BrowserListener

class BrowserDialog(context: Context, listener: BrowserListener) : Dialog(context) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setBackgroundDrawableResource(R.drawable.bg_7)
        val viewBind = OverlayBrowserBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        viewBind.connectIcon.setOnClickListener {
            dismiss()
            listener.connect()
        }
    }
}
