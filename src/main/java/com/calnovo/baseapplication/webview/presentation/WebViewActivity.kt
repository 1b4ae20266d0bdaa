/*
 * A screen that opens with the title and address taken from its intent extras and loads that
 * address in a WebView. getCallingIntent builds that intent, and WebViewNavigator uses it.
 */
package com.calnovo.baseapplication.webview.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.audiencemedia.app2372.R
import com.calnovo.core.presentation.view.CalnovoToolbar

/**
 * Shows a web page inside the app, under a toolbar with its title and a back button.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<CalnovoToolbar>(R.id.toolbar).setupWithActivity(this).showBackButton(true)
            .showTitle(true).setToolbarTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        findViewById<WebView>(R.id.web_view).apply {
            // Setting a plain WebViewClient makes links load inside this WebView instead of being
            // handed to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // A missing address extra loads an empty address.
            loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"

        fun getCallingIntent(context: Context, title: String, url: String): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
    }
}
