/*
 * Wraps a view's existing accessibility delegate, forwarding every overridden callback to it, and
 * also reports accessibility-focus set and cleared events to a list of listeners. Every override
 * follows one pattern around a shared map of per-method flags. If its flag is set, it runs the
 * View.AccessibilityDelegate default. Otherwise it sets the flag, calls the previous delegate and
 * clears the flag, or runs the default when there is no previous delegate. A previous delegate
 * that calls back into this proxy for the same method therefore gets the default handling rather
 * than looping between the two.
 */
package com.yandex.browser.accessibility

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider

/**
 * When previousDelegate is null, every call falls through to the default implementation. Listeners
 * are consulted only by onInitializeAccessibilityEvent.
 */
internal class AccessibilityDelegateAsProxy(private val previousDelegate: View.AccessibilityDelegate?,
                                            private val listeners: List<AccessibilityListener>) : View.AccessibilityDelegate() {

  // Marks methods currently forwarded to the previous delegate, so a call back into this proxy goes to super.
  private val guardsMap = HashMap<String, Boolean>()

  override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
    // Listeners are notified only on the outer call, so a previous delegate that re-enters this
    // method does not make them fire twice for one event.
    if (guardsMap["onInitializeAccessibilityEvent"] != true) {
      // Only the two accessibility-focus event types reach listeners, and other types are
      // forwarded silently. Notification happens before the previous delegate sees the event.
      when(event.eventType){
        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED -> for (listener in listeners){
          listener.onAccessibilityFocusCleared(host)
        }
        AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> for (listener in listeners){
          listener.onAccessibilityFocusSet(host)
        }
      }
    }
    // The flag is read again to choose the branch: true means this is a nested call coming from
    // the previous delegate.
    if (guardsMap["onInitializeAccessibilityEvent"] == true) {
      super.onInitializeAccessibilityEvent(host, event)
    } else if (previousDelegate != null) {
      // The flag covers only the time the previous delegate runs. Each override below repeats this
      // set, call and clear sequence under its own method-name key, so guards for different
      // methods do not block one another.
      guardsMap["onInitializeAccessibilityEvent"] = true
      previousDelegate.onInitializeAccessibilityEvent(host, event)
      guardsMap["onInitializeAccessibilityEvent"] = false
    } else {
      super.onInitializeAccessibilityEvent(host, event)
    }
  }

  override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View, event: AccessibilityEvent): Boolean {
    // The returned Boolean is whichever branch ran, so the previous delegate's answer is passed on
    // unchanged when it exists.
    return if (guardsMap["onRequestSendAccessibilityEvent"] == true) {
      super.onRequestSendAccessibilityEvent(host, child, event)
    } else if (previousDelegate != null) {
      guardsMap["onRequestSendAccessibilityEvent"] = true
      val result = previousDelegate.onRequestSendAccessibilityEvent(host, child, event)
      guardsMap["onRequestSendAccessibilityEvent"] = false
      result
    } else {
      super.onRequestSendAccessibilityEvent(host, child, event)
    }
  }

  override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
    if (guardsMap["sendAccessibilityEventUnchecked"] == true) {
      super.sendAccessibilityEventUnchecked(host, event)
    } else if (previousDelegate != null) {
      guardsMap["sendAccessibilityEventUnchecked"] = true
      previousDelegate.sendAccessibilityEventUnchecked(host, event)
      guardsMap["sendAccessibilityEventUnchecked"] = false
    } else {
      super.sendAccessibilityEventUnchecked(host, event)
    }
  }

  override fun dispatchPopulateAccessibilityEvent(host: View?, event: AccessibilityEvent): Boolean {
    return if (guardsMap["dispatchPopulateAccessibilityEvent"] == true) {
      super.dispatchPopulateAccessibilityEvent(host, event)
    } else if (previousDelegate != null) {
      guardsMap["dispatchPopulateAccessibilityEvent"] = true
      val result = previousDelegate.dispatchPopulateAccessibilityEvent(host, event)
      guardsMap["dispatchPopulateAccessibilityEvent"] = false
      result
    } else {
      super.dispatchPopulateAccessibilityEvent(host, event)
    }
  }

  override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
    if (guardsMap["onPopulateAccessibilityEvent"] == true) {
      super.onPopulateAccessibilityEvent(host, event)
    } else if (previousDelegate != null) {
      guardsMap["onPopulateAccessibilityEvent"] = true
      previousDelegate.onPopulateAccessibilityEvent(host, event)
      guardsMap["onPopulateAccessibilityEvent"] = false
    } else {
      super.onPopulateAccessibilityEvent(host, event)
    }
  }

  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
    if (guardsMap["onInitializeAccessibilityNodeInfo"] == true) {
      super.onInitializeAccessibilityNodeInfo(host, info)
    } else if (previousDelegate != null) {
      guardsMap["onInitializeAccessibilityNodeInfo"] = true
      previousDelegate.onInitializeAccessibilityNodeInfo(host, info)
      guardsMap["onInitializeAccessibilityNodeInfo"] = false
    } else {
      super.onInitializeAccessibilityNodeInfo(host, info)
    }
  }

  override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
    return if (guardsMap["performAccessibilityAction"] == true) {
      super.performAccessibilityAction(host, action, args)
    } else if (previousDelegate != null) {
      guardsMap["performAccessibilityAction"] = true
      // The action result comes from the previous delegate alone, and the default is not asked
      // when it returns false.
      val result = previousDelegate.performAccessibilityAction(host, action, args)
      guardsMap["performAccessibilityAction"] = false
      result
    } else {
      super.performAccessibilityAction(host, action, args)
    }
  }

  override fun sendAccessibilityEvent(host: View, eventType: Int) {
    if (guardsMap["sendAccessibilityEvent"] == true) {
      super.sendAccessibilityEvent(host, eventType)
    } else if (previousDelegate != null) {
      guardsMap["sendAccessibilityEvent"] = true
      previousDelegate.sendAccessibilityEvent(host, eventType)
      guardsMap["sendAccessibilityEvent"] = false
    } else {
      super.sendAccessibilityEvent(host, eventType)
    }
  }

  override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider? {
    return if (guardsMap["getAccessibilityNodeProvider"] == true) {
      super.getAccessibilityNodeProvider(host)
    } else if (previousDelegate != null) {
      guardsMap["getAccessibilityNodeProvider"] = true
      val result = previousDelegate.getAccessibilityNodeProvider(host)
      guardsMap["getAccessibilityNodeProvider"] = false
      // Unlike the other overrides, a null result from the previous delegate falls back to the
      // default provider.
      result ?: super.getAccessibilityNodeProvider(host)
    } else {
      super.getAccessibilityNodeProvider(host)
    }
  }

  override fun addExtraDataToAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo, extraDataKey: String?, arguments: Bundle?) {
    if (guardsMap["addExtraDataToAccessibilityNodeInfo"] == true) {
      super.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments)
    } else if (previousDelegate != null) {
      guardsMap["addExtraDataToAccessibilityNodeInfo"] = true
      // extraDataKey and arguments are passed through unchanged and may be null in every branch.
      previousDelegate.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments)
      guardsMap["addExtraDataToAccessibilityNodeInfo"] = false
    } else {
      super.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments)
    }
  }
}
