/*
 * Handles div actions in one of several ways chosen by classId, and the same classId decides what
 * uriHandler is cast to. The options are a Provider of a UriHandler or of a
 * DivPaywallActionHandler, a SearchAppBrowserLauncher, a StoriesControllerImpl, a TelUriHandler,
 * one of two suggest view holders, or a UserFeedbackPopup.OkButtonClickListener. Most branches
 * first offer the action to the base DivActionHandler and evaluate the action's url only if it
 * declines. handleActionUrl adds div-stories tutorial commands for classId 2, and the classId 2
 * and 5 branches call it.
 */
package com.yandex.alice.ui.cloud2.div

import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.alice.AliceUriHandler
import com.yandex.alice.impl.TelUriHandler
import com.yandex.alice.promo.paywall.DivPaywallActionHandler
import com.yandex.alicekit.core.interfaces.UriHandler
import com.yandex.browser.rating.UserFeedbackPopup
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialController
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialReporter
import com.yandex.camera.CameraApi
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivSightAction
import com.yandex.smartcamera.stories.StoriesControllerImpl
import ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata.DivDataSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata.DivDataSuggestViewHolder
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggestViewHolder
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import java.util.Locale
import javax.inject.Provider

/**
 * Every branch casts uriHandler without checking, so an object that does not fit the classId
 * throws ClassCastException when an action arrives.
 */
