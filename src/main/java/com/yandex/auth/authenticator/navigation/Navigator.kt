/*
 * Declares back, pop-to-root, navigate-to and pop-to-screen operations over Screen destinations.
 */
package com.yandex.auth.authenticator.navigation

interface Navigator {

  fun goBack()
  fun popToRoot()
  fun navigateTo(screen: Screen, resettingToRoot: Boolean = false, replaceSelf: Boolean = false)
  fun popToScreen(screen: Screen): Boolean
}
