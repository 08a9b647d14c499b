/*
 * Runs a hideable bottom-sheet menu. It configures a BottomSheetBehavior on the container found
 * inside the root view, and turns each slide offset into a shadow alpha, a status-bar override and
 * the shared menu ratio. It keeps the navigation-bar colour, or a painted nav-bar strip, in step
 * with the sheet state and the dark theme. Taps on the root, spacer or shadow close the sheet,
 * hide the keyboard and ask the model's menu access to hide the menu. State requests made before
 * the container is laid out wait for its next layout. In edge-to-edge mode, window insets drive
 * the content padding and top margin, and the sheet paints its own nav-bar strip instead of
 * overriding the system colour.
 */
package ru.yandex.searchplugin.menu.sheet.view

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.galraro.cookies.isDarkColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.android.utils.ThrottledOnClickListener
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.KeyboardController
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.config.Features
import com.yandex.browser.navigation.SearchAppBottomSheetEdge2EdgeConditionsProvider
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.utils.SealOnWriteMutableLiveData
import com.yandex.yazeka.R
import kotlin.Lazy
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel
import ru.yandex.searchplugin.menu.sheet.BottomSheetViewModel
import ru.yandex.searchplugin.view.BoundedLinearLayout

internal class BottomSheetMenuController(private val bottomSheetMenu: ViewGroup, private val bottomSheetViewBindings: BottomSheetViewModel, private val showMenuAccess: ShowMenuAccess, private val statusBarManager: StatusBarManager, private val navigationBarManager: NavigationBarManagerImpl, private val accessibilityManagerController: AccessibilityManagerController, private val darkTheme: DarkTheme, private val keyboardController: KeyboardController, val activity: FragmentActivity, val bottomSheetEdge2EdgeConditionsProvider: SearchAppBottomSheetEdge2EdgeConditionsProvider) {
    /**
     * Bottom navigation-bar inset in pixels, written only by updateContentPadding; while it is 0
     * the nav-bar strip stays hidden.
     */
    private var navigationBarHeight = 0
    /**
     * Last slide offset handled, so onOffsetChanged can drop repeated callbacks with the same
     * value.
     */
    private val offsetData = SealOnWriteMutableLiveData<Float>(2)
    private val bottomSheetMenuContainer: BoundedLinearLayout
    private val bottomSheetBehavior: BottomSheetBehavior<BoundedLinearLayout>
    private val bottomSheetMenuSpace: View
    private val bottomSheetMenuShadow: View
    private val bottomSheetNavBarBackground: View
    /**
     * White with the light flag set, or black without it; the dark theme picks one, both as the
     * system override and as the strip colour.
     */
    private val navigationBarColorOverrideLight: NavigationBarColorOverride
    private val navigationBarColorOverrideDark: NavigationBarColorOverride
    /**
     * Re-runs updateNavigationBarColor on each emitted value.
     */
    private val darkThemeObserver: Observer<Boolean>
    /**
     * Resolved on the first inset pass; NONE mode takes no lock, so it must only be read from one
     * thread.
     */
    private val extraSpacing: Lazy<Int>
    /**
     * Last requested state, which may not be applied yet; used only to drop repeated requests.
     */
    private var pendingSheetState: Int? = null

