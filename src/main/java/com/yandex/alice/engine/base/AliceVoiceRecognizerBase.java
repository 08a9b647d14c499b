package com.yandex.alice.engine.base;

import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.engine.AliceEngineLifecycleListener;
import com.yandex.alice.engine.AliceLifecycleImpl;
import com.yandex.alice.engine.interfaces.AliceRecognizer;
import com.yandex.alice.impl.TelUriHandler;
import com.yandex.alice.voice.RecognitionMode;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequest;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import yads.OutlinedThrows;

/**
 * The recognizer role of the merged AliceRecognizerBase: the base of the IO and Quark
 * recognizers, which starts recognition once the record-audio permission is there.
 */
public abstract class AliceVoiceRecognizerBase implements AliceRecognizer {

    public final AliceLifecycleImpl aliceLifecycle;

    public final AlicePermissionManager permissionManager;

    public final ExternalRestrictionsManager externalRestrictions;

    public PendingRecognition pendingRecognition;

    /**
     * One permission listener is registered per recognition mode under its request code. The same
     * codes are removed on engine destroy, so the permission manager keeps no listener pointing at
     * this instance.
     */
    public AliceVoiceRecognizerBase(
        AliceLifecycleImpl aliceLifecycle,
        AlicePermissionManager permissionManager,
        ExternalRestrictionsManager externalRestrictionsManager
    ) {
        this.aliceLifecycle = aliceLifecycle;
        this.permissionManager = permissionManager;
        this.externalRestrictions = externalRestrictionsManager;
        final RecognitionMode[] modes = RecognitionMode.values();
        for (RecognitionMode mode : modes) {
            permissionManager.setListener(mode.permissionRequestCode,
                new TelUriHandler.PermissionListener(this, mode));
        }

        aliceLifecycle.addLifecycleListener(new AliceEngineLifecycleListener() {
            @Override
            public void onDestroy() {
                for (RecognitionMode mode : modes) {
                    AliceVoiceRecognizerBase.this.permissionManager.removeListener(mode.permissionRequestCode);
                }
            }
        });
    }

    /**
     * Starts voice recognition only when record-audio permission is already granted; otherwise
     * returns false without asking for it.
     */
    public boolean startRecognition(String log) {
        if (permissionManager.hasRecordAudioPermission()) {
            return startRecognitionImpl(RecognitionMode.VOICE, log);
        }
        return false;
    }

    public abstract boolean startRecognitionImpl(RecognitionMode mode, String log);

    /**
     * Does nothing when the engine is not resumed or recognition is not allowed. Otherwise it
     * records the pending recognition, replacing any earlier one, and asks only for RECORD_AUDIO
     * under the mode's request code.
     */
    public void startRecognitionWithPermissionRequest(RecognitionMode mode, String log) {
        if (!aliceLifecycle.isResumed || !externalRestrictions.getRecognitionAllowed()) {
            return;
        }
        pendingRecognition = new PendingRecognition(mode, log);
        ArrayList permissions = new ArrayList();
        ArrayList features = new ArrayList();
        permissions.add(Permission.RECORD_AUDIO);
        // A request code of -1 means the mode has none: such a mode fails here.
        if (mode.permissionRequestCode == -1) {
            OutlinedThrows.fail("requestCode is required");
            return;
        }
        PermissionRequest request = new PermissionRequest(mode.permissionRequestCode, null,
            CollectionsKt.toList(permissions), CollectionsKt.toList(features));
        permissionManager.requestPermissions(request);
    }
}
