package com.yandex.browser

/**
 * Declares no members, so instances carry no state.
 */
public class `Yatagan$YazekaAppMainApplicationComponent$ComponentFactoryImpl` {

}
