package org.chromium.components.browser_ui.share

import android.net.Uri
import android.text.TextUtils
import org.chromium.content_public.browser.WebContents
import org.chromium.ui.base.WindowAndroid
import java.util.ArrayList

/**
 * What a share sends: the window it starts from, the title, text, url, file type and uris, the
 * single image, the result callback, the source and the web contents. The keyboard and suggest
 * layouts the build merged into this class stand in AliceV2KeyboardController and
 * DialogSuggestController, the header-widget layout in HeaderWidget.
 */
class ShareParams {
    @JvmField val mWindow: Any?
    @JvmField var mTitle: Any? = null
    @JvmField val mText: Any?
    @JvmField val mUrl: Any?
    @JvmField var mFileContentType: Any? = null
    @JvmField val mFileUris: Any?
    @JvmField var mSingleImageUri: Any? = null
    @JvmField var mSource: Int = 0
    @JvmField val mCallback: Any?
    @JvmField var mWebContents: Any? = null

    /**
     * Arguments are stored as given, so fileUris keeps the caller's list rather than a copy.
     */
    constructor(
        window: WindowAndroid,
        title: String?,
        text: String?,
        url: String?,
        fileContentType: String?,
        fileUris: ArrayList<*>?,
        singleImageUri: Uri?,
        callback: Any?,
        source: Int,
        webContents: WebContents?,
    ) {
        mWindow = window
        mTitle = title
        mText = text
        mUrl = url
        mFileContentType = fileContentType
        mFileUris = fileUris
        mSingleImageUri = singleImageUri
        mCallback = callback
        mSource = source
        mWebContents = webContents
    }

    /**
     * With text "Hi" and url "u" this returns "Hi u". An empty url returns text unchanged, even
     * when text is null.
     */
    val textAndUrl: String?
        get() {
            val text = this.mText as String?
            val url = this.mUrl as String?
            if (TextUtils.isEmpty(url)) {
                return text
            }
            if (TextUtils.isEmpty(text)) {
                return url
            }
            return "$text $url"
        }
}
