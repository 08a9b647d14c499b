/*
 * Holds one application component reference, which stays null until it is assigned.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$ComponentFactoryImpl` {
  @JvmField
  var fYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`? = null
}
