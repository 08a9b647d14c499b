/*
 * Holds a card spec paired with a scope string and gives the pair value semantics, with equality,
 * hash and text all derived from these two fields.
 */
package com.yandex.browser.tabs.turboapps.shortcut

import com.yandex.morda.div2.Div2CardSpec

class TurboAppScopedShortcutActions(
  val defaultActions: Div2CardSpec,
  val turboAppScope: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TurboAppScopedShortcutActions) return false
    // Two instances are equal only if both fields match, and the hash uses the same two fields, so
    // equal instances hash alike.
    return if (defaultActions != other.defaultActions) false else turboAppScope == other.turboAppScope
  }

  override fun hashCode(): Int {
    var result = defaultActions.hashCode()
    // dashboardActions is always null and contributes nothing but the extra factor of 31
    result = 961 * result
    result += turboAppScope.hashCode()
    return result
  }

  override fun toString(): String {
    return "TurboAppScopedShortcutActions(defaultActions=" + defaultActions + ", dashboardActions=" + null + ", turboAppScope=" + turboAppScope + ')'
  }
}
