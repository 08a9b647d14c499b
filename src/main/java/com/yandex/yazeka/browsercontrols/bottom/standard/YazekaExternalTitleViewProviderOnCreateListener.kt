/*
 * Handles a view provider's creation in one of three ways, chosen by kind, with target cast to the
 * owner type that branch needs. Kind 0 attaches a bottom-margin layout listener to the created
 * view. Kind 1 attaches a redesigned bottom control into the created view, or defers that work to
 * a listener. Any other kind applies a theme and starts observing dark-theme changes.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard

import android.view.ViewGroup
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.base.utils.viewprovider.`BaseViewProvider$OnCreateListener`
import com.yandex.browser.theme.dark.DarkThemeImplObserver
import com.yandex.yazeka.browsercontrols.bottom.redesigned.integration.YazekaRedesignedBottomControlViewController
import ru.yandex.searchplugin.navigation.toolbar.AliceButtonWarmupperOnCreateListener

/**
 * Reacts to a view provider being created; [kind] selects which owner type [target] is and what is done.
 */
class YazekaExternalTitleViewProviderOnCreateListener(
    private val target: Any,
    private val kind: Int
) :
    `BaseViewProvider$OnCreateListener` {
    override fun onViewCreate(provider: BaseViewProvider) {
        val switchingId = kind
        val classId = target
        // Each branch casts target with as, so a target whose type does not match its kind throws
        // ClassCastException.
        when (switchingId) {
            0 -> {
                val yazekaExternalTitleViewProvider = classId as YazekaExternalTitleViewProvider
                val view = provider.getView()
                // A global layout listener fires on every layout pass of the view tree, not only
                // once.
                view.getViewTreeObserver()
                    .addOnGlobalLayoutListener(`YazekaExternalTitleViewProvider$BottomMarginListener`(yazekaExternalTitleViewProvider, view))
            }

            1 -> {
                val yazekaRedesignedBottomControlViewController =
                    classId as YazekaRedesignedBottomControlViewController
                val yazekaRedesignedBottomControlViewProvider =
                    yazekaRedesignedBottomControlViewController.yazekaRedesignedBottomControlViewProvider
                // The created view is used directly only when the redesigned provider's view is
                // already prepared; the cast requires it to be a ViewGroup.
                if (yazekaRedesignedBottomControlViewProvider.isViewPrepared) {
                    yazekaRedesignedBottomControlViewProvider.attachTo(provider.getView() as ViewGroup)
                } else {
                    // Otherwise the controller and the created provider are handed to a listener
                    // registered on the redesigned provider.
                    yazekaRedesignedBottomControlViewProvider.addListener(
                        AliceButtonWarmupperOnCreateListener(
                            7, yazekaRedesignedBottomControlViewController, provider
                        )
                    )
                }
            }

            else -> {
                // Reached by every kind except 0 and 1, for example 2 or -1.
                val yazekaBottomControlThemeController =
                    classId as YazekaBottomControlThemeController
                // The theme is applied before the observer is added.
                yazekaBottomControlThemeController.`applyTheme$1`()
                yazekaBottomControlThemeController.darkTheme.addObserver(DarkThemeImplObserver(
                    yazekaBottomControlThemeController,
                    22
                ))
            }
        }
    }
}
