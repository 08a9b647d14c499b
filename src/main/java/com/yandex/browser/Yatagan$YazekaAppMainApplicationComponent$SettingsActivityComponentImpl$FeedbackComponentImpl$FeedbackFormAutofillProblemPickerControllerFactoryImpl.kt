package com.yandex.browser

import yads.ud3

/**
 * Holds the feedback form component and classId only; it declares no methods.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$FeedbackFormAutofillProblemPickerControllerFactoryImpl`(
  @JvmField val feedbackFormComponent : ud3,
  @JvmField val classId : Int,
)
