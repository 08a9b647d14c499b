/*
 * Hands out the passwords action bar controller held by the parent component, with classId
 * choosing whether that parent is cast as the manual fill or the passwords activity
 * implementation.
 */
package com.yandex.browser

import com.yandex.browser.passman.passwordlist.PasswordsActionBarController
import com.yandex.camera.CameraApi

// classId 0: backed by the manual fill activity component, otherwise by the passwords activity component.
class `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl$PasswordListComponentImpl`(
  @JvmField val mManualFillActivityComponent: Any,
  @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
  @JvmField val classId: Int,
) {
  @JvmField var mPasswordsFragmentControllerInstance: CameraApi? = null

  /**
   * Nothing is stored here; each call defers to the parent's cachePasswordsActionBarController,
   * and a classId that does not match the parent's real type throws ClassCastException.
   */
  fun actionBarController(): PasswordsActionBarController = when (classId) {
    0 -> (mManualFillActivityComponent as
        `Yatagan$YazekaAppMainApplicationComponent$ManualFillActivityComponentImpl`)
        .cachePasswordsActionBarController()
    else -> (mManualFillActivityComponent as
        `Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl`)
        .cachePasswordsActionBarController()
  }
}
