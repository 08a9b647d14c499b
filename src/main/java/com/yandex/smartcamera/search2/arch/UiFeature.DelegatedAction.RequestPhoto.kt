/*
 * Declares a marker object, RequestPhoto, that carries no data.
 */
package com.yandex.smartcamera.search2.arch

data object RequestPhoto
