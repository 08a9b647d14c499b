/*
 * A visitor that yields the phone migration helper text when the legacy cards are found. When they
 * are not found it throws IllegalStateException, because reaching that branch means the disclaimer
 * was selected without being showable.
 */
package ru.yandex.searchplugin;

import android.content.Context;

import com.yandex.yazeka.R;

public final class BigWidget$Disclaimer$2$1 extends LegacyCardsVisitor {
    public final Context val$context;

    public BigWidget$Disclaimer$2$1(Context context) {
        this.val$context = context;
    }

    @Override
    public final Object visitFound() {
        return this.val$context.getString(R.string.assistant_migration_helper_text_phone);
    }

    @Override
    public final Object visitNotFound() {
        throw new IllegalStateException("Disclaimer cannot be shown, but was selected");
    }
}
