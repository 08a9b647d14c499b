package com.yandex.attachments.chooser.permissions;

import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.alicekit.core.permissions.PermissionRequestResult;

/**
 * The chooser's permission callback (kind 10 of the merged DirectiveUtils$$ExternalSyntheticLambda2,
 * moved here): ChooserPermissionManagerImpl registers it under 569 and it hands the result on.
 */
public final class ChooserPermissionRequestListener implements PermissionRequestListener {
    public final PermissionRequestListener mListener;

    public ChooserPermissionRequestListener(PermissionRequestListener listener) {
        mListener = listener;
    }

    @Override
    public void onResult(PermissionRequestResult result) {
        mListener.onResult(result);
    }
}
