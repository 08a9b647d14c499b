/*
 * Shows a render-progress overlay for an export and, once the export finishes, reports the
 * outcome, swaps the selected files for their exported versions and closes the viewer with a
 * result intent. While attached, the brick observes the export manager's progress and result
 * LiveData through observer instances kept in fields, and it wires one click listener to both the
 * back and cancel buttons. Detaching removes those same observers and listeners, so every attach
 * needs a matching detach. A confirmation dialog is built once in the constructor and kept for the
 * brick's lifetime.
 */
package com.yandex.attachments.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import com.yandex.attachments.common.AttachmentsSelection;
import com.squareup.moshi.Moshi;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.asm.userclick.AsmOnClick$$ExternalSyntheticLambda1;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.FileInfoUtils;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.common.export.ExportManager;
import com.yandex.attachments.common.export.ExportResult;
import com.yandex.attachments.common.pager.ViewerController;
import com.yandex.bricks.BrickGroup;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.chromium.base.SafeAlertDialog;

import ru.yandex.searchplugin.utils.DialogUtils$$ExternalSyntheticLambda0;

public class RenderBrick extends BrickGroup {

    public final Activity mActivity;
    public final ViewerController mViewerController;
    public final ImageManagerImpl mImageManager;
    public final Moshi mMoshi;
    public final Metrica mMetrica;
    public final boolean mAdvancedCrop;
    public final boolean mStoreInCacheFile;

    public final SafeAlertDialog mRendererConfirmDialog;

    public final MutableLiveData<UiEvents> mObservable = new MutableLiveData<>();
    /**
     * The observers are held in fields so that the exact instances registered in onBrickAttach can
     * be passed to removeObserver in onBrickDetach.
     */
    public final RenderBrick$$ExternalSyntheticLambda1 mProgressObserver = new RenderBrick$$ExternalSyntheticLambda1(this, 0);
    public final RenderBrick$$ExternalSyntheticLambda1 mResultObserver = new RenderBrick$$ExternalSyntheticLambda1(this, 1);

    // The list is only used for its size; extensions are taken from the currently selected files.
    public static ArrayList getExtensions(ArrayList changedFiles) {
        // The capacity comes from the changed-file count, but the entries come from the selection,
        // so the two counts can differ.
        ArrayList extensions = new ArrayList(changedFiles.size());
        Set<FileInfo> selectedItems = AttachmentsSelection.getInstance().getSelectedFiles();
        for (FileInfo f : selectedItems) {
            extensions.add(FileInfoUtils.getExtension(f.fileName));
        }
        return extensions;
    }

    public boolean mIsCancelled;
    public boolean mUseAux = false;
    public boolean mHasActiveDialog;
    public ExportResult mDefferedResult = null;

