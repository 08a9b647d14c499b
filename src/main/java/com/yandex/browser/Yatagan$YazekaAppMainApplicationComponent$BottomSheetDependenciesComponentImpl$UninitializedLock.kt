/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.yandex.browser

class `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl$UninitializedLock`
