/*
 * Holds a non-null ChooserActivity reference that is set once at construction.
 */
package com.yandex.attachments.activity;

import androidx.annotation.NonNull;

public final class Consumer {

    @NonNull
    public final ChooserActivity mActivity;

    public Consumer(@NonNull final ChooserActivity activity) {
        mActivity = activity;
    }
}
