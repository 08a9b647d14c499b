/*
 * Drives the attach panel from the process-wide attachments selection. It toggles the confirm and
 * send controls, enables or disables the camera tile, pushes the ordered checked items to the
 * adapter, and hands the selection to the attach listener on confirm. While no attach view is
 * bound, every update is skipped except confirm, which is added to mPostponedCommands instead.
 */
package com.yandex.attachments.chooser;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.yandex.attachments.common.AttachmentsSelection;
import com.yandex.attachments.base.data.FileInfoDataSource;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.common.LoaderController$2;

import io.appmetrica.analytics.IReporter;
import io.appmetrica.analytics.impl.hd$$ExternalSyntheticLambda1;

import java.util.ArrayList;
import java.util.LinkedList;

public final class AttachViewPresenter {
    public final Metrica mMetrica;
    public final FileInfoDataSource mFileInfoDataSource;
    public final ChooserConfig mChooserConfig;

    public final ForwardingLiveData$$ExternalSyntheticLambda0 mAttachObserver = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 7);

    /**
     * Holds commands created by confirm while no view is bound.
     */
    public final LinkedList mPostponedCommands = new LinkedList();

    /**
     * While true, selection changes never touch the camera tile.
     */
    public boolean mCameraEnabledOnItemCheck = true;

    @Nullable
    public AttachLayoutController.AttachViewImpl mAttachView;

    public AttachViewPresenter(@NonNull Activity context,
                               @NonNull FileInfoDataSource fileInfoDataSource,
                               @NonNull ChooserConfig config) {
        mMetrica = new Metrica(context);
        mFileInfoDataSource = fileInfoDataSource;
        mChooserConfig = config;
    }

    public final void confirm(@NonNull String from, boolean tagged) {
        // The selection is read up front even when the call is postponed; the queued command
        // captures only this presenter, from and tagged, not this list.
        ArrayList selectedFiles = AttachmentsSelection.getInstance().getOrderedSelectedFiles();
        if (mAttachView == null) {
            mPostponedCommands.add(new hd$$ExternalSyntheticLambda1(this, from, tagged, 2));
        } else {
            if (!selectedFiles.isEmpty()) {
                // With files selected, the listener gets from, tagged, false and the ordered list.
                // It is cast to LoaderController$2, so a listener of another type would throw
                // ClassCastException.
                OnAttachListener listener = mAttachView.attachLayoutController.mOnAttachListener;
                if (listener != null) {
                    ((LoaderController$2) listener).onFilesAttached(
                            from,
                            tagged,
                            false,
                            selectedFiles);
                }
            } else {
                // An empty selection attaches nothing; it only reports an analytics event when a
                // reporter exists.
                IReporter reporter = mMetrica.appMetrica;
                if (reporter != null) {
                    reporter.reportEvent("upload not selected");
                }
            }
        }
    }

    /**
     * Runs in order: confirm controls, then camera state, then adapter check marks, all read from
     * the same shared selection.
     */
    public final void onImageCheckedStateChanged() {
        updateConfirmUi();
        updateCameraEnabledOnItemCheckState();
        AttachLayoutController.AttachViewImpl view = mAttachView;
        if (view != null) {
            ArrayList items = AttachmentsSelection.getInstance().getOrderedSelectedFiles();
            view.attachLayoutController.mAttachAdapter.setCheckedImages(items);
        }
    }

    public final void updateCameraEnabledOnItemCheckState() {
        AttachLayoutController.AttachViewImpl view = mAttachView;
        if (view == null || mCameraEnabledOnItemCheck) {
            return;
        }
        // The camera is enabled only when nothing is selected: with 2 files checked, disabled is
        // true and false is posted; with none checked, true is posted.
        boolean disabled = !AttachmentsSelection.getInstance().getSelectedFiles().isEmpty();
        view.attachLayoutController.mAttachAdapter.mCameraEnabledLiveData.setValue(Boolean.valueOf(true ^ disabled));
    }

    public final void updateConfirmUi() {
        if (mAttachView != null) {
            int size = AttachmentsSelection.getInstance().getSelectedFiles().size();
            AttachLayoutController.AttachViewImpl view = mAttachView;
            if (size > 0) {
                // The edit control is shown only for editable layouts; otherwise it keeps whatever
                // visibility it had.
                if (view.attachLayoutController.mEditable) {
                    view.mEditSelectedFiles.setVisibility(View.VISIBLE);
                }
                view.mSendButtonsRow.setVisibility(View.VISIBLE);
                view.mAttachOptionsUi.setVisibility(View.GONE);
                return;
            }
            // With an empty selection the attach options come back and the edit and send controls
            // hide.
            view.mEditSelectedFiles.setVisibility(View.GONE);
            view.mSendButtonsRow.setVisibility(View.GONE);
            view.mAttachOptionsUi.setVisibility(View.VISIBLE);
        }
    }
}
