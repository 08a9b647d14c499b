/*
 * Supplies the bottom toolbar as a Compose view that draws whatever factory.content() emits.
 * doCreate registers the omnibar view and the new ComposeView with the accessibility controller as
 * TAB groups, then wraps the ComposeView in a FrameLayout. attachTo later adds that wrapper, not
 * the ComposeView, to the host group, so doCreate must run before attachTo. Visibility changes
 * that arrive before the view is prepared are queued and applied afterwards.
 */
package com.yandex.yazeka.browsercontrols.bottom.redesigned.integration

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.ViewGroupType
import com.yandex.browser.omnibar.OmnibarViewProvider
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider

internal class YazekaRedesignedBottomControlViewProvider(
    private val factory: YazekaRedesignedBottomControlFactory,
    private val omnibarViewProvider: com.yandex.yatagan.Lazy<*>,
    private val accessibilityManagerController: AccessibilityManagerController,
) : BottomNavigationToolbarViewProvider() {
    internal var _view: ComposeView? = null
    private lateinit var _parent: FrameLayout

    /**
     * Returns the bare ComposeView but keeps the FrameLayout wrapper in _parent. Because _parent
     * is lateinit, reading it before this runs throws UninitializedPropertyAccessException.
     */
    override fun doCreate(): View {
        (omnibarViewProvider.get() as OmnibarViewProvider).view.also {
            accessibilityManagerController.addView(it, ViewGroupType.TAB)
        }
        ComposeView(factory.activity).apply {
            setContent {
                factory.content()
            }
            this@YazekaRedesignedBottomControlViewProvider._view = this
        }.also {
            accessibilityManagerController.addView(it, ViewGroupType.TAB)
        }
        // The ComposeView becomes a child of _parent, which is why attachTo adds _parent and not
        // the view returned here.
        _parent = FrameLayout(_view!!.context).also { it.addView(_view) }
        return _view!!
    }

    override fun drop() {}
    override fun lift() {}

    override fun attachTo(group: ViewGroup) {
        prepareView()
        group.addView(_parent)
    }

    override fun updateToolbarSafely() {}
    override fun updateToolbarButtonSafely(buttonType: Int) {}
    override fun updateToolbarButtonAppearanceSafely(buttonType: Int) {}

    /**
     * When isViewPrepared is false, the same call is registered through addListener and repeated
     * once preparation happens, so an early visibility request is not lost.
     */
    override fun setToolbarVisibility(visibility: Int) {
        if (isViewPrepared) {
            _view?.visibility = visibility
        } else {
            addListener { setToolbarVisibility(visibility) }
        }
    }
}
