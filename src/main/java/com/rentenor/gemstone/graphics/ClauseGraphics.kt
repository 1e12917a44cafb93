/*
 * Shows the policy text from resources in a web view, with a back button that closes the screen.
 * The text is loaded as HTML, so its newlines are replaced with <br> tags to keep the line breaks
 * that HTML would otherwise collapse.
 */
package com.rentenor.gemstone.graphics

import android.os.Bundle
import android.view.View
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.ActivityClauseGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics

class ClauseGraphics : BaseGraphics() {
    lateinit var binding: ActivityClauseGraphicsBinding

    /**
     * The screen has no history to walk, so back just finishes it.
     */
    private fun onBackClick(sender: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClauseGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { view -> onBackClick(view) }
        // The policy ships as text in the app's resources, so no network is needed to read it.
        binding.webView.loadDataWithBaseURL(
            null,
            getString(R.string.policy_tx).replace("\n", "<br>"),
            "text/html",
            "utf-8",
            null
        )
    }
}
