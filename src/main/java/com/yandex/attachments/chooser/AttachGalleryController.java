/*
 * Sets up the gallery attach flow for an activity. It keeps the view, attach listener, permission
 * manager and gallery intent provider, restores the intent action and source from saved state, and
 * registers an activity-result callback with the shared activity delegate. The registration
 * happens inside the constructor, so the delegate must already exist when the controller is built.
 * Registering a second controller under the same request code replaces the first, because
 * SparseArray.put overwrites an existing key.
 */
package com.yandex.attachments.chooser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.attachments.common.LoaderController$$ExternalSyntheticLambda0;

public final class AttachGalleryController {
    public final Activity mContext;
    public final OnAttachListener mAttachConsumer;
    public final ChooserPermissionManagerImpl mPermissionManager;
    public final LoaderController$$ExternalSyntheticLambda0 mGalleryIntentProvider;

    public final View mView;

    /**
     * Both stay null on a fresh start, and also when the saved bundle lacks the key, since
     * getString is given null as its default.
     */
    public String mIntentAction;
    public String mSource;

    public ForwardingLiveData$$ExternalSyntheticLambda0 mPermissionsObserver;

    public AttachGalleryController(Activity context,
                                   View view,
                                   OnAttachListener attachConsumer,
                                   @NonNull ActivityDelegate activityDelegate,
                                   ChooserPermissionManagerImpl permissionManager,
                                   LoaderController$$ExternalSyntheticLambda0 galleryIntentProvider,
                                   @Nullable Bundle savedInstanceState) {
        mContext = context;
        mView = view;
        mAttachConsumer = attachConsumer;
        mPermissionManager = permissionManager;
        mGalleryIntentProvider = galleryIntentProvider;
        // Only a recreated controller gets values back; the keys gallery_action and gallery_source
        // must match the keys used when this state was saved.
        if (savedInstanceState != null) {
            mIntentAction = savedInstanceState.getString("gallery_action", null);
            mSource = savedInstanceState.getString("gallery_source", null);
        }
        // Result callback for the gallery request (request code 2563).
        activityDelegate.mStartActivityForResultCallbacks.put(2563, new AttachGalleryController$Callback(this, 0));
    }
}
