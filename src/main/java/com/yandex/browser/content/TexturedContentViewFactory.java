/*
 * Declares an empty class with no fields or methods.
 */
package com.yandex.browser.content;

public final class TexturedContentViewFactory {
}
