/*
 * Handles div actions in one of two roles, chosen by the constructor used. In role 0 it serves
 * promo views: it logs each click, offers the action to the base handler, and then acts on
 * "sc-promo" URLs by their authority. In role 1 it evaluates the action URL and passes it, with
 * the three stored values, to an IntentHandler taken from the factory. The four fields are typed
 * Any so both constructors can fill them, and each path casts them back to the types its own
 * constructor stored.
 */
package com.yandex.smartcamera.promo.div

import com.yandex.smartcam.screen.featuresfeed.`FeaturesFeedOpenSource$Menu`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$FeaturesFeed`
import com.yandex.smartcam.screen.navigation.`NavigationTarget$Mode`
import android.net.Uri
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory
import com.yandex.browser.lib.slidepanel.intent.IntentHandler
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivSightAction
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource
import com.yandex.smartcam.screen.navigation.NavigationTarget
import com.yandex.smartcam.screen.navigation.AppStoreNavigatorImpl
import com.yandex.smartcam.screen.navigation.Navigator
import com.yandex.smartcam.screen.promo.PromoDivActionHandlerDelegateImpl
import com.yandex.smartcamera.promo.base.PromoData
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl
import com.yandex.yazeka.R
import org.chromium.content_public.browser.WebContents
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher

class PromoDivActionHandler : DivActionHandler {

    // 0: handles promo actions, 1: forwards action URLs to the slide panel intent handler
    private val handlerType: Int
    private val promoViewController: Any
    private val promoLogger: Any
    private val externalBrowserLauncher: Any
    private val delegate: Any

    constructor(
        delegate: DivActionHandlerFactory,
        promoViewController: WebContents,
        promoLogger: Uri,
        externalBrowserLauncher: HttpFormData,
    ) {
        // Role 1: handleUrl later casts every field back to exactly these parameter types.
        this.handlerType = 1
        this.delegate = delegate
        this.promoViewController = promoViewController
        this.promoLogger = promoLogger
        this.externalBrowserLauncher = externalBrowserLauncher
    }

    constructor(
        promoViewController: PromoViewControllerImpl,
        promoLogger: SmartCameraScreenLogger,
        externalBrowserLauncher: SearchAppBrowserLauncher,
        delegate: PromoDivActionHandlerDelegateImpl,
    ) {
        // Role 0: only this constructor stores the promo types that the DivAction path casts to.
        this.handlerType = 0
        this.promoViewController = promoViewController
        this.promoLogger = promoLogger
        this.externalBrowserLauncher = externalBrowserLauncher
        this.delegate = delegate
    }

    override fun handleAction(action: DivSightAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        // Sight actions get no promo handling. Role 1 falls back to the base handler only when
        // handleUrl returns false.
        return when (handlerType) {
            1 -> if (handleUrl(action.url, view)) {
                true
            } else {
                super.handleAction(action, view, resolver)
            }

            else -> super.handleAction(action, view, resolver)
        }
    }

    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        if (handlerType != 0) {
            return if (handleUrl(action.url, view)) {
                true
            } else {
                super.handleAction(action, view, resolver)
            }
        }

        // These casts hold only because handlerType 0 is set solely by the second constructor.
        val promoViewController = promoViewController as PromoViewControllerImpl
        val delegate = delegate as PromoDivActionHandlerDelegateImpl
        val promoLogger = promoLogger as SmartCameraScreenLogger
        val externalBrowserLauncher = externalBrowserLauncher as SearchAppBrowserLauncher

        // The tag may be missing or hold another type, so the click is then logged under
        // "unknown".
        val promoData = view.view.getTag(R.id.promo_data_view_tag) as? PromoData

        // Logging comes before any handling, so the click is logged even when the base handler
        // takes the action or the URL is later rejected.
        promoLogger.logPromoClick(
            promoData?.id ?: "unknown",
            action.logId.evaluate(resolver)
        )

        // The base handler gets the first chance, and if it claims the action, no sc-promo logic
        // runs.
        if (super.handleAction(action, view, resolver)) return true

        val url = action.url?.evaluate(resolver) ?: return false
        if (url.scheme != "sc-promo") return false

        when (url.authority) {
            "set_mode" -> {
                promoViewController.hidePromoInternal(true)
                // Without mode_id, the promo is still hidden and the method still returns true,
                // but no navigation happens.
                url.getQueryParameter("mode_id")
                    ?.let { (delegate.navigator.get() as Navigator).navigate(`NavigationTarget$Mode`(it)) }
            }

            "open_url" -> {
                promoViewController.hidePromoInternal(true)
                // A missing url parameter likewise hides the promo without launching anything.
                url.getQueryParameter("url")
                    ?.let { Uri.parse(it) }
                    ?.let { externalBrowserLauncher.launch(it) }
            }

            "open_features_feed" -> {
                promoViewController.hidePromoInternal(true)
                (delegate.navigator.get() as Navigator).navigate(`NavigationTarget$FeaturesFeed`(`FeaturesFeedOpenSource$Menu`.PROMO))
            }

            "update_app" -> {
                promoViewController.hidePromoInternal(true)
                (delegate.appStoreNavigator.get() as AppStoreNavigatorImpl).openAppDetails()
            }

            "close" -> {
                promoViewController.hidePromoInternal(true)
            }
            else -> {
                // An unknown authority leaves the promo shown and reports the action as unhandled.
                return false
            }
        }
        return true
    }

    /**
     * Evaluates with the view's own resolver. It returns false when the expression is null or
     * evaluates to null, and otherwise returns the IntentHandler's result.
     */
    private fun handleUrl(urlExpression: Expression<Uri>?, view: Div2View): Boolean {
        return urlExpression
            ?.evaluate(view.expressionResolver)
            ?.let {
                ((delegate as DivActionHandlerFactory).intentHandler.get() as IntentHandler).handleUri(
                    it,
                    promoViewController as WebContents,
                    promoLogger as Uri,
                    externalBrowserLauncher as HttpFormData
                )
            } ?: return false
    }
}
