/*
 * Holds an Android Context passed in at construction and nothing else.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.mapper;

import android.content.Context;

public final class ExampleTabsUiMapperImpl {

    public final Context context;

    public ExampleTabsUiMapperImpl(Context context) {
        this.context = context;
    }
}
