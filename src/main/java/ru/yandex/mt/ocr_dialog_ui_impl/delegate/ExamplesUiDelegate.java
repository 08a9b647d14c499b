/*
 * Declares one accessor exposing a Kotlin coroutine Flow, untyped here.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.Flow;

public interface ExamplesUiDelegate {
    Flow getExampleContextNavigation();
}
