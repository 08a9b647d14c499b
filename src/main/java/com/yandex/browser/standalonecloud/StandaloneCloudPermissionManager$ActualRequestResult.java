/*
 * Wraps the outcome of one runtime permission request. The constructor turns the raw grant codes
 * and permission strings into a grant map, and the query methods read that map, the parallel
 * permission array and the per-permission don't-ask-again flags. Contacts checks also consult the
 * owning manager's live permission state. The manager reads getBlockedPermissions through its
 * lastResult field to decide whether a new request is answered as blocked.
 */
package com.yandex.browser.standalonecloud;

import android.Manifest;

import androidx.annotation.NonNull;

import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionRequestResult;
import com.yandex.android.websearch.QueryArgs;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.sync.SyncInfoServiceImplFunction;

import io.ktor.http.PermissionGrantsKt;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class StandaloneCloudPermissionManager$ActualRequestResult implements PermissionRequestResult {

    @NonNull
    public final StandaloneCloudPermissionManager permissionManager;
    @NonNull
    public final String[] permissions;
    @NonNull
    public final boolean[] deniedWithDontAsk;

    public StandaloneCloudPermissionManager$ActualRequestResult(@NonNull StandaloneCloudPermissionManager permissionManager,
                               @NonNull String[] permissions,
                               @NonNull int[] grantResults,
                               @NonNull boolean[] deniedWithDontAsk) {
        this.permissionManager = permissionManager;
        this.permissions = permissions;
        this.deniedWithDontAsk = deniedWithDontAsk;
        mGrantResults = PermissionGrantsKt.parseGrantResults(grantResults, permissions);
    }

    @NonNull
    public final QueryArgs.ParamMap mGrantResults;

    @Override
    public boolean areAllPermissionsGranted() {
        return mGrantResults.areAllPermissionsGranted();
    }

    @Override
    public boolean isPermissionGranted() {
        // True if this result recorded READ_CONTACTS as granted, or if the manager's
        // checkSelfPermission call reports it held now, so a grant made after this result was
        // built still counts.
        return mGrantResults.isPermissionGranted(Manifest.permission.READ_CONTACTS) || permissionManager.hasPermission(Permission.READ_CONTACTS);
    }

    @Override
    public boolean isPermissionBlocked() {
        // Flags are matched to permissions by position. For example, permissions {CAMERA,
        // READ_CONTACTS} with flags {false, true} gives index 1 and so true.
        int contactsIndex = ArraysKt.indexOf(permissions, Manifest.permission.READ_CONTACTS);
        boolean isBlocked;
        // The flag is read only when both arrays have the same length; a length mismatch, or no
        // contacts entry (index -1), yields false.
        if (contactsIndex != -1 && permissions.length == deniedWithDontAsk.length) {
            isBlocked = deniedWithDontAsk[contactsIndex];
        } else {
            isBlocked = false;
        }
        return isBlocked;
    }

    @Override
    public boolean isPermissionCanceled() {
        // This result type never reports a canceled request.
        return false;
    }

    @NonNull
    @Override
    public Set getBlockedPermissions() {
        // Lazily filters the grant map's keys with a predicate bound to this result, maps each
        // survivor through a function whose null outputs are dropped, and collects the rest into a
        // set; an empty map gives an empty set.
        return SequencesKt.toSet(
                SequencesKt.mapNotNull(
                        SequencesKt.filter(
                                CollectionsKt.asSequence(mGrantResults.mMap.keySet()),
                                (Function1) new DispatchingFunction(this, 18)
                        ),
                        new SyncInfoServiceImplFunction(6)
                )
        );
    }

    @Override
    public boolean isAnyPermissionBlocked() {
        // Rebuilds the whole blocked set on every call.
        return !getBlockedPermissions().isEmpty();
    }
}
