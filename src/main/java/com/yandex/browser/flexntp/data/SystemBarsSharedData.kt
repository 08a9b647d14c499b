/*
 * Carries the names of the theme variables for the status bar and the navigation bar as a
 * serializable SharedData.Slice, compared and hashed by both names.
 */
package com.yandex.browser.flexntp.data

import flex.core.model.SharedData

import kotlinx.serialization.Serializable

@Serializable
public class SystemBarsSharedData(
  public val statusBarThemeVariableName: kotlin.String,
  public val navigationBarThemeVariableName: kotlin.String,
) : SharedData.Slice {
  override fun equals(other: kotlin.Any?): kotlin.Boolean {
    return when {
        this === other -> true
        else -> other is SystemBarsSharedData &&
                this.statusBarThemeVariableName == other.statusBarThemeVariableName &&
                this.navigationBarThemeVariableName == other.navigationBarThemeVariableName
    }
  }

  /**
   * For names "a" and "b", String hashes 97 and 98 give 97*31+98 = 3105; swapping them gives
   * 98*31+97 = 3135, so the order of the two names matters.
   */
  override fun hashCode(): kotlin.Int {
    var result = statusBarThemeVariableName.hashCode()
    result = result * 31 + navigationBarThemeVariableName.hashCode()
    return result
  }

  /**
   * A SystemBarsSharedData argument replaces this slice entirely; any other slice type is ignored
   * and this is returned.
   */
  override fun merge(slice: SharedData.Slice): SharedData.Slice =
        slice as? SystemBarsSharedData ?: this

  override fun toString(): kotlin.String {
    return "SystemBarsSharedData(" +
          "statusBarThemeVariableName=" + "$statusBarThemeVariableName" + ", " +
          "navigationBarThemeVariableName=" + "$navigationBarThemeVariableName" +
          ")"
  }
}
