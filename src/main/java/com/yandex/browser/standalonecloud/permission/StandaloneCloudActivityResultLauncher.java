/*
 * Runs start-for-result requests from a voice interaction session through
 * RequestPermissionActivity. The real intent and the request code are wrapped as extras, the
 * wrapper is started in a new task through the handler, and the session is then finished. Results
 * come back through onActivityResult, which looks up the callback that setResultCallback stored
 * under the same request code. A result arrives only if a callback was registered for its code
 * before the result came in; a code with no callback is dropped without notice.
 */
package com.yandex.browser.standalonecloud.permission;

import android.content.Context;
import android.content.Intent;
import android.service.voice.VoiceInteractionSession;
import android.util.SparseArray;

import com.yandex.alice.AliceActivityResultLauncher;
import com.yandex.alice.AliceActivityResultLauncher$ActivityResultCallback;
import com.yandex.browser.sync.SyncManagerImpl$1;

public final class StandaloneCloudActivityResultLauncher implements AliceActivityResultLauncher {
    /**
     * Maps request codes to callbacks. Registering a second callback for the same code replaces
     * the first one.
     */
    public final SparseArray callbacks;
    public final VoiceInteractionSession session;
    public final SyncManagerImpl$1 windowedContextIntentHandler;

    public StandaloneCloudActivityResultLauncher(VoiceInteractionSession session, SyncManagerImpl$1 windowedContextIntentHandler) {
        this.session = session;
        this.windowedContextIntentHandler = windowedContextIntentHandler;
        this.callbacks = new SparseArray();
    }

    @Override
    public final boolean canStartActivity() {
        // Always reports true; whether a start is allowed never depends on state kept here.
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AliceActivityResultLauncher$ActivityResultCallback callback = (AliceActivityResultLauncher$ActivityResultCallback) this.callbacks.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, intent);
        }
    }

    @Override
    public final void setResultCallback(int requestCode, AliceActivityResultLauncher$ActivityResultCallback callback) {
        this.callbacks.put(requestCode, callback);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        VoiceInteractionSession voiceInteractionSession = this.session;
        Context context = voiceInteractionSession.getContext();
        Intent permissionIntent = new Intent(context, RequestPermissionActivity.class);
        permissionIntent.putExtra("request_code", requestCode);
        permissionIntent.putExtra("wrapped_intent", intent);
        this.windowedContextIntentHandler.startActivityNewTask(permissionIntent);
        // The session is finished right after the start is handed off, so the outcome can only
        // come back later through onActivityResult.
        voiceInteractionSession.finish();
    }
}
