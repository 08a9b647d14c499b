/*
 * Declares an empty final class with no members or behaviour.
 */
package com.yandex.browser.videotranslate;

public final class VideoTranslationPreferenceInitializer {
}
