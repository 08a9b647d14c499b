/*
 * A shared, lock-guarded singleton that relays master password events to every registered
 * MasterPasswordStorageController. Creation and removal events fan out to each storage
 * controller's own MasterPasswordObserver list. For each storage controller, the get-password
 * request chooses between unlocking by device credentials and asking for the password directly.
 * Work that needs the native handle goes through runAfterNativeReady, which runs it at once or
 * queues it.
 */
package com.yandex.browser.passman;

import android.app.Activity;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.utils.NetworkFetchTask$1;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.Promise$$ExternalSyntheticLambda0;
import org.chromium.base.ThreadUtils;
import org.chromium.ui.base.WindowAndroid;

public final class MasterPasswordController {
    public static MasterPasswordController sInstance;
    /**
     * Guards only creation in get, so concurrent first calls still yield one instance.
     */
    public static final Object sInstanceLock = new Object();
    public long mNativeMasterPasswordController;
    public final ObserverList mObservers = new ObserverList();
    public final ArrayList mPendingRequests = new ArrayList();

    public static MasterPasswordController get() {
        MasterPasswordController masterPasswordController;
        synchronized (sInstanceLock) {
            if (sInstance == null) {
                sInstance = new MasterPasswordController();
            }
            masterPasswordController = sInstance;
        }
        return masterPasswordController;
    }

    /**
     * Returns the instance right away while the peer goes to a task posted on the UI thread, so
     * the handle may not be stored yet when this returns.
     */
    public static MasterPasswordController setNativePeer(long nativePeer) {
        MasterPasswordController inst = get();
        ThreadUtils.postOnUiThread(() -> inst.onNativePeerSet(nativePeer));
        return inst;
    }

    /**
     * Stores the peer and runs the requests that waited for it, as RecoveryKeyController does. The
     * list is cleared first, so a runnable that queues again stays pending.
     */
    private void onNativePeerSet(long nativePeer) {
        this.mNativeMasterPasswordController = nativePeer;
        ArrayList pending = new ArrayList(this.mPendingRequests);
        this.mPendingRequests.clear();
        for (Object request : pending) {
            ((Runnable) request).run();
        }
    }

    public final void destroy() {
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            // Each storage controller stops watching the screen lock here; the observer list
            // itself is left intact.
            MasterPasswordStorageController controller = ((MasterPasswordStorageController$MasterPasswordControllerObserver) it.next()).storage;
            controller.mScreenLockWatcher.removeObserver(controller.mScreenStateObserver);
        }
        this.mNativeMasterPasswordController = 0;
    }

    public final void onMasterPasswordCreated() {
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            MasterPasswordStorageController controller = ((MasterPasswordStorageController$MasterPasswordControllerObserver) it.next()).storage;
            // Read before the observers run, so whatever they do to the flag does not change this
            // decision. Example: after the create button set isRtl to true, userEnterPassword is
            // false and the preference is left untouched.
            boolean userEnterPassword = !controller.mMasterPasswordCreationMonitor.get();
            Iterator it2 = controller.mObservers.iterator();
            while (it2.hasNext()) {
                ((MasterPasswordObserver) it2.next()).onMasterPasswordCreated();
            }
            if (userEnterPassword) {
                CommonPreferences.setBoolean("master_password_received_from_server", true);
            }
        }
    }

    public final void onMasterPasswordRemoved() {
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((MasterPasswordStorageController$MasterPasswordControllerObserver) it.next()).storage.mObservers.iterator();
            while (it2.hasNext()) {
                ((MasterPasswordObserver) it2.next()).onMasterPasswordRemoved();
            }
        }
    }

    public final void runAfterNativeReady(Runnable runnable) {
        // A zero handle means not ready or destroyed, and the runnable then waits in
        // mPendingRequests instead of running.
        if (this.mNativeMasterPasswordController != 0) {
            runnable.run();
        } else {
            this.mPendingRequests.add(runnable);
        }
    }

    public final void showGetMasterPasswordDialog(WindowAndroid window, MasterPasswordApplier applier) {
        Iterator it = this.mObservers.iterator();
        while (it.hasNext()) {
            MasterPasswordStorageController$MasterPasswordControllerObserver observer = (MasterPasswordStorageController$MasterPasswordControllerObserver) it.next();
            // A null window yields a null activity, which is still wrapped in a fresh
            // ActivityHolder for each observer.
            Activity activity = window != null ? (Activity) window.getActivity().get() : null;
            ActivityHolder holder = new ActivityHolder(activity);
            MasterPasswordStorageController masterPasswordStorageController = observer.storage;
            NetworkFetchTask$1 masterPasswordFlow = masterPasswordStorageController.mMasterPasswordFlow;
            PassmanFragmentController$$ExternalSyntheticLambda0 finishCallback = new PassmanFragmentController$$ExternalSyntheticLambda0(masterPasswordStorageController, holder);
            // A non-null protected-by-credentials value selects the credentials dialog, which
            // receives the applier's encryption reason; otherwise the password is requested
            // directly. Both paths get the same finishCallback.
            if (masterPasswordFlow.getMasterPasswordProtectedByCredentials() != null) {
                ((MapiClientImpl) masterPasswordFlow.reader).presentUnlockByCredentialsDialog(holder, applier.mEncryptionReason, new MasterPasswordFlow$$ExternalSyntheticLambda5(masterPasswordFlow, applier, holder, finishCallback, 0), finishCallback);
            } else {
                masterPasswordFlow.requestMasterPasswordDirectly(applier, holder, new MasterPasswordFlow$$ExternalSyntheticLambda7(new Promise$$ExternalSyntheticLambda0(4), 0), finishCallback);
            }
        }
    }
}
