/*
 * Holds the DatasetBuilder passed to the constructor in a public final field and defines no
 * behaviour of its own.
 */
package com.yandex.browser.passman;

import androidx.annotation.NonNull;

import com.yandex.browser.autofill.service.data.DatasetBuilder;

public final class PassmanFragmentPasswordDialogController$ResetStorageDialogListener {

    @NonNull
    public final DatasetBuilder datasetBuilder;

    public PassmanFragmentPasswordDialogController$ResetStorageDialogListener(@NonNull final DatasetBuilder datasetBuilder) {
        this.datasetBuilder = datasetBuilder;
    }
}
