/*
 * Stores the account type preference from each boolean a Kotlin flow emits: "yandex_staff" for
 * true and "none" for false, with the shared INSTANCE serving as the collector.
 */
package com.yandex.browser.helpers;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class AccountTypeFlowCollector implements FlowCollector {

    public static final AccountTypeFlowCollector INSTANCE = new AccountTypeFlowCollector();

    @Override
    public Object emit(Object isStaffBoolean, Continuation continuation) {
        if ((Boolean) isStaffBoolean) {
            CommonPreferences.setString("account_type_pref", "yandex_staff");
        } else {
            CommonPreferences.setString("account_type_pref", "none");
        }
        // Returning Unit finishes emit at once, without suspending.
        return Unit.INSTANCE;
    }
}
