/*
 * Lists two proximity modes: normal and in communication.
 */
package com.yandex.alice.proximity;

public enum Mode {
    NORMAL,
    IN_COMMUNICATION
}
