/*
 * Builds the menu's widgets container by wiring a header, an account block, a notification bell
 * and an optional HTTP warning widget onto one view, then keeps them in sync through updateState.
 * Setup runs in declaration order: the first init fills loginController and menuBellController,
 * the property initializers create the warning controller and listeners, and the second init
 * attaches widgets and registers observers before the first updateState. updateState reads login
 * info, theme values and protect status to set visibility, backgrounds, avatar and foregrounds. It
 * reruns on login data changes, theme changes and warning visibility callbacks, and the
 * registrations are dropped when the view detaches.
 */
package com.yandex.browser.commonmenu.widgets

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.commonmenu.widgets.header.HeaderContainerViewHolder
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetController
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetControllerFactory
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.omnibar.menu.widgets.MenuYellowLoginButtonStateImpl
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.browser.protect.status.ProtectStatus
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.MenuThemeController
import com.yandex.omnibarmenu.ThemeChangedObserver
import com.yandex.omnibarmenu.items.AbsItemViewHolder
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import com.yandex.omnibarmenu.sliding.MenuExpandController
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import yads.AliceMenuActionsHandler

/**
 * Only loginFacade, widgetsController and lifecycleOwner stay as properties; the other constructor
 * arguments are reachable only from initializers, init blocks and the listeners created there.
 */
