/*
 * Empty listener interface; it declares no methods.
 */
package com.yandex.browser.dashboard;

public interface ThumbnailData$InvalidateListener {}
