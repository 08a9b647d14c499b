/*
 * Declares a component class that takes no constructor arguments and has no body.
 */
package com.yandex.browser

public class `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl`()
