/*
 * Shows a long toast chosen from a DefaultStateResult: one message when this browser is default
 * for HTTP or HTTPS, another when it is not and both the HTTP and HTTPS defaults carry a non-null
 * ssid, and no toast otherwise. The activity given at construction is the toast's context.
 */
package com.yandex.browser.setdefault.popup;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.utils.Toast;
import com.yandex.yazeka.R;

/**
 * "Toast on result" perform toast presentation depends on provided
 * instance of {@link DefaultStateResult}.
 */
public final class ToastOnResult {
    public final Activity mActivity;
    public ToastOnResult(YandexBrowserMainActivity activity) {
        mActivity = activity;
    }

    public final void showToastAccordingResult(DefaultStateResult result) {
        // Either scheme is enough: for example, being default for HTTP only still shows the
        // already-default message, and the ssid check is skipped.
        if (result.isDefaultOnHttp || result.isDefaultOnHttps) {
            Toast.makeText(mActivity, R.string.alias_popup_setdefault_is_already_default,
                    Toast.LENGTH_LONG).show();
        } else {
            if (result.httpDefault.ssid != null
                    && result.httpsDefault.ssid != null) {
                Toast.makeText(mActivity, R.string.bro_popup_setdefault_other_already_default,
                        Toast.LENGTH_LONG).show();
                return;
            }
            result.toString();
        }
    }
}
