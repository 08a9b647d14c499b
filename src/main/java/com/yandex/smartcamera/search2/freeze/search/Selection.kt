/*
 * Sealed, so when over Crop, Node and None can be exhaustive.
 */
package com.yandex.smartcamera.search2.freeze.search

sealed interface Selection
