/*
 * Holds a classId plus three nullable fields that start null. No code here assigns them, and the
 * class declares no methods.
 */
package com.yandex.browser

import com.yandex.feedback.dialog.FeedbackFormArgs

class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$ComponentFactoryImpl`(
  @JvmField val classId : Int,
) {
  @JvmField var fSettingsActivityComponent: Any? = null 
  @JvmField var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null 
  /**
   * Marked internal, so only code in the same module can read or set the arguments.
   */
  @JvmField internal var mArgs : FeedbackFormArgs? = null 
}
