/*
 * Binds a menu header row to a view model built by the header widget model, redrawing its title,
 * description and icon when the menu theme, dark theme or theme state changes. The constructor
 * wires clicks on two header views to the header controller, stores the views, theme controller
 * and context on a ProfileInfo, and registers the listeners. updateHeaderWidget reads those stored
 * values back through casts, so they must be set before its first call. Each update saves its view
 * model on the ProfileInfo, which lets the next update keep the earlier description while the menu
 * is in expand state 1.
 */
package com.yandex.browser.commonmenu.widgets.header.yazeka

import android.view.View
import android.view.View.OnAttachStateChangeListener
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import coil.ComponentRegistry.Builder
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController
import com.yandex.browser.commonmenu.widgets.header.HeaderWidgetModelViewModel as ViewModel
import com.yandex.browser.commonmenu.widgets.header.`MenuHeaderIconType$Custom` as Custom
import com.yandex.browser.commonmenu.widgets.header.`MenuHeaderIconType$Default` as Default
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.MenuThemeController
import com.yandex.omnibarmenu.items.AbsItemViewHolder
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import com.yandex.omnibarmenu.sliding.MenuExpandController
import com.yandex.omnibarmenu.sliding.adapter.SingleTimeMenuCollapseListener

class YazekaHeaderContainerViewHolder(
    view: View,
    menuEventDispatcher: MenuEventDispatcher,
    @JvmField val headerWidgetModel: MobileMenuHeaderWidgetModel,
    headerWidgetBridge: HeaderViewController,
    passportAccountsProvider: MenuFacade,
    menuThemeController: MenuThemeController,
    @JvmField val menuExpandController: MenuExpandController,
    @JvmField val darkTheme: DarkTheme
) : AbsItemViewHolder(view) {

    /**
     * Shared state between the constructor and updateHeaderWidget; mProfile holds the view model
     * last drawn and is null until the first update.
     */
    @JvmField
    val headerWidget = ProfileInfo()

    @JvmField
    val menuEventObserver = SingleTimeMenuCollapseListener(2, this, headerWidgetBridge)

    /**
     * The emitted value is ignored; any emission triggers a full redraw.
     */
    @JvmField
    val observer = Observer<Any> {
        updateHeaderWidget()
    }

    init {
        headerWidget.mLifecycle = headerWidgetModel
        headerWidget.mPassportAccountsProvider = passportAccountsProvider
        headerWidget.mObservers = menuThemeController
        // Holds the header views: icon, account switcher, title and description
        val views = Builder(28, view)
        (views.mappers as ImageView).setOnClickListener {
            headerWidgetBridge.onYandexAccountClicked()
        }
        (views.interceptors as View).setOnClickListener {
            headerWidgetBridge.onChangeAccountClicked(false)
        }
        // updateHeaderWidget casts these fields back without null checks, so these assignments
        // must come before the update on the last line of the constructor.
        headerWidget.mAccountChangeListener = views
        headerWidget.mProfileInfoBridge = view.context
        // Registered once at construction and removed on detach.
        menuEventDispatcher.addObserver(menuEventObserver)
        menuThemeController.addThemeListener { updateHeaderWidget() }
        view.addOnAttachStateChangeListener(
            object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Paired with the removal on detach, so theme-state updates arrive only while
                    // the view is in a window.
                    darkTheme.subscribeOnThemeStateChanges(observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    menuEventDispatcher.removeObserver(menuEventObserver)
                    darkTheme.removeThemeStateObserver(observer)
                }
            }
        )
        darkTheme.addObserver { updateHeaderWidget() }
        updateHeaderWidget()
    }

    fun updateHeaderWidget() {
        var viewModel = headerWidgetModel.createViewModel()
        // Null on the first call, so the first view model is drawn as created.
        val currentViewModel = headerWidget.mProfile as ViewModel?
        val description =
            if (currentViewModel != null) currentViewModel.description else null
        // Keep the current description while the menu is in expand state 1
        if (description != null &&
            MenuExpandController.toState(menuExpandController.expandStep) == 1
        ) {
            // Example: if the shown description is "A", the new model carries "B" and the expand
            // state maps to 1, "A" stays on screen.
            viewModel = viewModel.copy(description = description)
        }
        headerWidget.mProfile = viewModel
        val views = headerWidget.mAccountChangeListener as Builder
        val themeController = headerWidget.mObservers as MenuThemeController
        val titleView = views.fetcherFactories as TextView
        val iconView = views.keyers as ImageView
        // Reapplied on every update so the title colour follows theme changes from the listeners
        // above.
        themeController.updateMenuItemTitleColor(titleView)
        titleView.text = viewModel.title
        val descriptionView = views.decoderFactories as TextView
        val newDescription = viewModel.description
        descriptionView.text = newDescription
        // A blank description such as "" or " " hides the view with GONE, so it takes no space.
        descriptionView.visibility = if (!newDescription.isBlank()) View.VISIBLE else View.GONE
        when (val iconType = viewModel.iconType) {
            is Custom -> {
                val drawable = iconType.drawable
                if (drawable != null) {
                    // Example: a 96 px wide drawable in a 48 px view gets FIT_CENTER and is scaled
                    // down; a 24 px one gets CENTER and stays unscaled. Before layout the view
                    // width is 0, so any drawable with positive width gets FIT_CENTER.
                    if (drawable.intrinsicWidth > iconView.width) {
                        iconView.scaleType = ImageView.ScaleType.FIT_CENTER
                    } else {
                        iconView.scaleType = ImageView.ScaleType.CENTER
                    }
                }
                // A null drawable clears the image and leaves the previous scale type in place.
                iconView.setImageDrawable(drawable)
            }
            is Default -> {
                iconView.setImageDrawable(iconType.drawable)
                iconView.scaleType = ImageView.ScaleType.CENTER
            }
        }
    }
}
