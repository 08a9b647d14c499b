/*
 * Extension helpers for accessibility: finding and moving accessibility focus, making views
 * announce as buttons through two shared delegates, numbering menu item descriptions, and
 * replacing action labels. gainAccessibilityFocusWhenAttached defers to gainAccessibilityFocus
 * once the view is in a window, and that call does nothing for a view that already holds focus.
 */
@file:JvmName("AccessibilityUtils")

package com.yandex.browser.accessibility.utils

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.children
import com.yandex.browser.config.di.isAccessibilitySecondStageEnabled
import com.yandex.yazeka.R
import java.util.Locale

/**
 * Depth-first preorder search: a focused view wins before its children are checked, and children
 * are tried in index order, with the lazy sequence stopping at the first hit. Returns null for a
 * null receiver or when nothing in the subtree is focused.
 */
fun View?.findAccessibilityFocus(): View? = when {
    this == null -> null
    isAccessibilityFocused -> this
    this is ViewGroup -> (0 until childCount)
        .asSequence()
        .map { getChildAt(it).findAccessibilityFocus() }
        .firstOrNull { it != null }
    else -> null
}

fun View?.gainAccessibilityFocus() {
    if (this != null && !isAccessibilityFocused) {
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }
}

fun View.gainAccessibilityFocusWhenAttached() {
    if (isAttachedToWindow) {
        postDelayed({ gainAccessibilityFocus() }, 100)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removing itself first makes the listener one-shot, so later re-attachments do
                // not request focus again.
                view.removeOnAttachStateChangeListener(this)
                view.postDelayed({ view.gainAccessibilityFocus() }, 100)
            }

            override fun onViewDetachedFromWindow(view: View) = Unit
        })
    }
}

/**
 * Shared stateless delegates: one instance serves every view it is set on. Both report the Button
 * class name and differ only in the clickable flag.
 */
@JvmField
val accessibilityDelegateButtonClassName: AccessibilityDelegateCompat = object : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
        info.isClickable = false
    }
}

@JvmField
val accessibilityDelegateClickableButtonClassName: AccessibilityDelegateCompat = object : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = Button::class.java.name
        info.isClickable = true
    }
}

fun View.setAccessibilityDelegateButtonClassName(isClickable: Boolean) {
    ViewCompat.setAccessibilityDelegate(
        this,
        if (isClickable) accessibilityDelegateClickableButtonClassName else accessibilityDelegateButtonClassName
    )
}

/**
 * Announces the view as a clickable Button. What a close button adds is in no file; the one
 * caller passes false.
 */
@Suppress("UNUSED_PARAMETER")
fun View.setupButtonAccessibility(isCloseButton: Boolean) = setAccessibilityDelegateButtonClassName(true)

fun Menu.setMenuItemsContentDescription(context: Context) {
    // Items with an action view are left out of both the count and the numbering. Example: with
    // five items, one having an action view, the other four become positions 1 to 4 of 4, each
    // built from its existing description or else its title.
    val menuItemsCount = children.count { it.actionView == null }
    children.filter { it.actionView == null }
        .forEachIndexed { index: Int,
                          menuItem: MenuItem ->
            menuItem.contentDescription = context.getString(
                R.string.bro_menu_item_content_description,
                menuItem.contentDescription ?: menuItem.title,
                index + 1,
                menuItemsCount
            )
        }
}

fun View.setNewAccessibilityAction(newAccessibilityActionId: Int, action: AccessibilityActionCompat) {
    // Applies only when the default locale's language is Russian, compared ignoring case, and the
    // flag is on; otherwise the action keeps its current label.
    if ("ru".equals(Locale.getDefault().language, true) && isAccessibilitySecondStageEnabled) {
        ViewCompat.replaceAccessibilityAction(
            this,
            action,
            resources.getString(newAccessibilityActionId),
            null
        )
    }
}
