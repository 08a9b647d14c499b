/*
 * Holds a single KeyboardTeaser, passed at construction, in a public final field.
 */
package ru.yandex.searchplugin.morda.teaser;

import com.yandex.browser.keyboard.KeyboardTeaser;

public final class ExternalTeaserFactoryIml {

    public final KeyboardTeaser keyboardTeaser;

    public ExternalTeaserFactoryIml(KeyboardTeaser keyboardTeaser) {
        this.keyboardTeaser = keyboardTeaser;
    }

}
