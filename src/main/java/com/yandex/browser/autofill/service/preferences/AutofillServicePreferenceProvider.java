/*
 * Keeps an autofill-service switch preference in step with the system state and logs when the user
 * enables the service from settings. The constructor registers the provider with the activity
 * callback dispatcher, so the provider receives resume and activity-result callbacks. On each
 * resume the cached switch, if one is set, is re-checked against
 * AutofillServiceStateHelper.isServiceEnabled. A result for request code 13 with RESULT_OK is
 * reported as a successful enable.
 */
package com.yandex.browser.autofill.service.preferences;

import android.app.Activity;
import android.content.Intent;

import com.yandex.browser.autofill.service.logging.AutofillActivityReporter;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.preferences.views.SwitchPreference;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.util.Collections;

public final class AutofillServicePreferenceProvider implements ActivityPauseResume, ActivityResult {
    public final Activity mActivity;
    /**
     * Assigned outside this class; while it is null, onActivityResume does nothing.
     */
    public SwitchPreference mCachedPreference;
    public final AutofillActivityReporter mReporter;

    public AutofillServicePreferenceProvider(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher, AutofillActivityReporter autofillActivityReporter) {
        this.mActivity = activity;
        this.mReporter = autofillActivityReporter;
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityResult
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code 13 is the code ServicePromoPopup uses when it starts the autofill settings
        // activity.
        if (i == 13) {
            // -1 is Activity.RESULT_OK, so a cancelled or failed result logs nothing.
            if (i2 == -1) {
                this.mReporter.mEventReporter.reportEvent("autofill service passwords settings click", Collections.singletonMap("result", "enable success"));
            }
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        SwitchPreference switchPreference = this.mCachedPreference;
        if (switchPreference != null) {
            // The state is re-read on every resume because the service can be toggled in system
            // settings while this activity is paused.
            boolean isServiceEnabled = AutofillServiceStateHelper.isServiceEnabled(this.mActivity);
            switchPreference.setChecked(isServiceEnabled);
        }
    }
}
