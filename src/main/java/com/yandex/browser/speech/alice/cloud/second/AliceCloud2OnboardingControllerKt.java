/*
 * Defines KAZAKH as a shared static Language built from the kk-KZ locale tag.
 */
package com.yandex.browser.speech.alice.cloud.second;

import ru.yandex.speechkit.Language;

public abstract class AliceCloud2OnboardingControllerKt {
    public static final Language KAZAKH = new Language("kk-KZ");
}
