/*
 * Loads a URL passed as an intent extra into a WebView, with a back button that closes the screen.
 * The companion startActivity stores the URL under KeyManager.KEY_URL, and readBundle copies it
 * into url. setListener, called from initView, configures the WebView and loads whatever url holds
 * at that moment.
 */
package com.quaranor.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import com.quaranor.app.base.BaseActivity
import com.quaranor.app.base.KeyManager
import com.quaranor.handclapping.R
import com.quaranor.handclapping.databinding.ActivityPrivacyProtocolBinding

class PrivacyProtocolActivity : BaseActivity() {
    private var binding: ActivityPrivacyProtocolBinding? = null
    private var url: String = ""
    override fun readBundle(bundle: Bundle?) {
        super.readBundle(bundle)
        bundle?.let {
            // A missing url extra leaves an empty string, which is then passed to loadUrl.
            url = it.getString(KeyManager.KEY_URL, "")
        }
    }

    companion object {
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, PrivacyProtocolActivity::class.java)
            intent.putExtra(KeyManager.KEY_URL, url)
            context.startActivity(intent)
        }
    }

    override fun setContentView(layoutResID: Int) {
        binding = ActivityPrivacyProtocolBinding.inflate(layoutInflater)
        setContentView(binding?.root)
    }

    override fun getLayoutResource() = R.layout.activity_privacy_protocol

    override fun initView() {
        setListener()
    }

    override fun initData() {
    }

    private fun setListener() {

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding?.webview?.webViewClient = android.webkit.WebViewClient()
        val webSettings = binding?.webview?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.domStorageEnabled = true
        // A textZoom of 100 keeps text at its page-defined size whatever the system font scale.
        webSettings?.textZoom = 100
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        binding?.webview?.loadUrl(url)

        binding?.let {
            it.ivBack?.setOnClickListener {
                finish()
            }
        }
    }
}
