package com.yandex.iot.interfaces.alice;

/**
 * The Alice language the iot screens are given; EMPTY, the one shared instance, gives none.
 */
public interface AliceLanguage {
    AliceLanguage$Companion$EMPTY$1 EMPTY = AliceLanguage$Companion.EMPTY;
}
