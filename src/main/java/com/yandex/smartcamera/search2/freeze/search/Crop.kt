/*
 * Data-free singleton Selection case; compare it with == or is.
 */
package com.yandex.smartcamera.search2.freeze.search

data object Crop : Selection
