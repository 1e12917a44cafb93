/*
 * A result screen with three ways out: the back control only closes it, the first button opens the
 * points screen and closes this one, and the second button closes it with RESULT_OK, so a caller
 * that started it for a result can tell a confirmation from a plain close.
 */
package com.rentenor.gemstone.graphics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rentenor.gemstone.databinding.ActivityFailedGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics

class FailedGraphics : BaseGraphics() {
    lateinit var rootView: ActivityFailedGraphicsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = ActivityFailedGraphicsBinding.inflate(layoutInflater)
        setContentView(rootView.root)

        rootView.back.setOnClickListener { onCloseClicked(this, it) }
        rootView.btn1.setOnClickListener { onPointsClicked(this, it) }
        rootView.btn2.setOnClickListener { onConfirmClicked(this, it) }
    }

    companion object {

        private fun onPointsClicked(graphics: FailedGraphics, view: View) {
            graphics.startActivity(Intent(graphics, PointsGraphics::class.java))
            graphics.finish()
        }

        private fun onCloseClicked(graphics: FailedGraphics, view: View) {
            graphics.finish()
        }

        private fun onConfirmClicked(graphics: FailedGraphics, view: View) {
            // The result is set before finish so that it reaches the caller.
            graphics.setResult(Activity.RESULT_OK)
            graphics.finish()
        }
    }
}
