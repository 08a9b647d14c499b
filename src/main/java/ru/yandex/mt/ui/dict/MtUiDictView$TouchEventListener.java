/*
 * Empty marker type; MtUiDictView casts the stored instance to a concrete listener.
 */
package ru.yandex.mt.ui.dict;

public interface MtUiDictView$TouchEventListener {
}
