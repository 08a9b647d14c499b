package com.yandex.smartcamera.search2.arch

/**
 * Handles the back press while the bottom sheet is open, for UiFeature, which the module builds
 * over the mode's deactivator and analytics. UiFeature only holds it; what it does is in no file, so
 * it declares no member.
 */
interface BackHandleInterceptor
