/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.ui.domain;

public final class IntentHandler {
}
