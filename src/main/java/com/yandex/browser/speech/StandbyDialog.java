/*
 * Dialog used around phone voice search in two forms. One is a themed standby dialog whose cancel
 * dismisses the voice search. The other is an error dialog showing a given message, with repeat
 * and cancel buttons, whose back or outside cancel cancels the voice search.
 */
package com.yandex.browser.speech;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController;
import com.yandex.yazeka.R;

import org.chromium.base.SafeDialog;

public final class StandbyDialog extends SafeDialog {
    public final VoiceSearchController mVoiceSearchController;

    public StandbyDialog(YandexBrowserMainActivity yandexBrowserMainActivity, PhoneVoiceSearchController phoneVoiceSearchController) {
        super(yandexBrowserMainActivity, R.style.BrowserCommon_Speech_Dialog, 1);
        this.mVoiceSearchController = phoneVoiceSearchController;
        requestWindowFeature(1);
        setContentView(R.layout.bro_common_speech_standby_dialog);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialogInterface) {
                StandbyDialog.this.mVoiceSearchController.dismissVoiceSearch();
            }
        });
    }

    public StandbyDialog(YandexBrowserMainActivity yandexBrowserMainActivity, PhoneVoiceSearchController voiceSearchController, int i) {
        super(yandexBrowserMainActivity);
        // The listener reads mVoiceSearchController only when fired, so creating it before the
        // field is set does not matter.
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialogInterface) {
                StandbyDialog.this.mVoiceSearchController.cancelVoiceSearch();
            }
        };
        this.mVoiceSearchController = voiceSearchController;
        requestWindowFeature(1);
        setContentView(R.layout.bro_common_speech_error_dialog_phone);
        ((TextView) findViewById(R.id.bro_common_speech_title)).setText(i);
        ((Button) findViewById(R.id.bro_common_speech_repeat)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Dismiss, unlike cancel, does not fire the cancel listener, so retrying does not
                // also cancel the voice search.
                StandbyDialog.this.mVoiceSearchController.openVoiceSearch(3);
                StandbyDialog.this.dismiss();
            }
        });
        ((Button) findViewById(R.id.bro_common_speech_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // dismiss() skips the cancel listener, so cancelVoiceSearch is called directly and
                // runs once.
                StandbyDialog.this.dismiss();
                StandbyDialog.this.mVoiceSearchController.cancelVoiceSearch();
            }
        });
        setCancelable(true);
        // Back press and outside touches both cancel, which triggers cancelVoiceSearch through the
        // listener.
        setCanceledOnTouchOutside(true);
        setOnCancelListener(cancelListener);
    }
}
