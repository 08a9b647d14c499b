package com.yandex.smartcamera.search2.di

/**
 * Opens a search result's link for SearchFeature, which the module builds over the host's browser
 * launcher. SearchFeature only holds it; how a link opens is in no file, so it declares no member.
 */
interface UrlOpener
