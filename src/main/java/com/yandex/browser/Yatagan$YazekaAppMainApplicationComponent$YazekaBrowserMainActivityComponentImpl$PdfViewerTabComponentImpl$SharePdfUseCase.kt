package com.yandex.browser

import android.net.Uri
import android.text.TextUtils

import androidx.webkit.WebViewFeatureApp

import coil.network.HttpException

import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.pdf.domain.usecase.SharePdfParams
import com.yandex.div.svg.`SvgDivImageLoader$loadImage$2$1`

import flex.command.Command

import J.N

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import org.chromium.chrome.browser.share.YandexShareHelper
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.ui.base.WindowAndroid
import org.chromium.url.GURL

/**
 * The PDF viewer tab's share use case: workerHandler holds the application, uiHandler the window,
 * cameraInfoManager the share delegate and context the coroutine dispatchers. Moved, bodies
 * unchanged, out of com.yandex.camera.util.CameraTypeChecker (classId 5).
 */
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$SharePdfUseCase`(
    @JvmField val workerHandler: Any?,
    @JvmField val uiHandler: Any?,
    @JvmField val cameraInfoManager: Any?,
    @JvmField val context: Any?,
) {
    suspend fun copyContentUriToCacheDir(uri: Uri): Result<File> {
        // The copy runs on the io dispatcher, so callers on the main thread are not blocked.
        val io = (context as CoroutineDispatchers).io
        return withContext(
            io,
            `SvgDivImageLoader$loadImage$2$1`(this, uri, null, 21) as suspend CoroutineScope.() -> Result<File>
        )
    }

    suspend fun getFileFromUri(uri: Uri): Result<File> {
        // File URLs are used in place. Content URIs are copied into the cache dir. Anything else
        // fails with code 2.
        if (UrlUtils.isFileUrl(uri)) {
            return Result.success(Command.toFile(uri))
        }
        if (WebViewFeatureApp.isContentUri(uri)) {
            return copyContentUriToCacheDir(uri)
        }
        return Result.failure(HttpException("$uri is not a file", 2))
    }

    suspend fun share(params: SharePdfParams): Result<Unit> {
        val uri = params.uri
        val unsupported = if (UrlUtils.isFileUrl(uri)) {
            !Command.toFile(uri).exists()
        } else if (WebViewFeatureApp.isContentUri(uri)) {
            !Features.PDF_VIEWER_IMPROVE_SHARING.isEnabled()
        } else {
            true
        }
        // The request is rejected with code 3 before any conversion when a file URL points to a
        // missing file, when a content URI is used with PDF_VIEWER_IMPROVE_SHARING off, or when
        // the URI is of any other scheme.
        if (unsupported) {
            return Result.failure(HttpException(null, 3))
        }
        // mapCatching turns an exception from building the content URI or from sharing into a
        // failed Result.
        return getFileFromUri(params.uri).mapCatching { file ->
            val uris = arrayOf(org.chromium.base.Log.getContentUriFromFile(file))
            val window = uiHandler as WindowAndroid
            val title = params.title
            val fileUris = arrayListOf(*uris)
            val url = if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) (N.M1WDPiaY("") as GURL).spec else ""
            val shareParams = ShareParams(window, title, null, url, "application/pdf", fileUris, null, null, 0, null)
            YandexShareHelper.share(shareParams)
        }
    }
}
