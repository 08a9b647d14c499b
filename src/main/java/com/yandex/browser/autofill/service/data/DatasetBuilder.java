package com.yandex.browser.autofill.service.data;

import android.service.autofill.Dataset;

import com.yandex.browser.passman.PasswordForm;

/** Builds the autofill dataset that offers one decrypted password form. */
public interface DatasetBuilder {
    Dataset buildDataset(PasswordForm form);
}