    public RenderBrick(Activity activity, ViewerController viewerController, Moshi mMoshi, Metrica metrica, boolean advancedCrop, boolean storeInCacheFile, ImageManagerImpl imageManager) {
        this.mActivity = activity;
        this.mViewerController = viewerController;
        this.mImageManager = imageManager;
        this.mMoshi = mMoshi;
        this.mMetrica = metrica;
        this.mAdvancedCrop = advancedCrop;
        this.mStoreInCacheFile = storeInCacheFile;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.attachments_renderer_cancel_dialog_message);
        builder.setTitle(R.string.attachments_renderer_cancel_dialog_title);
        builder.setPositiveButton(R.string.attachments_cancel_dialog_ok,
                new RenderBrick$$ExternalSyntheticLambda3(this, 0));
        builder.setNegativeButton(R.string.attachments_cancel_dialog_cancel,
                new RenderBrick$$ExternalSyntheticLambda3(this, 1));
        AlertDialog dialog = builder.create();
        mRendererConfirmDialog = new SafeAlertDialog(dialog, 1);
        // A touch outside the dialog cancels it, which runs the cancel listener set below rather
        // than either button's handler.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogUtils$$ExternalSyntheticLambda0(this, 2));
    }

    /**
     * Fills the bar, the percentage text and the status line from one value. For example, 42 shows
     * "42%", the in-progress text and the cancel button, while only exactly 100 switches to the
     * complete text and hides cancel. Locale.US keeps the digits ASCII whatever the device locale
     * is.
     */
    public final void handleProgressChanged(int progress) {
        ((RenderBrick$ViewHolder) mViewHolder).renderProgress.setProgress(progress);
        ((RenderBrick$ViewHolder) mViewHolder).textProgress.setText(String.format(Locale.US, "%d%%", progress));
        ((RenderBrick$ViewHolder) mViewHolder).textStatus.setText(progress != 100 ? R.string.attachments_common_render_in_progress : R.string.attachments_common_render_complete);
        ((RenderBrick$ViewHolder) mViewHolder).cancelButton.setVisibility(progress != 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Object inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout is inflated straight into parent, so the view holder looks up its views from
        // parent, not from a returned view.
        inflater.inflate(R.layout.attach_render_overlay_layout, parent);
        return new RenderBrick$ViewHolder(parent);
    }

    @Override
    public final void onBrickAttach() {
        super.onBrickAttach();
        ((MutableLiveData) ExportManager.getInstance().mProgressLiveData).observeForever(mProgressObserver);
        ((MutableLiveData) ExportManager.getInstance().mResultLiveData).observeForever(mResultObserver);
        // One listener instance serves both buttons, so back and cancel behave the same.
        AsmOnClick$$ExternalSyntheticLambda1 listener = new AsmOnClick$$ExternalSyntheticLambda1(this, 24);
        ((RenderBrick$ViewHolder) mViewHolder).backButton.setOnClickListener(AsmOnClick.wrapClickListener(listener));
        ((RenderBrick$ViewHolder) mViewHolder).cancelButton.setOnClickListener(AsmOnClick.wrapClickListener(listener));
    }

    @Override
    public final void onBrickDetach() {
        super.onBrickDetach();
        ((MutableLiveData) ExportManager.getInstance().mProgressLiveData).removeObserver(mProgressObserver);
        ((MutableLiveData) ExportManager.getInstance().mResultLiveData).removeObserver(mResultObserver);

        ((RenderBrick$ViewHolder) mViewHolder).backButton.setOnClickListener(null);
        ((RenderBrick$ViewHolder) mViewHolder).cancelButton.setOnClickListener(null);
    }

    /**
     * Clearing result.mValue first means a second call with the same result finds null and does
     * nothing, so metrics are not reported twice and the viewer is not closed twice.
     */
    public final void saveResult(ExportResult result) {
        HashMap<FileInfo, FileInfo> changedFiles = result.mValue;
        result.mValue = null;

        if (changedFiles != null) {
            boolean interrupted = false;
            // Any null value in the map marks the export as interrupted, and it is reported as
            // "canceled". Only a map with no null values counts as "success".
            for (FileInfo fileInfo : changedFiles.values()) {
                if (fileInfo == null) {
                    interrupted = true;
                    break;
                }
            }
            ArrayList extensions = getExtensions(new ArrayList(changedFiles.values()));
            if (interrupted) {
                mMetrica.reportExport(changedFiles.size(), "canceled", extensions);
            } else {
                mMetrica.reportExport(changedFiles.size(), "success", extensions);
            }
        }

        if (changedFiles != null) {
            ArrayList<FileInfo> resultFiles = new ArrayList<>();
            Set<FileInfo> fileInfos = AttachmentsSelection.getInstance().getSelectedFiles();
            // Each selected file is replaced by its mapped export when one exists and is kept
            // otherwise. A media scan runs only for a mapped file that is a different instance and
            // has a path.
            for (FileInfo info : fileInfos) {
                FileInfo newInfo = changedFiles.get(info);
                String path = newInfo != null ? newInfo.uri.getPath() : null;
                if (path != null && info != newInfo) {
                    final File file = new File(path);
                    FileInfoUtils.scanMedia(mActivity, file);
                }
                resultFiles.add(newInfo != null ? newInfo : info);
            }
            // The replacements are gathered in a separate list first because changing the set
            // while iterating it would throw ConcurrentModificationException.
            fileInfos.clear();
            fileInfos.addAll(resultFiles);

            Intent intent2 = new Intent();
            // The command is 2 when the aux flag is set and 1 otherwise, and it is delivered with
            // RESULT_OK.
            intent2.putExtra("result_command", mUseAux ? 2 : 1);
            intent2.putExtra("result_source", "editor");
            mViewerController.closeViewer(Activity.RESULT_OK, intent2);
        }
    }

    public void setAlpha(float alpha) {
        mContainer.setAlpha(alpha);
    }
}
