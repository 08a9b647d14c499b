/*
 * Data-free singleton Selection case, printed by toString as None.
 */
package com.yandex.smartcamera.search2.freeze.search

data object None : Selection
