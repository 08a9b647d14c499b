/*
 * Declares a single accessor for a StateFlow of the selected tab index.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.StateFlow;

public interface OcrTabsUiDelegate {
    StateFlow getSelectedTabIndex();
}
