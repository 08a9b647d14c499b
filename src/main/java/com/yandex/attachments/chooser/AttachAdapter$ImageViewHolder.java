/*
 * Binds one image tile of the chooser grid. The constructor finds the thumbnail, GIF badge and
 * checkbox views, sends container clicks to the inherited onClick and checkbox clicks to
 * onCheckedChange, and hides the footer. bindView clears a stale thumbnail when the holder is
 * reused for a different file and shows the GIF badge only when the config allows it and the MIME
 * type is image/gif. It then requests a square-bounded thumbnail from the image manager, draws the
 * checkbox from the tile's check state and passes the tile to bind. The inherited click and check
 * handlers act on mTile, so they do nothing with a tile until bindView has stored one.
 */
package com.yandex.attachments.chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.yandex.alice.model.DivContent;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.android.websearch.util.Safe;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImage;
import com.yandex.images.NetImageCreator;
import com.yandex.images.utils.ScaleMode;
import com.yandex.smartcam.view.CheckableImageButton$1;
import com.yandex.yazeka.R;

public final class AttachAdapter$ImageViewHolder extends AttachAdapter$MediaItemViewHolder {

        public final ImageView mImage;
        public final View mGifIndicator;
        public final TextView mCheckBox;
        /**
         * Read once from a dimension resource and used as both width and height of every thumbnail
         * request, so each load is bounded by the same square.
         */
        public final int mThumbnailSize;
        public final ImageManagerImpl mImageManager;
        /**
         * Copied from ChooserConfig.mGifSupported. When false, the GIF badge stays hidden even for
         * image/gif files.
         */
        public final boolean mGifIndicatorCanBeShown;

        public AttachAdapter$ImageViewHolder(ImageManagerImpl design,
                                             View itemView,
                                             AttachAdapter$OnImageCheckListener onImageCheckListener,
                                             DivContent onImageClickListener,
                                             AttachModeProvider clickProvider,
                                             AttachModeProvider selectionModeProvider,
                                             UiConfiguration uiConfiguration,
                                             ChooserConfig config
        ) {
            super(itemView, clickProvider, selectionModeProvider, onImageCheckListener, onImageClickListener, uiConfiguration);
            mImageManager = design;
            mImage = (ImageView) Safe.findViewAndCast(R.id.attach_item_image, itemView);
            mGifIndicator = Safe.findViewAndCast(R.id.attach_item_gif_indicator, itemView);
            mCheckBox = (TextView) Safe.findViewAndCast(R.id.attach_item_checkbox, itemView);

            // The checkbox text shows the selection number, so it takes the configured base text
            // color, resolved through the checkbox's own context.
            mCheckBox.setTextColor(mCheckBox.getContext().getColor(
                    uiConfiguration.getBaseTextColor()
            ));

            Safe.findViewAndCast(R.id.attach_item_container, itemView).setOnClickListener(AsmOnClick.wrapClickListener(this::onClick));

            Safe.findViewAndCast(R.id.attach_item_checkbox, itemView).setOnClickListener(AsmOnClick.wrapClickListener(v -> onCheckedChange()));
            // The adapter inflates the same media-item layout for images and videos, and image
            // tiles keep its footer hidden.
            Safe.findViewAndCast(R.id.attach_footer, itemView).setVisibility(View.GONE);

            mThumbnailSize = itemView.getResources().getDimensionPixelSize(R.dimen.attach_thumbnail_image_max_size);
            mGifIndicatorCanBeShown = config.mGifSupported;

            // The item is announced as a photo. The whole item view and the checkbox each get
            // their own accessibility delegate.
            itemView.setContentDescription(
                    itemView.getContext().getString(R.string.attachments_chooser_accessibility_photo_content_description));
            itemView.setAccessibilityDelegate(AccessibilityUtils.removeActionClickDelegate);
            ViewCompat.setAccessibilityDelegate(mCheckBox,
                    new CheckableImageButton$1(this, 9));
        }

        /**
         * Two tiles count as the same key when both have a null FileInfo or when their FileInfo
         * objects are equal. Both arguments are cast to AttachAdapter$Tile.
         */
        @Override
        public final boolean isSameKey(Object bound, Object toBind) {
            FileInfo image1 = ((AttachAdapter$Tile) bound).mFileInfo;
            FileInfo image2 = ((AttachAdapter$Tile) toBind).mFileInfo;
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
                // no file, or the file differs. Rebinding the same file keeps the current picture
                // on screen while the load runs again.
                mImage.setImageDrawable(null);
            }

            if (mGifIndicatorCanBeShown) {
                if (tile.mFileInfo != null && tile.mFileInfo.mimeType.equals("image/gif")) {
                    mGifIndicator.setVisibility(View.VISIBLE);
                } else {
                    mGifIndicator.setVisibility(View.GONE);
                }
            } else {
                mGifIndicator.setVisibility(View.GONE);
            }

            // continue preview and bind
            mTile = tile;
            String url = tile.mFileInfo.uri.toString();

            // The creator's NetImage is configured in place before intoImpl starts the load into
            // mImage. For example, if the dimension resolves to 300 px, the request is bounded to
            // 300x300 and scaled with FIT_CENTER.
            NetImageCreator creator = mImageManager.load(url);
            NetImage netImage = creator.mNetImage;
            netImage.mWidth = mThumbnailSize;
            netImage.mHeight = mThumbnailSize;
            netImage.mScaleMode = ScaleMode.FIT_CENTER;
            creator.intoImpl(mImage, null);

            boolean isChecked = mTile.mChecked;
            mCheckBox.setSelected(isChecked);

            // mCheckedOrder is zero-based, or -1 when the tile is unchecked; setupCheckbox turns
            // it into the visible number.
            setupCheckbox(mCheckBox,
                    mTile.mChecked,
                    mTile.mCheckedOrder);

            bind(tile);
        }
    }
