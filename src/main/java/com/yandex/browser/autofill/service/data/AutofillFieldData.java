/*
 * Holds one client field's autofill hints and current value, which the saver reads when it looks
 * for login and password text.
 */
package com.yandex.browser.autofill.service.data;

import android.view.autofill.AutofillValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;

public final class AutofillFieldData {
    @NonNull
    public final Set<String> mHints;

    @Nullable
    public final AutofillValue mValue;

    public AutofillFieldData(@NonNull Set<String> hints, @Nullable AutofillValue value) {
        mHints = Collections.unmodifiableSet(hints);
        mValue = value;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the hints are printed; the value is left out.
        return "hints: [" + String.join(", ", mHints) + "]";
    }
}
