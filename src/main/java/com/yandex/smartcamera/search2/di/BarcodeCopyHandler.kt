package com.yandex.smartcamera.search2.di

/**
 * Copies a recognized code's text for SearchFeature, which the module builds over the camera view.
 * SearchFeature only holds it; how the copy is shown is in no file, so it declares no member.
 */
interface BarcodeCopyHandler
