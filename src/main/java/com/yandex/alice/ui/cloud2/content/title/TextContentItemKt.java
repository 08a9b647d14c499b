/*
 * Holds one shared speech Language constant built from the kk-KZ tag.
 */
package com.yandex.alice.ui.cloud2.content.title;

import ru.yandex.speechkit.Language;

public abstract class TextContentItemKt {
    public static final Language KAZAKH = new Language("kk-KZ");
}
