/*
 * Shows a two-button dialog that cannot be cancelled by back or outside taps. Confirm closes it
 * and then notifies the listener. Cancel closes it silently, so the listener hears only about
 * confirmation.
 */
package overlay

import android.app.Dialog
import android.content.Context
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.OverlayCmdBinding
import listeners.CmdListener

class CmdDialog(context: Context, listener: CmdListener) : Dialog(context) {
    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(R.drawable.bg_7)
        val viewBind = OverlayCmdBinding.inflate(layoutInflater)
        setContentView(viewBind.root)
        viewBind.confirm.setOnClickListener {
            dismiss()
            listener.confirm()
        }
        viewBind.cancel.setOnClickListener {
            dismiss()
        }
    }
}
