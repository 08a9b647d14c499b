/*
 * Receives the outcomes of reminder requests for IORemindersCallbackHandler and turns failures
 * into dialog-logger error codes. Completions are only touched when logging is on, and started
 * callbacks are ignored.
 */
package com.yandex.alice.io;

import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;
import com.yandex.android.common.logger.Log;
import com.yandex.io.AliceError;
import com.yandex.io.AliceRequestListener;

import org.json.JSONObject;

import ru.yandex.quasar.protobuf.AliceState;

public final class IORemindersCallbackHandler$responseListener$1 implements AliceRequestListener {
    public final IORemindersCallbackHandler this$0;

    public IORemindersCallbackHandler$responseListener$1(final IORemindersCallbackHandler this$0) {
        this.this$0 = this$0;
    }

    @Override // com.yandex.io.AliceRequestListener
    public final void onAliceRequestCompleted(String requestId, JSONObject response) {
        if (Log.isEnabled()) {
            response.toString();
        }
    }

    @Override // com.yandex.io.AliceRequestListener
    public final void onAliceRequestError(String requestId, AliceError error) {
        // The cast below holds because the owning handler's constructor accepts only an
        // AliceDialogLogger.
        DialogLogger dialogLogger = this.this$0.logger;
        AliceState.Error code = error.code;
        int i;
        // ErrorDeviceNotReady logs 17, ErrorNetwork logs 24 and every other code logs 23, always
        // with null as the second argument; a null code throws NullPointerException.
        switch (code) {
            case ErrorDeviceNotReady:
                i = 17;
                break;
            case ErrorNetwork:
                i = 24;
                break;
            default:
                i = 23;
                break;
        }
        ((AliceDialogLogger) dialogLogger).logError(i, null);
    }

    @Override // com.yandex.io.AliceRequestListener
    public final void onAliceRequestStarted(String requestId) {
    }
}
