/*
 * Holds a single insertion-ordered, duplicate-free set, named for sections shown.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.analytics;

import java.util.LinkedHashSet;

public final class OcrBottomDialogAnalyticsImpl {

    public final LinkedHashSet showedSections = new LinkedHashSet();
}
