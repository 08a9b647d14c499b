/*
 * Shared base for image and video tiles. It holds the listeners and mode providers the adapter
 * passes in, plus the tile most recently stored by a subclass's bindView in mTile. onCheckedChange
 * flips that tile's checked flag and reports the new state to the check listener. When
 * mClickAsCheckModeProvider.isRtl is true, onClick performs the same toggle; otherwise it opens
 * the preview through the attach listener and reports the file's index and the selection size.
 * setupCheckbox draws the checkbox for single or multi selection from the selection-mode provider
 * and the tile's zero-based check order.
 */
package com.yandex.attachments.chooser;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;


import com.yandex.attachments.common.AttachmentsSelection;
import com.yandex.alice.model.DivContent;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.common.LoaderController;
import com.yandex.attachments.common.LoaderController$2;
import com.yandex.yazeka.R;

import java.util.List;

public abstract class AttachAdapter$MediaItemViewHolder extends AttachAdapter$BaseViewHolder {

    public final DivContent mOnImageClickListener;
    public final AttachAdapter$OnImageCheckListener mOnImageCheckListener;
    public final AttachModeProvider mClickAsCheckModeProvider;
    public final AttachModeProvider mSelectionModeProvider;
    public final UiConfiguration mUiConfiguration;
    /**
     * Null until the first bindView. The toggle and the preview path both skip work while it is
     * null.
     */
    public AttachAdapter$Tile mTile;

    public AttachAdapter$MediaItemViewHolder(View itemView, AttachModeProvider clickProvider, AttachModeProvider selectionModeProvider, AttachAdapter$OnImageCheckListener onImageCheckListener,
                                             DivContent onImageClickListener, UiConfiguration uiConfiguration) {
        super(itemView);
        mClickAsCheckModeProvider = clickProvider;
        mSelectionModeProvider = selectionModeProvider;
        mOnImageCheckListener = onImageCheckListener;
        mOnImageClickListener = onImageClickListener;
        mUiConfiguration = uiConfiguration;
    }

    /**
     * Only the tile's flag changes here; mCheckedOrder and the view are left as they were. If the
     * adapter's setCheckedImages then runs with the new selection, the stale order still makes the
     * tile differ. For example, the flag is already true but the order is still -1 against a new
     * index of 2, so the tile is notified and redrawn.
     */
    public final void onCheckedChange() {
        if (mTile != null) {
            boolean isChecked = mTile.mChecked;
            mTile.mChecked = !isChecked;

            // isChecked holds the state before the flip, so !isChecked means the tile has just
            // become checked. The listener is only called for a tile that has a FileInfo.
            if (mOnImageCheckListener != null && mTile != null && mTile.mFileInfo != null) {
                if (!isChecked) {
                    mOnImageCheckListener.onImageChecked(mTile.mFileInfo);
                } else {
                    mOnImageCheckListener.onImageUnchecked(mTile.mFileInfo);
                }
            }
        }
    }

    /**
     * In click-as-check mode toggles the check, otherwise opens the preview.
     */
    public final void onClick(View v) {
        if (mClickAsCheckModeProvider.isRtl) {
            onCheckedChange();
        } else {
            if (mOnImageClickListener != null &&
                    (mTile != null && mTile.mFileInfo != null)
            ) {
                // The casts expect the click listener's mDivData to be an AttachLayoutController
                // and its attach listener to be a LoaderController$2. When that attach listener is
                // null, the click does nothing.
                OnAttachListener dataController = ((AttachLayoutController) mOnImageClickListener.mDivData).mOnAttachListener;
                if (dataController != null) {
                    ((LoaderController$2) dataController).openPreview(
                            mTile.mFileInfo,
                            false,
                            false,
                            false
                    );

                    {
                        // After the preview opens, the file's position in the loader's current
                        // list is reported with the selection size and the source "chooser".
                        // indexOf yields -1 if the file is absent from that list. If the live data
                        // has no value yet, nothing is reported.
                        LoaderController loaderController = ((LoaderController$2) dataController).this$0;
                        final List<FileInfo> fileInfoList = (List<FileInfo>) loaderController.mFileInfoDataSource
                                .liveData
                                .getValue();
                        if (fileInfoList != null) {
                            loaderController.mMetrica.reportViewerOpened(
                                    fileInfoList.indexOf(mTile.mFileInfo),
                                    AttachmentsSelection.getInstance()
                                            .getSelectedFiles()
                                            .size(),
                                    "chooser"
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * checkNumber is zero-based and displayed one-based. Order 0 shows 1, and order 98 shows 99 in
     * the large text size. Order 99 shows 100 and every later order uses the small size. When
     * mSelectionModeProvider.isRtl is true, only the single-selection background is applied and
     * the number is left untouched.
     */
    public final void setupCheckbox(TextView checkBox,
                                    boolean isChecked,
                                    int checkNumber) {
        checkBox.setSelected(isChecked);

        if (mSelectionModeProvider.isRtl) {
            checkBox.setBackgroundResource(
                    mUiConfiguration.getCheckboxSingleBg()
            ); // don't show check number, ok to leave old number
        } else {
            checkBox.setBackgroundResource(
                    mUiConfiguration.getCheckboxMultiBg()
            );

            if (checkNumber != -1) {
                checkBox.setText(String.valueOf(checkNumber + 1));
                int sizeDimenId = (checkNumber < 99) ?
                        R.dimen.attach_item_checkbox_text_size_large :
                        R.dimen.attach_item_checkbox_text_size_small;
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        checkBox.getResources().getDimensionPixelSize(sizeDimenId));
            } else {
                // -1 marks an unchecked tile, so no number is shown.
                checkBox.setText(null);
            }
        }
    }
}
