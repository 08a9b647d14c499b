/*
 * Checks runtime permissions and answers permission requests for a voice interaction session. A
 * caller registers a listener under a request code with setListener and then calls
 * requestPermissions. If every permission is already granted, that listener is answered at once.
 * If the request overlaps the blocked set of lastResult, the per-code listener and then every
 * any-request listener get a result without any UI. Otherwise RequestPermissionActivity is started
 * in a new task and the session finishes. showBlockedMessage puts a full-window alert view over
 * the session window and ties it to the session lifecycle.
 */
package com.yandex.browser.standalonecloud;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.voice.VoiceInteractionSession;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.contacts.sync.ActualContactSyncController$$ExternalSyntheticLambda1;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.browser.standalonecloud.permission.RequestPermissionActivity;
import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.browser.tabs.ChromiumTabClickListener;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import yads.AlertDialogViewHolder;

public final class StandaloneCloudPermissionManager implements AlicePermissionManager {

    @NonNull
    public final ContextThemeWrapper context;

    @NonNull
    public final SyncManagerImpl$1 windowedContextIntentHandler;

    @NonNull
    public final Window window;

    @NonNull
    public final VoiceInteractionSession session;

    @NonNull
    public final StandaloneCloudSessionLifecycleOwner lifecycleOwner;

    /**
     * Notified only on the blocked-permission branch of requestPermissions, never when everything
     * is granted or when the activity is launched.
     */
    @NonNull
    public final ArrayList<PermissionRequestListener> anyRequestListeners = new ArrayList<>();

    /**
     * Keyed by request code; put replaces any listener already stored for the same code.
     */
    @NonNull
    public final SparseArray<PermissionRequestListener> listeners = new SparseArray<>();

    /**
     * When set, its blocked permissions make requestPermissions refuse matching requests without
     * showing any UI.
     */
    @Nullable
    public StandaloneCloudPermissionManager$ActualRequestResult lastResult;

    /**
     * The alert view currently shown, kept so that the next showBlockedMessage call removes it
     * before adding a new one.
     */
    @Nullable
    public AlertDialogViewHolder alertDialog;

    public StandaloneCloudPermissionManager(@NonNull ContextThemeWrapper context,
            @NonNull SyncManagerImpl$1 windowedContextIntentHandler,
            @NonNull Window window,
            @NonNull VoiceInteractionSession session,
            @NonNull StandaloneCloudSessionLifecycleOwner lifecycleOwner) {

        this.context = context;
        this.windowedContextIntentHandler = windowedContextIntentHandler;
        this.window = window;
        this.session = session;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void addAnyRequestListener(@NonNull ActualContactSyncController$$ExternalSyntheticLambda1 listener) {
        anyRequestListeners.add(listener);
    }

    @Override
    public boolean hasPermission(@NonNull Permission permission) {
        return ContextCompat.checkSelfPermission(context, permission.permissionString) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void removeListener(int requestCode) {
        listeners.remove(requestCode);
    }

    @Override
    public void setListener(int requestCode, @NonNull PermissionRequestListener listener) {
        listeners.put(requestCode, listener);
    }

    @Override
    public void requestPermissions(@NonNull PermissionRequest permissionRequest) {
        int requestCode = permissionRequest.requestCode;
        listeners.get(requestCode);
        DBUtilApp.assertsAreIgnored();
        Iterable<Permission> permissions = (Iterable<Permission>) permissionRequest.requiredPermissions;
        boolean allGranted = true;
        // The loop stops at the first missing permission; an empty permission list leaves
        // allGranted true, so the request takes the granted branch.
        for (Permission permission : permissions) {
            if (!hasPermission(permission)) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            PermissionRequestListener listener = listeners.get(requestCode);
            if (listener != null) {
                listener.onResult(new PermissionManager.FakeRequestResult(this, permissionRequest, 1));
            } else {
                // The granted branch needs a listener, so setListener must be called for this code
                // before requestPermissions.
                throw new IllegalArgumentException("Callback is not provided for request id: " + requestCode);
            }
        } else {
            // With no previous result the blocked set is empty, so the intersection is empty and
            // the activity is launched.
            Set<Permission> blockedPermissions = lastResult != null ? lastResult.getBlockedPermissions() : EmptySet.INSTANCE;
            // For example, a request for {CAMERA, RECORD_AUDIO} with a blocked set of
            // {RECORD_AUDIO} gives {RECORD_AUDIO}, so the blocked branch runs and no activity is
            // launched.
            Set<Permission> blockedPermissionsFromRequest = CollectionsKt.toSet(CollectionsKt.intersect(permissions, blockedPermissions));
            if (blockedPermissionsFromRequest.isEmpty()) {
                Context sessionContext = session.getContext();
                // The activity gets the request code and the raw permission strings as the
                // "request_code" and "permissions" extras.
                Intent intent = new Intent(sessionContext, RequestPermissionActivity.class);
                intent.putExtra("request_code", requestCode);
                ArrayList<String> permissionStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissions, 10));
                for (Permission permission : permissions) {
                    permissionStrings.add(permission.permissionString);
                }
                intent.putExtra("permissions", permissionStrings.toArray(new String[0]));
                // The result is not delivered from this method on this path, so the listener stays
                // registered under its code.
                windowedContextIntentHandler.startActivityNewTask(intent);
                session.finish();
            } else {
                // The result carries only the blocked permissions that were part of this request,
                // not the whole request.
                PermissionManager.ActualRequestResult actualRequestResult =
                        new PermissionManager.ActualRequestResult(this, blockedPermissionsFromRequest, 2);
                PermissionRequestListener listener = listeners.get(requestCode);
                // Unlike the granted branch, a missing per-code listener is tolerated here.
                if (listener != null) {
                    listener.onResult(actualRequestResult);
                }
                // Each any-request listener receives the same result object, after the per-code
                // listener.
                for (PermissionRequestListener anyRequestListener : anyRequestListeners) {
                    anyRequestListener.onResult(actualRequestResult);
                }
            }
        }
    }

    @Override
    public void showBlockedMessage(int message) {
        // The previous view is removed first, so this manager keeps at most one alert view in the
        // window.
        if (alertDialog != null) {
            alertDialog.remove();
        }

        AlertDialogViewHolder viewHolder = new AlertDialogViewHolder(window, context, lifecycleOwner, message,
                new ChromiumTabClickListener(this, 2));
        viewHolder.create();
        // create is retried once if the first call left the layout null.
        if ((FrameLayout) viewHolder.layout == null) {
            viewHolder.create();
        }
        //noinspection ConstantConditions
        window.addContentView((FrameLayout) viewHolder.layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view's observer is added to the session's registry, so it follows the session
        // lifecycle rather than an activity's.
        lifecycleOwner.lifecycleRegistry.addObserver((ProfileInfoLifecycleObserver) viewHolder.observer);
        alertDialog = viewHolder;
    }
}
