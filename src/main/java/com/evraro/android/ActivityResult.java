package com.evraro.android;

import android.content.Intent;

/** An activity's result: its result code and the intent it returned (may be null). */
public final class ActivityResult {
    public final ResultCode$Ok resultCode;
    public final Intent intent;

    public ActivityResult(ResultCode$Ok resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
