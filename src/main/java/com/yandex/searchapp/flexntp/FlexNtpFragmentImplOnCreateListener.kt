package com.yandex.searchapp.flexntp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.yandex.divpro.ShowSource

/**
 * kind 0 tracks child fragments for back handling and secondary screens. Any other value re-checks
 * accessibility.
 */
internal class FlexNtpFragmentImplOnCreateListener(
  private val flexNtpFragment: FlexNtpFragmentImpl,
  private val kind: Int
) : ShowSource() {
  override fun onFragmentAttached(fragment: Fragment) {
    when (kind) {
      0 -> {
        // Back handling stays enabled only while the child fragment manager holds fragments.
        // Detach repeats this.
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
