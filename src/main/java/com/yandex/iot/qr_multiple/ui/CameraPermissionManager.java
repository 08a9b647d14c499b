/*
 * Checks the camera permission for an activity and reports the result as state actions through the
 * onAction callback. The constructor registers a result launcher under the key "camera_key", tied
 * to the activity's lifecycle, with a callback bound to this manager. checkPermission then checks
 * the required permission and sends either a scan-screen action or a permission-screen action. The
 * alreadyAnswered flag decides whether a missing permission is also followed by a Back action.
 */
package com.yandex.iot.qr_multiple.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.core.content.ContextCompat;

import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.iot.qr_multiple.ui.model.QrAction;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CameraPermissionManager {
    /**
     * Both loops in checkPermission iterate this list, so adding a permission here extends both
     * the grant check and the rationale check.
     */
    public static final List REQUIRED_PERMISSIONS = Collections.singletonList("android.permission.CAMERA");
    /**
     * Read by checkPermission: while it is false, a missing permission also sends QrAction.Back
     * after the permission-screen action.
     */
    public boolean alreadyAnswered;
    public final ComponentActivity activity;
    public final Function1 onAction;
    public final ActivityResultCallerLauncher requestLauncher;

    public CameraPermissionManager(ComponentActivity activity, Function1 onAction) {
        this.activity = activity;
        this.onAction = onAction;
        // ActivityResultRegistry.register with a LifecycleOwner must be called before the activity
        // reaches STARTED, so this manager has to be built early in the activity's life.
        this.requestLauncher = activity.getActivityResultRegistry().register("camera_key", activity, new ScanQrContract(7), new SlothSlab$$ExternalSyntheticLambda7(this, 19));
    }

    /**
     * Sends one state action: the permission screen if any required permission is missing,
     * otherwise QrAction.ShowScanScreen. An empty permission list counts as all granted.
     */
    public final void checkPermission() {
        Iterable iterable = REQUIRED_PERMISSIONS;
        Object data;
        boolean allGranted = true;
        if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                // A result of 0 is PackageManager.PERMISSION_GRANTED; the first permission with
                // any other result ends the scan and leaves allGranted false.
                if (ContextCompat.checkSelfPermission(this.activity, (String)iterator.next()) == 0) {
                    continue;
                }
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            Iterator iterator = iterable.iterator();
            // true when the system will not show a rationale for some permission
            boolean noRationale = false;
            while (iterator.hasNext()) {
                if (!this.activity.shouldShowRequestPermissionRationale((String)iterator.next())) {
                    noRationale = true;
                    break;
                }
            }
            data = new QrAction.ShowPermissionRequestScreen(noRationale);
        } else {
            data = QrAction.ShowScanScreen.INSTANCE;
        }
        Function1 onAction = this.onAction;
        onAction.invoke(data);
        // The state action is always sent first; Back follows it only if a permission is missing
        // and alreadyAnswered is false.
        if (!allGranted && !this.alreadyAnswered) {
            onAction.invoke(QrAction.Back.INSTANCE$7);
        }
    }
}
