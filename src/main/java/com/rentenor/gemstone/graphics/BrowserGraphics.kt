/*
 * A small in-app browser screen. Text typed into the entry field, or a tap on a quick-entry
 * button, becomes an address that loadPage shows in the web view. loadPage also swaps the
 * quick-entry panel for the result panel, and showHome swaps them back without touching the web
 * view, so the page and its history stay loaded. All listeners are set in onCreate after the
 * binding exists, and every handler reaches the views through that binding.
 */
package com.rentenor.gemstone.graphics

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.rentenor.gemstone.databinding.ActivityBrowserGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import java.net.URLEncoder

class BrowserGraphics : BaseGraphics() {
    lateinit var binding: ActivityBrowserGraphicsBinding

    private fun onSearchClick(sender: View?) {
        // Trimmed first, so an entry of only spaces loads nothing.
        val text = binding.enterEdit.text.toString().trim()
        if (text.isNotEmpty()) {
            loadPage(toUrl(text))
        }
    }

    /**
     * A full address is kept, a bare host such as "example.com" gets https://, and any other text
     * becomes a web search.
     */
    private fun toUrl(text: String): String {
        return if (text.startsWith("http://") || text.startsWith("https://")) {
            text
        } else if (text.contains(".") && !text.contains(" ")) {
            "https://$text"
        } else {
            "https://www.google.com/search?q=" + URLEncoder.encode(text, "UTF-8")
        }
    }

    /**
     * Hides the quick entries and shows the web view with the page.
     */
    fun loadPage(url: String) {
        // Both panels switch before the load starts, so the result panel is already visible while
        // the page loads.
        binding.quickEntry.visibility = View.GONE
        binding.result.visibility = View.VISIBLE
        binding.webView.loadUrl(url)
    }

    private fun showHome(sender: View?) {
        // Only visibility changes; the web view keeps its page, so the history buttons still act
        // on it.
        binding.result.visibility = View.GONE
        binding.quickEntry.visibility = View.VISIBLE
    }

    private fun onBackClick(sender: View?) {
        // Back walks the web view's history first and closes the screen when none is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { view -> onBackClick(view) }
        binding.search.setOnClickListener { view -> onSearchClick(view) }
        // Only the Go and Search keyboard actions are consumed by returning true; any other action
        // falls through to the default handling.
        binding.enterEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick(view)
                true
            } else {
                false
            }
        }
        // These act on the web view directly, even while the quick-entry panel is shown.
        binding.goBack.setOnClickListener { binding.webView.goBack() }
        binding.goForward.setOnClickListener { binding.webView.goForward() }
        binding.refresh.setOnClickListener { binding.webView.reload() }
        binding.home.setOnClickListener { view -> showHome(view) }

        // Each quick-entry button loads a fixed address through loadPage, bypassing toUrl.
        binding.facebook.setOnClickListener { loadPage("https://www.facebook.com") }
        binding.instagram.setOnClickListener { loadPage("https://www.instagram.com") }
        binding.pinterest.setOnClickListener { loadPage("https://www.pinterest.com") }
        binding.spotify.setOnClickListener { loadPage("https://open.spotify.com") }
        binding.twitter.setOnClickListener { loadPage("https://twitter.com") }
        binding.youtube.setOnClickListener { loadPage("https://www.youtube.com") }
    }
}
