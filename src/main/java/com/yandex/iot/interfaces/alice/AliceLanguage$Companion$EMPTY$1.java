/*
 * Empty final class with no members; its single shared instance is the companion's EMPTY value.
 */
package com.yandex.iot.interfaces.alice;

public final class AliceLanguage$Companion$EMPTY$1 {
}