    init {
        bottomSheetMenuContainer = bottomSheetMenu.findViewById<BoundedLinearLayout>(R.id.bottom_sheet_menu_container)
        bottomSheetBehavior = BottomSheetBehavior.from<BoundedLinearLayout>(bottomSheetMenuContainer)
        bottomSheetMenuSpace = bottomSheetMenu.findViewById(R.id.bottom_sheet_menu_space)
        bottomSheetMenuShadow = bottomSheetMenu.findViewById(R.id.bottom_sheet_shadow)
        bottomSheetNavBarBackground = bottomSheetMenu.findViewById(R.id.bottom_sheet_nav_bar_background)
        navigationBarColorOverrideLight = NavigationBarColorOverride(Color.WHITE, true)
        navigationBarColorOverrideDark = NavigationBarColorOverride(Color.BLACK, false)
        darkThemeObserver = Observer { updateNavigationBarColor() }
        extraSpacing = lazy(LazyThreadSafetyMode.NONE) {
            bottomSheetMenu.resources.getDimensionPixelSize(R.dimen.bottom_sheet_menu_extra_spacing)
        }
        // Insets are returned unconsumed, so child views still receive them after padding and
        // margin are adjusted.
        if (Features.EDGE_2_EDGE_FLEX_NTP.isEnabled()) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheetMenu) { _, insets ->
                updateContentPadding(insets)
                insets
            }
        }
        // With a peek height of 0 and skipCollapsed, dragging the sheet down goes straight to
        // hidden rather than stopping at a collapsed height.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.setPeekHeight(0, false)
        // State changes recolour the navigation bar, and every slide step feeds onOffsetChanged.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                updateNavigationBarColor()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onOffsetChanged(slideOffset)
            }
        })
        // The root, the spacer and the shadow all run the same close action.
        bottomSheetMenu.setOnClickListener(AsmOnClick.wrapClickListener(ThrottledOnClickListener(View.OnClickListener { closeDialog() })))
        bottomSheetMenuSpace.setOnClickListener(AsmOnClick.wrapClickListener(ThrottledOnClickListener(View.OnClickListener { closeDialog() })))
        bottomSheetMenuShadow.setOnClickListener(AsmOnClick.wrapClickListener(ThrottledOnClickListener(View.OnClickListener { closeDialog() })))
    }

    /**
     * The sheet is hidden only while the menu is not reported as shown, but the keyboard and the
     * hideMenu call run every time; the cast throws if the reporter is not a BottomSheetModel.
     */
    private fun closeDialog() {
        if (!showMenuAccess.isMenuShown()) {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
        hideKeyboard()
        (bottomSheetViewBindings.viewDelegate.missingCardReporter as BottomSheetModel).showMenuAccess.hideMenu()
    }

    /**
     * With a peek of 0, the offset runs from 0 (closed) to 1 (expanded); for example, 0.5 gives a
     * shadow alpha of about 0.29.
     */
    private fun onOffsetChanged(offset: Float) {
        if (offsetData.value == offset) {
            return
        }
        offsetData.value = offset
        // Shadow alpha reaches 150/255 when the sheet is fully open.
        val alpha = offset * 0.5882353f
        bottomSheetMenuShadow.alpha = alpha
        // Status-bar overrides apply only when the sheet is not handling insets itself. At offset
        // 0 the override is dropped; otherwise the current colour is kept, and light icons are
        // requested only below half open on a light colour, so 0.3 gives true and 0.6 gives false.
        if (!bottomSheetEdge2EdgeConditionsProvider.shouldHandleInsetsItself()) {
            val statusBarColorSource = StatusBarColorSource.BOTTOMS_SHEET_MENU
            if (offset == 0f) {
                statusBarManager.removeOverride(statusBarColorSource)
            } else {
                val color = statusBarManager.current.color
                val isLight = offset < 0.5f && !isDarkColor(color)
                statusBarManager.putOverride(0, statusBarColorSource, StatusBarColorOverride(color, isLight, alpha))
            }
        }
        // Published in both inset modes.
        showMenuAccess.menuSheetRatioLiveData.value = offset
    }

    /**
     * The maximum width of the container comes from one of two dimensions, chosen by the feature
     * flag.
     */
    fun adjustSizes() {
        val isLandscapeEnabled = Features.LAYOUT_SUPPORT_ON_FOLDABLE_DEVICES.isEnabled()
        if (isLandscapeEnabled) {
            bottomSheetMenuContainer.setLinearLayoutMaxWidth(bottomSheetMenuContainer.resources.getDimensionPixelSize(R.dimen.div_bottom_sheet_landscape_width))
        } else {
            bottomSheetMenuContainer.setLinearLayoutMaxWidth(bottomSheetMenuContainer.resources.getDimensionPixelSize(R.dimen.bottom_sheet_max_width))
        }
    }

    /**
     * Works only when the keyboard is open and an EditText has focus; its text is cleared before
     * the keyboard is hidden, so typed input is discarded.
     */
    fun hideKeyboard() {
        if (keyboardController.isKeyboardOpened) {
            val currentFocus = activity.currentFocus
            if (currentFocus is EditText) {
                val focusedView = currentFocus as EditText
                focusedView.text.clear()
                keyboardController.hideKeyboard(focusedView.windowToken)
            }
        }
    }

    /**
     * A repeated non-hidden request is ignored, while HIDDEN is always re-applied. Dragging is
     * turned off while hidden. If the container has not been laid out, or a layout is pending, the
     * state is set on the next layout change by a listener that removes itself. Each deferred call
     * adds its own listener, so several early requests all apply on that layout, in call order.
     */
    fun setBottomSheetState(@BottomSheetBehavior.State state: Int) {
        if (pendingSheetState != null && pendingSheetState == state && state != BottomSheetBehavior.STATE_HIDDEN) {
            return
        }
        pendingSheetState = state

        val isDraggable = state != BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.setDraggable(isDraggable)

        if (bottomSheetMenuContainer.isLaidOut && !bottomSheetMenuContainer.isLayoutRequested) {
            bottomSheetBehavior.setState(state)
        } else {
            bottomSheetMenuContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    bottomSheetBehavior.setState(state)
                }
            })
        }
    }

    /**
     * Only acts when the sheet handles insets itself. For example, a 48px nav bar plus 16px of
     * extra spacing gives 64px of bottom padding. If the content container is missing,
     * navigationBarHeight keeps its old value. The top margin always follows the status-bar inset.
     */
    fun updateContentPadding(insets: WindowInsetsCompat) {
        if (!bottomSheetEdge2EdgeConditionsProvider.shouldHandleInsetsItself()) {
            return
        }

        val bottomSheetContentContainer = bottomSheetMenuContainer.findViewById<View>(R.id.bottom_sheet_content_container)
        if (bottomSheetContentContainer != null) {
            navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val targetPadding = navigationBarHeight + extraSpacing.value
            bottomSheetContentContainer.setPadding(
                    bottomSheetContentContainer.paddingLeft,
                    bottomSheetContentContainer.paddingTop,
                    bottomSheetContentContainer.paddingRight,
                    targetPadding
            )
        }

        val params = bottomSheetMenuContainer.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            params.topMargin = statusBarHeight
            bottomSheetMenuContainer.layoutParams = params
        }

        updateNavBarBackground()
    }

    /**
     * The strip shows only while the sheet is not hidden and a nav-bar height is known. Layout
     * params are reassigned only when the height changes, which avoids needless layout requests.
     */
    fun updateNavBarBackground() {
        val needShowNavBarBackground = bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN
                && navigationBarHeight != 0
        if (needShowNavBarBackground) {
            bottomSheetNavBarBackground.visibility = View.VISIBLE
            bottomSheetNavBarBackground.setBackgroundColor(if (darkTheme.isEnabled) navigationBarColorOverrideDark.color else navigationBarColorOverrideLight.color)
            val layoutParams = bottomSheetNavBarBackground.layoutParams
            if (layoutParams.height != navigationBarHeight) {
                layoutParams.height = navigationBarHeight
                bottomSheetNavBarBackground.layoutParams = layoutParams
            }
        } else {
            bottomSheetNavBarBackground.visibility = View.GONE
        }
    }

    /**
     * In edge-to-edge mode only the painted strip is updated. Otherwise a themed colour override
     * is put on the system bar while the sheet is not hidden, and removed when it is.
     */
    fun updateNavigationBarColor() {
        if (bottomSheetEdge2EdgeConditionsProvider.shouldHandleInsetsItself()) {
            updateNavBarBackground()
            return
        }
        val needShowNavBarBackground = bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN
        val navigationBarColorSource = NavigationBarColorSource.BOTTOM_SHEET_MENU
        if (needShowNavBarBackground) {
            navigationBarManager.putOverride(0, navigationBarColorSource,
                    if (darkTheme.isEnabled) navigationBarColorOverrideDark else navigationBarColorOverrideLight)
        } else {
            navigationBarManager.removeOverride(navigationBarColorSource)
        }
    }

}
