/*
 * Builds and owns the bottom toolbar: it inflates the toolbar inside a FrameLayout wrapper and
 * exposes its views through binding. Calls that arrive before the view exists are queued as
 * on-create listeners, and calls after that act on the view at once. Redrawing, lifting and
 * dropping are no-ops here.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.ViewGroupType
import com.yandex.browser.books.databinding.LibraryBookBinding
import com.yandex.browser.omnibar.OmnibarViewProvider
import com.yandex.util.findChildViewById
import com.yandex.yazeka.R
import javax.inject.Provider
import ru.yandex.searchplugin.navigation.toolbar.AliceButtonWarmupperOnCreateListener
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider

internal class YazekaBottomControlViewProvider(
    private val activity: YandexBrowserMainActivity,
    private val accessibilityManagerController: AccessibilityManagerController,
    private val omnibarViewProvider: Provider<OmnibarViewProvider>,
) :
    BottomNavigationToolbarViewProvider() {

    private lateinit var _parent: FrameLayout
    private lateinit var _binding: LibraryBookBinding

    /**
     * _binding is assigned only in doCreate, so the getter calls prepareView before returning it.
     * Reading a lateinit property before assignment throws.
     */
    val binding: LibraryBookBinding
        get() {
            prepareView()
            return _binding
        }

    /**
     * Before the view is prepared, the address view is held in an on-create listener together with
     * this provider, so it can be added once creation finishes.
     */
    override fun addAddressBar(address: View) {
        if (isViewPrepared) {
            addAddressBarImpl(address)
        } else {
            addListener(AliceButtonWarmupperOnCreateListener(8, this, address))
        }
    }

    /**
     * If the address is already inside the wrapper, nothing happens, so repeated calls do not add
     * it twice. Otherwise it is first removed from any ViewGroup parent, because Android refuses
     * to add a view that still has a parent.
     */
    fun addAddressBarImpl(address: View) {
        val addressWrapper = binding.previewAuthor as LinearLayout
        if (address.parent != addressWrapper) {
            val parent = address.parent
            if (parent is ViewGroup) {
                parent.removeView(address)
            }
            addressWrapper.addView(address)
            // Width 0, MATCH_PARENT height and weight 1 let the address take all horizontal space
            // left over by its siblings.
            address.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
        }
    }

    override fun setToolbarVisibility(visibility: Int) {
        // In both branches the change goes through VisibilityObservableLinearLayout.setVisibility,
        // so its observers are notified. The deferred listener uses kind 0, which sets the
        // visibility on this provider's root view.
        if (isViewPrepared) {
            (binding.rootView as VisibilityObservableLinearLayout).setVisibility(visibility)
        } else {
            addListener(YazekaBottomControlViewProviderOnCreateListener(this, visibility, 0))
        }
    }

    override fun attachTo(parent: ViewGroup) {
        prepareView()
        // The FrameLayout wrapper is added, not the inflated toolbar, because the toolbar is
        // already the wrapper's child.
        parent.addView(_parent)
    }

    override fun doCreate(): View? {
        val omnibarProvider = omnibarViewProvider.get()
        _parent = FrameLayout(activity)
        // The view is inflated with attachToRoot false and then added by hand, so it gets layout
        // params from the FrameLayout without being attached during inflation.
        val view = LayoutInflater.from(activity).inflate(R.layout.yazeka_bottom_control, _parent, false)
        _parent.addView(view)

        // missingId always holds the ID being looked up, so the exception names the first view
        // that was not found. For example, if button_close_tab is absent, the message names
        // button_close_tab.
        var missingId = R.id.address_bar_container
        val addressBarContainer = findChildViewById(R.id.address_bar_container, view) as LinearLayout?
        if (addressBarContainer != null) {
            missingId = R.id.button_close_tab
            val buttonCloseTab = findChildViewById(R.id.button_close_tab, view) as ImageView?
            if (buttonCloseTab != null) {
                missingId = R.id.tab_manager_button
                val tabManagerButton = findChildViewById(R.id.tab_manager_button, view) as ImageView?
                if (tabManagerButton != null) {
                    // The layout's root must be a VisibilityObservableLinearLayout, or this cast
                    // throws ClassCastException.
                    val rootView = view as VisibilityObservableLinearLayout
                    _binding = LibraryBookBinding(rootView, addressBarContainer, buttonCloseTab, tabManagerButton)
                    // The toolbar root and the omnibar view are both registered with the
                    // accessibility controller under the TAB group.
                    accessibilityManagerController.addView(rootView, ViewGroupType.TAB)
                    accessibilityManagerController.addView(omnibarProvider.view, ViewGroupType.TAB)
                    return rootView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun updateToolbarSafely() = Unit
    override fun updateToolbarButtonSafely(position: Int) = Unit
    override fun updateToolbarButtonAppearanceSafely(position: Int) = Unit

    override fun lift() {
        return
    }

    override fun drop() {
        return
    }
}
