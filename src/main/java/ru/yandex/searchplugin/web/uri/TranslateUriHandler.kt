/*
 * Handles "translate" URIs. A URI with host "dialog" opens TranslateDialogActivity with source and
 * target languages parsed from its "lang" query parameter, and every other URI goes to the wrapped
 * WebUriHandler. When "lang" is missing or malformed, the activity still starts, with both
 * language extras null.
 */
package ru.yandex.searchplugin.web.uri

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.yandex.android.utils.UriUtils
import com.yandex.browser.uri.handler.ContextfulUriHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import java.util.Locale
import ru.yandex.searchplugin.translate.TranslateDialogActivity
import ru.yandex.searchplugin.translate.TranslateLangPair
import ru.yandex.searchplugin.utils.Device

class TranslateUriHandler(
    context: Context,
    @JvmField val mWebUriHandler: WebUriHandler
) : ContextfulUriHandler(context) {

    override fun getSchemes(): Array<String> {
        // Returns a copy, so callers cannot change the shared HANDLER_SCHEMES array.
        return HANDLER_SCHEMES.clone()
    }

    override fun handleUri(uri: Uri, intent: Bundle?): UriHandlerResult {
        if (TextUtils.equals(uri.host, "dialog")) {
            val langPairString = UriUtils.getQueryParameterSafe(uri, "lang")
            // "lang" is expected as "<source>-<target>"
            val langPair = if (!TextUtils.isEmpty(langPairString)) {
                // Example: "EN-RU" becomes ["en", "ru"] and gives a pair. "en-ru-x" has three
                // parts and "en-" has an empty second part, so both give null.
                val langs = langPairString!!.lowercase(Locale.US).split("-").toTypedArray()
                if (langs.size == 2 && langs[0].isNotEmpty() && langs[1].isNotEmpty()) TranslateLangPair(
                    langs[0],
                    langs[1]
                ) else null
            } else null

            // Both branches start the same activity; this one still puts both keys, with null
            // values.
            if (langPair == null) {
                Device.safeStartActivity(
                    mContext,
                    Intent(
                        mContext,
                        TranslateDialogActivity::class.java
                    )
                        .putExtra("sourceLang", null as String?)
                        .putExtra("targetLang", null as String?),
                    true
                )
            } else {
                val sourceLang = langPair.sourceLang
                val targetLang = langPair.targetLang
                Device.safeStartActivity(
                    mContext,
                    Intent(
                        mContext,
                        TranslateDialogActivity::class.java
                    )
                        .putExtra("sourceLang", sourceLang)
                        .putExtra("targetLang", targetLang),
                    true
                )
            }
            // Reported as handled in a foreign activity whether or not the language pair parsed.
            return UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY
        }
        // Any other host, including a null one, falls through to mWebUriHandler with the original
        // bundle.
        return mWebUriHandler.handleUri(uri, intent)
    }

    companion object {
        @JvmField
        val HANDLER_SCHEMES = arrayOf("translate")
    }
}
