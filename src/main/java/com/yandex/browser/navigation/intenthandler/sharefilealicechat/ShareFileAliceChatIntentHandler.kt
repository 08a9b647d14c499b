/*
 * Handles a share intent aimed at the Alice chat, taking a shared file URI from EXTRA_STREAM or
 * else shared text from EXTRA_TEXT. Opening the chat is deferred until the browser process has
 * started, through a BrowserLoadingListener registered on browserLoadingController. For a file,
 * the query is a prompt chosen by language from the SHARE_FILE_TO_ALICE_CHAT config, and the file
 * URI is passed to aliceRequestInfoHolder in the opener's callback. For text, the text itself is
 * the query. The handler registers with the activity dispatcher so onActivityDestroy can remove a
 * listener that is still registered.
 */
package com.yandex.browser.navigation.intenthandler.sharefilealicechat

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.loader.LoadException
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yazeka.R

import javax.inject.Provider

class ShareFileAliceChatIntentHandler(
    dispatcher: ActivityCallbackDispatcher,
    private val aliceFullChatInTabOpener: Provider<AliceFullChatInTabOpener>,
    private val aliceWebUriHelper: AliceWebUriHelper,
    activity: YandexBrowserMainActivity,
    private val browserLoadingController: BrowserLoadingController,
    private val aliceRequestInfoHolder: AliceFileAttachmentRequestInfoHolder
) : ActivityDestroy {

    /**
     * Kept as a plain Activity; it is only used to read the language string resource.
     */
    private val activity: Activity = activity

    /**
     * Holds the listener from the latest tryHandle call; a later call overwrites it, so only the
     * newest one is removed on destroy.
     */
    private var browserLoadingListener: BrowserLoadingListener? = null

    init {
        // Registering here connects cleanup to the activity's destroy callback for the whole
        // lifetime of this handler.
        dispatcher.addListener(this)
    }

    override fun onActivityDestroy() {
        browserLoadingListener?.let {
            browserLoadingController.removeLoadingListener(it)
        }
    }

    /**
     * Returns true once a listener is registered, before the chat is actually opened; returns
     * false for non-matching storage or when there is neither a file nor text.
     */
    fun tryHandle(storage: Storage): Boolean {
        if (!androidx.core.os.isShareFileAliceChatIntent(storage)) {
            return false
        }

        val fileUri: Uri? = (storage.mPreferences as Intent?)?.getParcelableExtra(Intent.EXTRA_STREAM)
        val text = storage.getStringExtra(Intent.EXTRA_TEXT)
        // A file takes priority: both extras give File, text alone gives Text, and neither returns
        // false without registering a listener.
        val launchData = when {
            fileUri != null -> AliceChatLaunchData.File(fileUri)
            text != null -> AliceChatLaunchData.Text(text)
            else -> return false
        }

        val listener = object : BrowserLoadingListener {
            override fun onPreBrowserProcessStart() = Unit

            // Builds the chat URL from the captured launchData, opens it, then unregisters this
            // listener.
            override fun onBrowserProcessStarted() {
                val source = AliceWebOpenSource.External(
                    "system.alice.share_action",
                    "system.alice.share_action",
                    "system_ask"
                )
                val url = when(launchData) {
                    is AliceChatLaunchData.File -> {
                        // Any language other than "ru" uses en_prompt; a missing config parameter
                        // gives an empty prompt.
                        val lang = activity.getString(R.string.bro_common_lang)
                        val prompt = when(lang) {
                            "ru" -> ConfigCore.getParam(Features.SHARE_FILE_TO_ALICE_CHAT, "ru_prompt", "")
                            else -> ConfigCore.getParam(Features.SHARE_FILE_TO_ALICE_CHAT, "en_prompt", "")
                        }
                        aliceWebUriHelper.getUri(
                            source,
                            query = prompt,
                            isShareFile = true
                        )
                    }
                    is AliceChatLaunchData.Text -> {
                        aliceWebUriHelper.getUri(
                            source,
                            query = launchData.text,
                            isShareFile = false
                        )
                    }
                }
                // The trailing callback stores the file URI only for File launch data; text
                // requests need nothing extra.
                aliceFullChatInTabOpener.get().openChatInTab(
                    url,
                    null,
                    source,
                    false
                ) {
                    if (launchData is AliceChatLaunchData.File) {
                        aliceRequestInfoHolder.putFileRequest(launchData.fileUri)
                    }
                }
                // Removing the listener here stops it from receiving further controller callbacks
                // after the first process start.
                browserLoadingListener?.let {
                    browserLoadingController.removeLoadingListener(it)
                }
            }

            override fun onStartCalled() = Unit

            override fun onLoadingFailed(loadException: LoadException) {

            }
        }

        // The field is set after registration so that both onBrowserProcessStarted and
        // onActivityDestroy can find and remove this listener.
        browserLoadingController.addLoadingListener(listener)
        browserLoadingListener = listener

        return true
    }

    /**
     * Two forms of shared content; tryHandle picks exactly one per call.
     */
    sealed interface AliceChatLaunchData {
        data class Text(val text: String) : AliceChatLaunchData
        data class File(val fileUri: Uri) : AliceChatLaunchData
    }

    companion object {
        @JvmStatic
        fun isShareFileAliceChatIntent(storage: Storage): Boolean {
            return androidx.core.os.isShareFileAliceChatIntent(storage)
        }
    }
}