internal class AliceCloud2DivActionHandler(
    private val uriHandler: Any,
    private val classId: Int
) : DivActionHandler() {

    /**
     * Only classId 5 extends sight actions: if the base handler declines, the evaluated url goes
     * to handleActionUrl and then to the TelUriHandler, and a missing url yields false.
     */
    override fun handleAction(action: DivSightAction, view: Div2View, resolver: ExpressionResolver): Boolean = when (classId) {
        5 -> super.handleAction(action, view, resolver) || (action.url?.let {
            val uri = it.evaluate(resolver)
            handleActionUrl(uri, view) || (uriHandler as TelUriHandler).handleUri(uri, null)
        } ?: false)
        else -> super.handleAction(action, view, resolver)
    }

    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        when (classId) {
            // For classId 0 the url is evaluated with the view's own resolver rather than the
            // passed one, then tried with the Uri overload of handleAction, and finally with the
            // UriHandler taken from the Provider.
            0 -> {
                if (super.handleAction(action, view, resolver)) return true
                val url = action.url ?: return false
                val uri = url.evaluate(view.expressionResolver)
                return handleAction(uri, view, view.expressionResolver) ||
                    ((uriHandler as Provider<*>).get() as UriHandler).handleUri(uri, null)
            }

            // For classId 1 any action with a url is consumed: host close navigates back, and any
            // other URI goes to the external handler along with the navigation handler's return
            // intent.
            1 -> {
                if (super.handleAction(action, view, resolver)) return true
                val uri = action.url?.evaluate(view.expressionResolver) ?: return false
                val handler = (uriHandler as Provider<*>).get() as DivPaywallActionHandler
                if (uri.host == "close") {
                    handler.activityModel.navigateBack()
                } else {
                    handler.externalUriHandler.handleUri(
                        uri,
                        AliceUriHandler.Params(handler.navigationHandler.returnIntent)
                    )
                }
                return true
            }

            2 -> {
                if (super.handleAction(action, view, resolver)) return true
                val url = action.url ?: return false
                return handleActionUrl(url.evaluate(resolver), view)
            }

            // For classId 3 a smartcamera URI, with its scheme compared in lowercase, is not
            // handed to the browser launcher, while any other URI is; either way an action with a
            // url returns true.
            3 -> {
                if (super.handleAction(action, view, resolver)) return true
                val uri = action.url?.evaluate(resolver) ?: return false
                if (uri.scheme?.lowercase(Locale.US) == "smartcamera") {
                    uri.authority
                    if (!DBUtilApp.assertsAreIgnored()) {
                        uri.authority
                        uri.toString()
                    }
                } else {
                    (uriHandler as SearchAppBrowserLauncher).launch(uri)
                }
                return true
            }

            4 -> {
                val controller = uriHandler as StoriesControllerImpl
                if (super.handleAction(action, view, resolver)) return true
                val uri = action.url?.evaluate(resolver) ?: return false
                if (uri.scheme != "div-stories") return false
                when (uri.host) {
                    "goto_page" -> {
                        uri.getQueryParameter("index")?.let { controller.changeActivePage(it.toInt()) }
                    }

                    "next_page" -> controller.changeActivePage(controller.activePagePosition + 1)

                    "close" -> controller.close()

                    else -> return false
                }
                return true
            }

            5 -> {
                if (super.handleAction(action, view, resolver)) return true
                val url = action.url ?: return false
                val uri = url.evaluate(resolver)
                return handleActionUrl(uri, view) || (uriHandler as TelUriHandler).handleUri(uri, null)
            }

            // For classId 6, any url whose scheme is not div-action is reported to the listener as
            // a copy of the current suggest that carries the url string. The action is then still
            // offered to the base handler and to the holder's divActionHandler, and only those two
            // decide the result.
            6 -> {
                val holder = uriHandler as DivDataSuggestViewHolder
                val uri = action.url?.evaluate(resolver)
                if (uri != null && uri.scheme?.lowercase(Locale.ROOT) != "div-action") {
                    val suggest = holder.mSuggest as DivDataSuggest
                    holder.mActionListener.onSuggestAction(
                        3,
                        DivDataSuggest(
                            suggest.divData,
                            suggest.cardId,
                            suggest.mSourceType,
                            suggest.mDataForLog.logSubtype,
                            uri.toString()
                        ),
                        holder.mPosition,
                        "link"
                    )
                }
                return super.handleAction(action, view, resolver) ||
                    (holder.divActionHandler.get() as DivActionHandler).handleAction(action, view, resolver)
            }

            else -> {
                val holder = uriHandler as YazekaAnimateImageSuggestViewHolder
                val suggest = holder.mSuggest as YazekaAnimateImageSuggest

                // Used whenever the url is missing, has another scheme, or lacks omnibox_text.
                fun failHandling(): Boolean =
                    super.handleAction(action, view, resolver) ||
                        holder.divActionHandler.handleAction(action, view, resolver)

                val uri = action.url?.evaluate(resolver) ?: return failHandling()
                if (uri.scheme != "yazeka-div-animate-suggest") return failHandling()
                val omniboxText = uri.getQueryParameter("omnibox_text") ?: return failHandling()
                holder.mActionListener.onSuggestAction(
                    4,
                    YazekaAnimateImageSuggest(
                        suggest.divData,
                        suggest.mSourceType,
                        suggest.mServerSrc ?: suggest.divData.logId,
                        omniboxText
                    ),
                    holder.mPosition,
                    null
                )
                return true
            }
        }
    }

    override fun handleActionUrl(uri: Uri?, view: Div2View): Boolean {
        when (classId) {
            // For classId 2 the listener's okButton and popup are cast before the scheme check. A
            // null uri or a scheme other than div-stories returns false.
            2 -> {
                if (super.handleActionUrl(uri, view)) return true
                if (uri == null) return false
                val listener = uriHandler as UserFeedbackPopup.OkButtonClickListener
                val cameraApi = listener.okButton as CameraApi
                val divStoriesTutorialReporter = listener.popup as DivStoriesTutorialReporter
                if (uri.scheme != "div-stories") return false
                // Each known host is reported with its source query parameter and then forwarded
                // to cameraApi as a tutorial action; an unknown host still returns true.
                when (uri.host) {
                    "close" -> {
                        divStoriesTutorialReporter.onDivAction("close", uri.getQueryParameter("source"))
                        cameraApi.processAction(DivStoriesTutorialController.TutorialAction(1))
                    }

                    "next_slide" -> {
                        divStoriesTutorialReporter.onDivAction("next_slide", uri.getQueryParameter("source"))
                        cameraApi.processAction(DivStoriesTutorialController.TutorialAction(2))
                    }

                    "prev_slide" -> {
                        divStoriesTutorialReporter.onDivAction("prev_slide", uri.getQueryParameter("source"))
                        cameraApi.processAction(DivStoriesTutorialController.TutorialAction(3))
                    }

                    else -> {
                        if (!DBUtilApp.assertsAreIgnored()) {
                            uri.host
                        }
                    }
                }
                return true
            }

            else -> return super.handleActionUrl(uri, view)
        }
    }
}
