/*
 * Holds no methods; MtUiTextInput casts its listener to LangChooserViewAbs.
 */
package ru.yandex.mt.ui;

public interface MtUiTextInput$ITextInputListener {
}
