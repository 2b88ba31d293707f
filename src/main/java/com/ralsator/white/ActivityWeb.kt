package com.ralsator.white

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorvaria.quan.videowzproject.R

/**
 * Shows the "title" extra and loads the "url" extra.
 */
class ActivityWeb : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.title_tx).text = intent.getStringExtra("title")
        findViewById<WebView>(R.id.webview).loadUrl(intent.getStringExtra("url") ?: "")
        findViewById<TextView>(R.id.iv_back).setOnClickListener { finish() }
    }
}
