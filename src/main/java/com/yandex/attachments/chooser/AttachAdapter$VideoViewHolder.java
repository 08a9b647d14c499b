/*
 * Binds one video tile. The constructor finds the thumbnail, checkbox and duration views and sends
 * container and checkbox clicks to the inherited onClick and onCheckedChange. bindView clears a
 * stale thumbnail when the file changes, stores the tile, and stops there if the tile has no
 * FileInfo. Otherwise it loads the frame through VideoThumbnailManager, writes the duration as
 * elapsed time, draws the checkbox and then calls bind.
 */
package com.yandex.attachments.chooser;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yandex.alice.model.DivContent;
import com.yandex.attachments.common.VideoThumbnailManager;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.android.websearch.util.Safe;
import com.yandex.smartcam.view.CheckableImageButton$1;
import com.yandex.yazeka.R;

public final class AttachAdapter$VideoViewHolder extends AttachAdapter$MediaItemViewHolder {

        public final ImageView mImage;
        public final TextView mCheckBox;
        public final TextView mDuration;
        public final VideoThumbnailManager mVideoThumbnailManager;

        public AttachAdapter$VideoViewHolder(View itemView, VideoThumbnailManager videoThumbnailManager,
                                             DivContent onImageClickListener, AttachAdapter$OnImageCheckListener onImageCheckListener,
                                             AttachModeProvider clickAsCheckModeProvider,
                                             AttachModeProvider selectionModeProvider,
                                             UiConfiguration uiConfiguration) {
            super(itemView, clickAsCheckModeProvider, selectionModeProvider, onImageCheckListener, onImageClickListener,
                    uiConfiguration);
            mImage = (ImageView) Safe.findViewAndCast(R.id.attach_item_image, itemView);
            mCheckBox = (TextView) Safe.findViewAndCast(R.id.attach_item_checkbox, itemView);

            // The checkbox shows the selection number, so it uses the configured base text color.
            mCheckBox.setTextColor(mCheckBox.getContext().getColor(
                    uiConfiguration.getBaseTextColor()
            ));

            mDuration = (TextView) Safe.findViewAndCast(R.id.attach_item_duration, itemView);

            Safe.findViewAndCast(R.id.attach_item_container, itemView).setOnClickListener(AsmOnClick.wrapClickListener(this::onClick));
            Safe.findViewAndCast(R.id.attach_item_checkbox, itemView).setOnClickListener(AsmOnClick.wrapClickListener(v -> onCheckedChange()));

            mVideoThumbnailManager = videoThumbnailManager;
            itemView.setContentDescription(
                    itemView.getContext().getString(R.string.attachments_chooser_accessibility_video_content_description));
            itemView.setAccessibilityDelegate(AccessibilityUtils.removeActionClickDelegate);

            ViewCompat.setAccessibilityDelegate(mCheckBox,
                    new CheckableImageButton$1(this, 9));
        }

        /**
         * Same key rule as the image holder: both FileInfo values null, or equal FileInfo objects.
         */
        @Override
        public final boolean isSameKey(Object bound, Object toBind) {
            final FileInfo image1 = ((AttachAdapter$Tile) bound).mFileInfo;
            final FileInfo image2 = ((AttachAdapter$Tile) toBind).mFileInfo;

            if (image1 == null) {
                return image2 == null;
            }

            return image1.equals(image2);
        }

        @Override
        public final void bindView(AttachAdapter$Tile tile) {
            // reset preview
            if (mTile == null || tile.mFileInfo == null || !tile.mFileInfo.equals(mTile.mFileInfo)) {
                // The drawable is cleared only when there was no previous tile, the new tile has
                // no file, or the file changed. Rebinding the same file keeps the current frame
                // visible.
                mImage.setImageDrawable(null);
            }

            // continue preview and bind
            mTile = tile;

            // The tile is stored before this check, so a file-less tile still becomes mTile. A
            // toggle then flips its flag without calling the listener, and the preview path is
            // skipped. The duration text and checkbox keep whatever the previous tile left in
            // them.
            if (mTile.mFileInfo == null) {
                return;
            }

            // Thumbnail loading and placement into mImage are delegated to the shared manager the
            // adapter created.
            mVideoThumbnailManager.load(mTile.mFileInfo.uri, mImage);

            // durationMillis is truncated to whole seconds before formatting. For example, 125900
            // ms becomes 125 s and shows as 2:05, while 3725 s shows as 1:02:05.
            String duration = DateUtils.formatElapsedTime(tile.mFileInfo.durationMillis / 1000L);
            mDuration.setText(duration);

            setupCheckbox(mCheckBox,
                    mTile.mChecked,
                    mTile.mCheckedOrder
            );

            bind(tile);
        }
    }
