/*
 * Declares an empty final type with no fields or methods.
 */
package com.yandex.browser.neuroeditor;

public final class EditorPromptAppearance {
}
