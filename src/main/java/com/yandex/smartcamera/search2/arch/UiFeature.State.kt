/*
 * Declares the sealed State interface shared by every screen case.
 */
package com.yandex.smartcamera.search2.arch

/**
 * Because it is sealed, all implementations sit in this package and module, so when-expressions
 * over State can be exhaustive.
 */
sealed interface State
