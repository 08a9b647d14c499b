/*
 * Hands the given preferences object unchanged to the DataUsageStorage constructor and adds no
 * behavior of its own.
 */
package com.yandex.browser.autofill.service.data.config;

import com.yandex.browser.datausage.DataUsageStorage;

public final class AutofillConfigDataProviderForActivity extends DataUsageStorage {

    public AutofillConfigDataProviderForActivity(Object configPreferences) {
        super(configPreferences);
    }

}
