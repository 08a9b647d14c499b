/*
 * Declares the State case that carries no data, as a singleton object.
 */
package com.yandex.smartcamera.search2.arch

data object Initial : State
