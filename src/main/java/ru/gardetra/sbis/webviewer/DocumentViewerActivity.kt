/*
 * Shows the Intent's data URI in a full-screen WebView built in code, with no layout file.
 */
package ru.gardetra.sbis.webviewer

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Просмотр документа по ссылке из данных Intent'а.
 */
class DocumentViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No data gives an empty URL.
        setContentView(WebView(this).apply { loadUrl(intent.dataString.orEmpty()) })
    }
}
