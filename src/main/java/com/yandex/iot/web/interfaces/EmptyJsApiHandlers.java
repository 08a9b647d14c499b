/*
 * Declares an empty class with no fields or methods.
 */
package com.yandex.iot.web.interfaces;

public final class EmptyJsApiHandlers {
}
