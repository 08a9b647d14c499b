/*
 * Declares how to obtain an Intent for a given context and account uid.
 */
package com.yandex.browser.sync.ui;

import android.content.Context;
import android.content.Intent;

import com.yandex.auth.browser.api.account.AccountUid;

public interface SyncReloginActivityIntentProvider {

    public abstract Intent obtainIntent(Context context, AccountUid accountUid);
}
