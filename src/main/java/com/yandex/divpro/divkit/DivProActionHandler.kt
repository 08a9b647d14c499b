/*
 * Handles DivKit actions whose url uses one of the app's own schemes and falls back to the default
 * DivActionHandler for anything it leaves unhandled. handleAction sends "wireframe" urls to an
 * external browser launcher when one is configured and passes all other urls to tryOpen. tryOpen
 * dispatches on scheme and host to open web pages, show, close or advance screens, remove widgets,
 * or walk a list of fallback urls, calling itself for each candidate.
 */
package com.yandex.divpro.divkit

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.divpro.ActivityScopeParams
import com.yandex.divpro.DismissSource
import com.yandex.divpro.ShowSource
import com.yandex.divpro.core.ScreenController
import com.yandex.divpro.repository.ExternalUrlOpener
import com.yandex.divpro.stories.story.StoryViewController
import com.yandex.divpro.widgets.DivProWidgetsController
import dagger.internal.DelegateFactory
import kotlinx.coroutines.launch

internal class DivProActionHandler(
    val activity: ComponentActivity,
    val params: ActivityScopeParams,
    val externalUrlOpener: ExternalUrlOpener,
    val screenController: DelegateFactory<ScreenController>,
    val widgetsController: DivProWidgetsController,
) : DivActionHandler() {

    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        val actionHandler = params.actionHandler
        // The url is evaluated with the view's own expression resolver, not with the resolver
        // passed in.
        val url = action.url?.evaluate(view.expressionResolver)
        val result = when {
            actionHandler != null && url != null && url.scheme == "wireframe" -> {
                actionHandler.externalBrowserLauncher.launch(url)
                true
            }
            url != null -> tryOpen(url, view.divTag.mId)
            else -> false
        }
        // The default handler runs only when this one returned false.
        return result || super.handleAction(action, view, resolver)
    }

    fun tryOpen(url: Uri, screenId: String): Boolean {
        // Returning true means the action was consumed; a url without a scheme counts as
        // unhandled.
        return when (url.scheme ?: return false) {
            "http", "https" -> url.open(activity)
            "div-screen" -> when (url.host) {
                "open" -> {
                    // A missing id still counts as handled, so the action is consumed without
                    // showing anything.
                    val screenIdParam = url.getQueryParameter("id") ?: return true
                    val fallback = url.getBooleanQueryParameter("fallback_to_local_data", false)
                    val controller = screenController.get()
                    val source = ShowSource.Deeplink()
                    // showScreen runs in the controller's scope, so true is returned before the
                    // screen is shown.
                    controller.coroutineScope.launch {
                        controller.showScreen(screenIdParam, fallback, source)
                    }
                    true
                }
                "close" -> {
                    // Ids starting with "widget" are removed from the widget controller; any other
                    // id hides the current screen.
                    if (screenId.startsWith("widget")) {
                        widgetsController.removeWidget(screenId)
                    } else {
                        screenController.get().hide(DismissSource.Swipe())
                    }
                    true
                }
                "next_slide" -> {
                    val controller = screenController.get()
                    val swipe = DismissSource.Swipe()
                    val storiesViewController =
                        controller.screenViewController.storiesViewController.storiesViewController
                    // Advances the current story only when a stories view is present and has a
                    // controller at the current index; true is returned either way.
                    if (storiesViewController != null) {
                        val pagerAdapter = storiesViewController.pagerAdapter
                        (pagerAdapter.storyControllers[pagerAdapter.currentStory] as StoryViewController?)?.nextSlide(swipe)
                    }
                    true
                }
                else -> false
            }
            "div-widget" -> when (url.host) {
                "close" -> {
                    val id = url.getQueryParameter("id") ?: return true
                    widgetsController.removeWidget(id)
                    true
                }
                else -> false
            }
            "divpro" -> when (url.host) {
                "open_first_supported_url" -> {
                    // Tries url1, url2, ... in order until one of them can be opened.
                    var nextUrl = url.getQueryParameter("url1")?.toUri()
                    var i = 1
                    while (nextUrl != null) {
                        // Each candidate is tried first through this handler's own schemes, then
                        // as an ACTION_VIEW intent. The numbering must be contiguous: with url1,
                        // url2 and url4 given, url4 is never tried.
                        if (tryOpen(nextUrl, screenId)) {
                            return true
                        }
                        if (nextUrl.open(externalUrlOpener.activity)) {
                            return true
                        }
                        i++
                        nextUrl = url.getQueryParameter("url$i")?.toUri()
                    }
                    false
                }

                else -> false
            }
            else -> false
        }
    }

    companion object {
        /**
         * Only ActivityNotFoundException is turned into false; other exceptions from startActivity
         * propagate.
         */
        private fun Uri.open(context: Context): Boolean {
            val intent = Intent(Intent.ACTION_VIEW, this)
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        }
    }
}
