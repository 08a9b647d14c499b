package com.yandex.browser

import yads.FeedbackFormComponent

/**
 * Holds the feedback form component and classId only (under the names its reader,
 * FeedbackScreenNavigationController, reads); it declares no methods.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$FeedbackFormAutofillProblemPickerControllerFactoryImpl`(
  @JvmField val `this$0` : FeedbackFormComponent,
  @JvmField val `$r8$classId` : Int,
)
