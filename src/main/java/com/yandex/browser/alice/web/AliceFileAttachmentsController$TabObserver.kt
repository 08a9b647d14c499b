package com.yandex.browser.alice.web

import J.N

import android.net.Uri

import com.yandex.browser.config.NativePretendingSitesUrlHelper
import com.yandex.browser.lib.alice.prerender.AlicePrerenderMatcher
import com.yandex.browser.sentry.panels.field.attachments.AttachFile

import java.util.Collections

import kotlin.jvm.internal.TypeIntrinsics

import org.chromium.base.`Promise$$ExternalSyntheticLambda1`
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * The tab observer of [AliceFileAttachmentsController], moved out of
 * AliceFileAttachmentsTabObserver (kind 2).
 */
class `AliceFileAttachmentsController$TabObserver`(private val owner: AliceFileAttachmentsController) : EmptyTabObserver() {
    override fun onShown(tab: Tab?) {
        val controller = owner as AliceFileAttachmentsController
        if (tab?.getWebContents() != null &&
            NativePretendingSitesUrlHelper.isAliceUrl(tab.getUrl().spec)
        ) {
            val matcher = controller.alicePrerenderMatcher.value as AlicePrerenderMatcher?
            val matchedUrlForFileShare: String?
            if (matcher != null) {
                // The matched URL is consumed and cleared, so a later show falls back to
                // the tab's own URL.
                matchedUrlForFileShare = matcher.matchedUrlForFileShare
                matcher.matchedUrlForFileShare = null
            } else {
                matchedUrlForFileShare = null
            }
            val aliceRequestInfoHolder = controller.aliceRequestInfoHolder
            val attachmentUrl = matchedUrlForFileShare ?: tab.getUrl().spec
            val queryParameter =
                Uri.parse(attachmentUrl).getQueryParameter("alice_file_attachment_client_param")
            // remove takes the entry out, so each attachment request is sent at most once.
            // A URL without the query parameter looks up a null key.
            val file = TypeIntrinsics.asMutableMap(aliceRequestInfoHolder.requestsInfo)
                .remove(queryParameter) as AttachFile?
            if (file != null) {
                val webContents = tab.getWebContents()
                val fileUri = file.fileUri
                val fileUris = arrayOf(fileUri)
                val fileName = file.fileName
                val fileUriList = Collections.singletonList(fileUri)
                val callback = `Promise$$ExternalSyntheticLambda1`(1, controller, fileUriList)
                N.MhDov0yx(webContents, null, fileUris, arrayOf(fileName), callback)
            }
        }
    }
}
