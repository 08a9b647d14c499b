/*
 * Holds two one-argument callbacks for a SlothSlab, and the constructor used decides which one
 * runs. With classId 0 it takes a URL string from the web view and asks the interactor to check
 * it. It reports blocked URLs, then acts on the check result by cancelling, redirecting, opening a
 * browser, showing an error dialog, changing UI state or finishing the activity, and returns
 * whether it took the URL over. With classId 1 it passes a SlothWebViewError on to the slab's
 * error processor.
 */
package com.yandex.passport.sloth.ui

import androidx.appcompat.app.AlertDialog
import androidx.biometric.`FingerprintDialogFragment$2`
import androidx.lifecycle.coroutineScope

import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl
import com.yandex.passport.sloth.SlothMetricaEvent
import com.yandex.passport.sloth.ui.webview.SlothWebViewError
import com.yandex.passport.sloth.url.UrlCheckResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// classId 0: checks a URL loaded in the web view and handles the result; classId 1: forwards web view errors.
class `SlothSlab$$ExternalSyntheticLambda1` : Function1<Any?, Any?> {
    @JvmField val classId: Int
    @JvmField val slab: SlothSlab
    @JvmField val interactor: SlothUiInteractor

    /**
     * Both constructors take the same two types and differ only in parameter order, and that order
     * alone fixes classId: interactor first gives 0, the URL-checking body.
     */
    constructor(interactor: SlothUiInteractor, slab: SlothSlab) {
        this.classId = 0
        this.interactor = interactor
        this.slab = slab
    }

    /**
     * Slab first gives classId 1, the error-forwarding body.
     */
    constructor(slab: SlothSlab, interactor: SlothUiInteractor) {
        this.classId = 1
        this.slab = slab
        this.interactor = interactor
    }

    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                val wishConsumer = slab.wishConsumer
                // The unchecked cast means a value that is not a String throws ClassCastException
                // before any check runs.
                val url = value as String
                val result = interactor.checkUrl(url)
                if (result is UrlCheckResult.BlockedUrl) {
                    // The report is sent for any BlockedUrl result before the branching below, so
                    // a BlockedUrl.INSTANCE result is both reported and passed to the error
                    // processor.
                    slab.reporter.report(SlothMetricaEvent.Error(url, 2))
                }
                val activity = slab.activity
                // true when the URL must not be loaded by the web view
                val handled: Boolean
                if (result == UrlCheckResult.AllowedUrl.INSTANCE) {
                    handled = false
                } else {
                    if (result == UrlCheckResult.BlockedUrl.INSTANCE) {
                        slab.errorProcessor.onError(slab, interactor, SlothWebViewError.BlockedUrl)
                    } else if (result is UrlCheckResult.RedirectUrlCommand) {
                        // The redirect coroutine runs in the lifecycle's coroutine scope, which is
                        // cancelled when that lifecycle is destroyed.
                        val coroutineScope = slab.lifecycle.coroutineScope
                        coroutineScope.launch(
                            block = `SlothSlab$handle$1`(slab, interactor, null, 0) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        val isExternal = result is UrlCheckResult.ExternalUrl
                        val wish = SlothUiWish.CANCEL
                        if (isExternal) {
                            val externalUrl = result as UrlCheckResult.ExternalUrl
                            val browserUrl = externalUrl.url
                            slab.launch(
                                block = `SlothSlab$openExternalBrowser$1`(slab, browserUrl, null, 0) as suspend CoroutineScope.() -> Unit
                            )
                            // The browser is opened in every ExternalUrl case, but the screen is
                            // cancelled only when the result's cancel flag is set.
                            if (externalUrl.cancel) {
                                wishConsumer.wish(wish)
                            }
                        } else if (result == UrlCheckResult.AllowedUrl.`INSTANCE$1`) {
                            wishConsumer.wish(wish)
                        } else if (result is UrlCheckResult.ShowErrorAndClose) {
                            val error = result.error
                            val builder = AlertDialog.Builder(activity)
                            val stringRepository = slab.stringRepository as SlothStringRepositoryImpl
                            builder.setTitle(stringRepository.get(5))
                            // A null error falls back to the text "unknown error" before the
                            // message id lookup.
                            builder.setMessage(stringRepository.commonErrors.getMessageId(error ?: "unknown error"))
                            builder.setCancelable()
                            builder.setPositiveButton(stringRepository.get(6), `FingerprintDialogFragment$2`(slab, 10))
                            builder.create().show()
                        } else if (result == UrlCheckResult.AllowedUrl.`INSTANCE$3`) {
                            slab.uiController.setState(SlothUiController.State.WebView.`INSTANCE$2`)
                        } else {
                            // A result matched by no earlier branch ends here and throws
                            // NoWhenBranchMatchedException unless it is AllowedUrl.INSTANCE$2.
                            if (result != UrlCheckResult.AllowedUrl.`INSTANCE$2`) {
                                throw NoWhenBranchMatchedException()
                            }
                            // setResult comes before finish so that the result code is delivered
                            // to the calling activity.
                            activity.setResult(17121)
                            activity.finish()
                        }
                    }
                    // Every result other than AllowedUrl.INSTANCE that does not throw returns
                    // true, whichever branch it took.
                    handled = true
                }
                handled
            }
            else -> {
                // Web view errors go through the same errorProcessor call that a
                // BlockedUrl.INSTANCE result uses above.
                val error = value as SlothWebViewError
                slab.errorProcessor.onError(slab, interactor, error)
                Unit
            }
        }
    }
}
