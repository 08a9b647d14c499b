/*
 * Holds the two parent components for the V2 voice assistants settings component. Both are
 * nullable and stay null until someone assigns them.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl$ComponentFactoryImpl` {
  @JvmField
  var fAppSettingsActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`? = null

  @JvmField
  var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}