class WidgetsContainerViewHolder(
    view: View,
    menuEventDispatcher: MenuEventDispatcher,
    headerWidgetModel: MobileMenuHeaderWidgetModel,
    headerViewController: HeaderViewController,
    menuFacade: MenuFacade,
    themeController: MenuThemeController,
    mayHttpWarningController: Optional<HttpWarningWidgetControllerFactory>,
    val loginFacade: LoginFacade,
    val widgetsController: WidgetsController,
    yellowLoginButtonState: MenuYellowLoginButtonStateImpl,
    val lifecycleOwner: LifecycleOwner,
    menuExpandController: MenuExpandController,
): AbsItemViewHolder(view) {

    /**
     * Set once in the first init block to a configured handler; updateState reads its fields back
     * through casts to the types assigned here.
     */
    val loginController: AliceMenuActionsHandler
    /**
     * Holds loginFacade, mapiClient and headerWidgetModel, which updateState reads back as
     * callbacks, dialog and viewHolder to decide bell visibility.
     */
    val menuBellController: AssertionDialog

    init {
        // One instance is shared by the header, the handler and the bell controller, so all three
        // refer to the same object.
        val mapiClient = MapiClientImpl(view)
        // Created only for its effect on the header widget view; no reference is kept.
        HeaderContainerViewHolder(
            ViewUtils.findViewById(R.id.bro_header_widget, view),
            menuEventDispatcher,
            headerWidgetModel,
            headerViewController,
            menuFacade,
            themeController,
            menuExpandController,
            mapiClient
        )
        val handler = AliceMenuActionsHandler()
        handler.view = view
        handler.menuFacade = menuFacade
        handler.loginFacade = loginFacade
        handler.yellowLoginButtonState = yellowLoginButtonState
        handler.themeController = themeController
        handler.mapiClient = mapiClient
        // Drawables are loaded once here so updateState only swaps references instead of reloading
        // resources.
        handler.plusBackground = ContextCompat.getDrawable(view.context, R.drawable.search2bro_avatar_plus)
        handler.childPlusBackground = ContextCompat.getDrawable(view.context, R.drawable.child_plus)
        handler.childBackground = ContextCompat.getDrawable(view.context, R.drawable.child_dark)
        // Unsynchronized lazy: the first read must happen on a single thread, and it caches
        // whatever rippleDrawable the theme controller returns at that moment.
        handler.yellowForeground = lazy(LazyThreadSafetyMode.NONE) {
            (handler.themeController as MenuThemeController).rippleDrawable
        }
        // mContext is the clickable account area of the login views
        val accountViews = DatasetBuilder(view)
        val accountButton = accountViews.mContext as View
        // The menu is collapsed before the account click is forwarded to loginFacade.
        accountButton.setOnClickListener {
            (handler.menuFacade as MenuFacade).collapseMenu()
            (handler.loginFacade as LoginFacade).onAccountClicked()
        }
        // Gives the account area a labelled click action for accessibility services.
        accountButton.setNewAccessibilityAction(
            R.string.bro_menu_account_info,
            AccessibilityActionCompat.ACTION_CLICK
        )
        handler.accountViews = accountViews
        loginController = handler
        menuBellController =
            AssertionDialog(
                loginFacade,
                mapiClient,
                headerWidgetModel
            )
    }

    /**
     * Empty when no factory is provided; every later ifPresent block then does nothing.
     */
    val httpWarningWidgetController = mayHttpWarningController.map { controllerFactory ->
        HttpWarningWidgetController(
            view,
            controllerFactory.httpWarningWidgetReporter,
            controllerFactory.httpWarningWidgetResourcesProvider,
            controllerFactory.httpWarningWidgetVisibilityController,
            controllerFactory.httpWarningWidgetClickDelegate
        )
    }

    /**
     * Reruns updateState when login data changes; it is registered only while the view is
     * attached.
     */
    val dataProviderListener = OnDataProviderListener {
        updateState()
    }

    val menuEventObserver = object : MenuEventDispatcher.MenuEventObserver {
        override fun onMenuExpand(darkenTriggerElementOnExpanding: Boolean, isInMainState: Boolean) {
            // do nothing
        }

        override fun onMenuExpanding() {
            // do nothing
        }

        // Unbinds every widget when the menu collapses; the next updateState binds them again
        // through rebindWidgets.
        override fun onMenuCollapse() {
            widgetsController.widgets.forEach {
                it.unbindFromView()
            }
        }

        // A transparent menu shows no foreground, while an opaque one uses the theme ripple.
        override fun onMenuBecameTransparent() {
            masterView.setForeground(null)
        }

        override fun onMenuBecameOpaque() {
            masterView.setForeground(themeController.rippleDrawable)
        }

        override fun onDestroy() {
            // Detaching from the window destroys the item views too, so both paths clear rootView.
            widgetsController.rootView.destroyItemViews()
        }
    }

    init {
        // Widgets are attached before the first updateState, which calls rebindWidgets.
        widgetsController.attachWidgets(view.findViewById(R.id.bro_widgets_container))
        menuEventDispatcher.addObserver(menuEventObserver)
        // On detach this listener removes itself together with the menu observer and data
        // listener, so a later reattach does not register them again.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Changes made before attach reach the views only through the construction-time
                // updateState.
                loginFacade.registerOnDataProviderListener(dataProviderListener)
            }

            override fun onViewDetachedFromWindow(view: View) {
                menuEventDispatcher.removeObserver(menuEventObserver)
                loginFacade.unregisterOnDataProviderListener(dataProviderListener)
                widgetsController.rootView.destroyItemViews()
                view.removeOnAttachStateChangeListener(this)
            }
        })

        themeController.addThemeListener(object : ThemeChangedObserver {
            override fun onThemeChanged(colorTheme: OmnibarMenuColorTheme) = updateState()
        })

        httpWarningWidgetController.ifPresent { controller: HttpWarningWidgetController ->
            controller.visibilityController.mCallback = { updateState() }
            controller.onWidgetClickListener = View.OnClickListener {
                menuFacade.collapseMenu()
            }
        }

        // Initial pass so the views match the current login, theme and warning state before any
        // event arrives.
        updateState()
    }

    /**
     * Idempotent refresh of the account block, the bell, the widgets and the HTTP warning; callers
     * may invoke it any number of times.
     */
    fun updateState() {
        val loginController = this.loginController
        val themeController = loginController.themeController as MenuThemeController
        val accountViews = loginController.accountViews as DatasetBuilder?
        if (accountViews != null) {
            val loginInfo: LoginInfo? = (loginController.loginFacade as LoginFacade).loginInfo.value
            (accountViews.mClientConfigData as View).background
                .setColorFilter(PorterDuffColorFilter(themeController.dividerColor, PorterDuff.Mode.SRC_IN))
            val mapiClient = loginController.mapiClient as MapiClientImpl
            val mapiResponseMapper = mapiClient.mapiResponseMapper as Lazy<*>
            val requestModifier = mapiClient.requestModifier as Lazy<*>
            // With no login info both views are hidden and the avatar, background and foreground
            // are left untouched.
            if (loginInfo == null) {
                (requestModifier.value as View).visibility = View.GONE
                (mapiResponseMapper.value as View).visibility = View.GONE
            } else {
                val hasPlus = loginInfo.hasPlus
                (requestModifier.value as View).visibility = View.VISIBLE
                (mapiResponseMapper.value as View).visibility =
                    ((mapiClient.baseClient as Lazy<*>).value as View).visibility
                val plusBackgroundView = accountViews.mClientMetadata as View
                // For example, a child account with plus gets childPlusBackground, a child without
                // plus gets childBackground, and an adult without plus gets no background.
                if (loginInfo.isChild) {
                    plusBackgroundView.background =
                        (if (hasPlus) loginController.childPlusBackground else loginController.childBackground) as Drawable?
                } else {
                    plusBackgroundView.background =
                        if (hasPlus) loginController.plusBackground as Drawable? else null
                }
                val avatar = loginInfo.avatar
                val avatarView = accountViews.mPackageName as ImageView
                // The placeholder comes from the theme controller, so it follows theme changes on
                // the next call.
                if (avatar != null) {
                    avatarView.setImageDrawable(avatar)
                } else {
                    avatarView.setImageResource(themeController.oneLoginAvatarPlaceholder)
                }
                val yellowButtonEnabled =
                    (loginController.yellowLoginButtonState as MenuYellowLoginButtonStateImpl).enabledState.value as Boolean
                val loginView = loginController.view as View
                // When the yellow button is enabled the cached yellow foreground replaces the
                // theme ripple.
                if (yellowButtonEnabled) {
                    loginView.foreground = (loginController.yellowForeground as Lazy<*>).value as Drawable?
                } else {
                    loginView.foreground = themeController.rippleDrawable
                }
            }
        }

        // The bell is shown only when notifications are enabled and login info is available
        val menuBellController = this.menuBellController
        val bellView = (menuBellController.dialog as MapiClientImpl).mapiClientReporter as Lazy<*>
        val loginInfoData = (menuBellController.callbacks as LoginFacade).loginInfo
        // Any other combination hides the bell with GONE, so it takes no layout space.
        if (!(menuBellController.viewHolder as MobileMenuHeaderWidgetModel).isNotificationsDisabled && loginInfoData != null) {
            (bellView.value as View).visibility = View.VISIBLE
        } else {
            (bellView.value as View).visibility = View.GONE
        }

        // Restores the bindings removed in onMenuCollapse.
        widgetsController.rebindWidgets()
        httpWarningWidgetController.ifPresent { controller ->
            val widgetView = controller.widgetView
            val visibilityController = controller.visibilityController
            // The widget shows only when the trigger point is 0 and the last status is
            // SECURITY_HTTP_CONNECTION; trigger point 2 with that status, for example, still
            // yields GONE.
            val isDefaultTriggerPoint =
                (visibilityController.mCurrentRequest as MenuTriggerPointController).triggerPoint == 0
            val lastProtectStatus = (visibilityController.mRequests as ProtectStatusObservable).mLastProtectStatus
            widgetView.visibility =
                if (!isDefaultTriggerPoint || lastProtectStatus != ProtectStatus.SECURITY_HTTP_CONNECTION) View.GONE else View.VISIBLE
        }
    }
}
