/*
 * Holds one shared Language constant built from the "tr" code.
 */
package com.yandex.alice.engine;

import ru.yandex.speechkit.Language;

public abstract class ErrorMessageListenerKt {
    public static final Language TURKISH = new Language("tr");
}
