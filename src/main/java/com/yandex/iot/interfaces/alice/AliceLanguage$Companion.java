/*
 * Holds one shared EMPTY instance, created once when this class is initialized.
 */
package com.yandex.iot.interfaces.alice;

public final class AliceLanguage$Companion {
    public static final AliceLanguage$Companion$EMPTY$1 EMPTY = new AliceLanguage$Companion$EMPTY$1();
}
