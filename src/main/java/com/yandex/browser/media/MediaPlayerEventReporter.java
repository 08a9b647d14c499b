/*
 * Final class with no members; the tab helper casts each registered observer to this type.
 */
package com.yandex.browser.media;

public final class MediaPlayerEventReporter {
}
