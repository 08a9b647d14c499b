/*
 * Fragment lifecycle callbacks that react when child fragments attach or detach, with kind
 * choosing the reaction. Both callbacks do the same thing.
 */
package com.yandex.searchapp.flexntp

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FlexNtpFragmentImplOnCreateListener(
  private val flexNtpFragment: FlexNtpFragmentImpl,
  private val kind: Int
) : FragmentManager.FragmentLifecycleCallbacks() {
  override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
    // With kind 0, the back callback stays enabled while any child fragment is present, and the
    // secondary screen state is refreshed. Any other kind only re-checks accessibility.
    when (kind) {
      0 -> {
        flexNtpFragment.onBackPressedCallback.isEnabled =
          !flexNtpFragment.childFragmentManager.fragments.isEmpty()
        flexNtpFragment.updateSecondaryScreensState()
      }
      else -> flexNtpFragment.checkAccessibility()
    }
  }

  override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
    when (kind) {
      0 -> {
        flexNtpFragment.onBackPressedCallback.isEnabled =
          !flexNtpFragment.childFragmentManager.fragments.isEmpty()
        flexNtpFragment.updateSecondaryScreensState()
      }
      else -> flexNtpFragment.checkAccessibility()
    }
  }
}
