/*
 * Holds a menu item whose title, icon, icon-colour flag and enabled state can change after
 * creation. Each of those four setters calls notifyChanged only when the new value differs, so
 * assigning the same value again triggers no refresh. The show, bind and unbind hooks forward to
 * Runnables supplied at construction.
 */
package com.yandex.omnibarmenu.items

import android.graphics.drawable.Drawable

class MutableOmnibarMenuItem @JvmOverloads constructor(
    title: String?,
    icon: Drawable?,
    override var statString: String?,
    listener: `OmnibarMenuItem$ClickListener`,
    override val isProcessingClickAfterCollapse: Boolean = true,
    override val accessibilityTextId: Int? = null,
    private val onBindDelegate: Runnable = StubRunnable,
    private val onUnbindDelegate: Runnable = StubRunnable,
    override val forgetFocusAfterClose: Boolean = false,
    override val closeMenuAfterClick: Boolean = true,
    private val onShownDelegate: Runnable = StubRunnable
) : BaseOmnibarMenuItem(listener) {

    override var title = title
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    override var icon: Drawable? = icon
        set(value) {
            // Compares by reference, so a distinct Drawable instance with identical content still
            // triggers notifyChanged.
            if (field !== value) {
                field = value
                notifyChanged()
            }
        }

    override var useDefaultColorForIcon: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    /**
     * Assigning description, highlight, isNavigation or spanSize does not call notifyChanged.
     */
    override var description: String? = null

    override var enabled = true
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    override var highlight = false
    override var isNavigation = false

    /**
     * One grid cell unless a controller stretches the item (CloseAllTabsMenuItemController).
     */
    override var spanSize: Int = 1

    override fun onShown() {
        onShownDelegate.run()
    }

    override fun onBind() {
        onBindDelegate.run()
    }

    override fun onUnbind() {
        onUnbindDelegate.run()
    }

    /**
     * A single shared no-op used for every hook left unset.
     */
    object StubRunnable : Runnable {
        override fun run() = Unit
    }
}
