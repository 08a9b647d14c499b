/*
 * Holds the two deferred actions of the context-search view controller. With id 0 it configures
 * the controller's rich suggest view and returns it, or returns null when no suggest view can be
 * shown. With any other id it starts the controller's animator, if there is one. The controller's
 * richView property uses the id-0 form as its lazy initializer, so that setup runs at most once
 * per controller.
 */
package com.yandex.browser.lib.contextsearch

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.`CardsAccessorySheetViewModel$$ExternalSyntheticLambda2`
import com.yandex.suggest.SuggestViewConfiguration
import com.yandex.suggest.richview.view.SuggestViewContainerConfiguration
import com.yandex.suggest.vertical.VerticalViewConfig
import com.yandex.yazeka.R

/**
 * [id] 0 creates and configures the rich suggest view, any other value starts the pending animation.
 */
public class ContextSearchContentAction(
    private val controller: ContextSearchContentViewController,
    private val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // noSuggest is true when the suggest provider is absent or the view provider has
                // no rich view. In that case null is returned and no view is touched.
                if (!controller.noSuggest()) {
                    val richView = controller.viewProvider.richView
                    if (richView != null) {
                        richView.setMeasurementCacheEnabled(false)
                        richView.setOnLayoutCompletedListener(`CardsAccessorySheetViewModel$$ExternalSyntheticLambda2`(14, controller, richView))
                        val containerBuilder = SuggestViewContainerConfiguration.Builder()
                        richView.setSuggestViewContainerConfiguration(
                            SuggestViewContainerConfiguration(
                                containerBuilder.corners,
                                -99999,
                                containerBuilder.fillColorMap,
                                R.color.suggest_richview_background_default,
                            ),
                        )
                        val configuration = richView.configuration
                        // Starting from the view's current configuration, when it has one, keeps
                        // its existing settings while the "default" vertical config is added.
                        val builder = if (configuration != null) {
                            configuration.newBuilder()
                        } else {
                            SuggestViewConfiguration.Builder()
                        }
                        builder.mVerticalViewConfigs.put("default", VerticalViewConfig(controller.holderProvider.get()))
                        val builtConfiguration = builder.build()
                        // The built configuration is stored on the view and its custom style is
                        // applied, so both include the added vertical config.
                        richView.mSuggestViewConfiguration = builtConfiguration
                        richView.updateCustomStyle(builtConfiguration.CustomStyle)
                        richView.setProvider(controller.contextSearchSuggestsProvider.get())
                        richView.setOmniboxPosition(1)
                        // Routes suggest actions and shown events back to the controller through a
                        // fresh SuggestListenerImpl.
                        richView.controller.mSuggestPresenter.mSuggestListener = controller.SuggestListenerImpl()
                        return richView
                    }
                }
                return null
            }
            else -> {
                // With no animationInfo or no animator nothing starts, and Unit is returned either
                // way.
                controller.animationInfo?.animator?.start()
                return Unit
            }
        }
    }
}
