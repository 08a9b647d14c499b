package com.yandex.browser.preferences.fragments;

import android.app.Activity;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.passman.conflicts.ConflictResolveHandler;
import com.yandex.browser.passman.conflicts.MergeConflictsController$PreferenceClickListener;
import com.yandex.browser.passman.conflicts.MergeRemotePasswordApplier;
import com.yandex.browser.preferences.views.ButtonPreference;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.yazeka.R;

/**
 * The merge button of the password conflicts screen: workerHandler is the button preference,
 * uiHandler the activity, cameraInfoManager the conflict handler, context the dialog factory.
 * Moved, body unchanged, out of com.yandex.camera.util.CameraTypeChecker (kind 1).
 */
public final class PassmanConflictsFragment$MergeButton {
    public Object workerHandler;
    public Object uiHandler;
    public Object cameraInfoManager;
    public Object context;

    public PassmanConflictsFragment$MergeButton(Activity uiHandler, NodeChain chain, MergeRemotePasswordApplier applier,
                                                ConflictResolveHandler cameraInfoManager, ClidProviderHolder context) {
        this.uiHandler = uiHandler;
        this.cameraInfoManager = cameraInfoManager;
        this.context = context;
        // The merge button's click listener captures this instance together with chain and
        // applier.
        Preference preference = new ButtonPreference(uiHandler, 0);
        workerHandler = preference;
        preference.setTitle(R.string.bro_passman_sync_conflicts_merge_button);
        preference.addOnClickListener(new MergeConflictsController$PreferenceClickListener(this, chain, applier, 0));
    }
}
