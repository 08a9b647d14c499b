/*
 * Binds a list of FileInfo items to thumbnail cells in a RecyclerView. Video items get their
 * thumbnail from VideoThumbnailManager, image items are loaded through the image manager as a
 * fit-centered square, and only videos show a duration label. The cell at index mSelectedItem has
 * its border marked as selected, and clicks are forwarded through the listener passed to each view
 * holder.
 */
package com.yandex.attachments.common.ui;

import android.app.Activity;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.attachments.common.VideoThumbnailManager;
import com.yandex.attachments.base.FileInfo;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.images.utils.ScaleMode;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class SelectedListAdapter extends RecyclerView.Adapter {
    public final ImageManagerImpl mImageManager;
    public final EditorBrick$$ExternalSyntheticLambda10 mItemClickListener;
    public final ArrayList<FileInfo> mItems;
    public final VideoThumbnailManager mVideoThumbnailManager;
    public int mSelectedItem;

    public SelectedListAdapter(Activity activity, ImageManagerImpl imageManager, EditorBrick$$ExternalSyntheticLambda10 listener) {
        super();
        // Positions are never negative, so -1 means no cell shows a selected border.
        this.mSelectedItem = -1;
        this.mImageManager = imageManager;
        this.mItems = new ArrayList<FileInfo>();
        this.mItemClickListener = listener;
        this.mVideoThumbnailManager = new VideoThumbnailManager(activity, imageManager);
    }

    @Override
    public final int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SelectedListAdapter$SelectedItemViewHolder viewHolder = (SelectedListAdapter$SelectedItemViewHolder) holder;
        FileInfo fileInfo = this.mItems.get(i);
        int thumbnailSize = viewHolder.itemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.attach_editor_thumbnail_image_max_size);
        // The old drawable is cleared only when a recycled holder gets a different file, so
        // rebinding the same file keeps its current image while a load runs. A file that is
        // neither video nor image is left with an empty thumbnail.
        if (!fileInfo.equals(viewHolder.mFileInfo)) {
            viewHolder.mThumb.setImageDrawable(null);
        }

        viewHolder.mFileInfo = fileInfo;
        Uri uri = fileInfo.uri;
        if (fileInfo.isVideo()) {
            mVideoThumbnailManager.load(uri, viewHolder.mThumb);
        } else if (fileInfo.isImage()) {
            NetImageCreator imageAndCache = this.mImageManager.load(uri.toString());
            imageAndCache.mNetImage.mWidth = thumbnailSize;
            imageAndCache.mNetImage.mHeight = thumbnailSize;
            imageAndCache.mNetImage.mScaleMode = ScaleMode.FIT_CENTER;
            imageAndCache.intoImpl(viewHolder.mThumb, null);
        }

        if (fileInfo.isVideo()) {
            viewHolder.mDurationText.setVisibility(View.VISIBLE);
            // The milliseconds are truncated to whole seconds. For example, 75500 ms gives 75 s,
            // which formats as "01:15".
            String time = DateUtils.formatElapsedTime(fileInfo.durationMillis / 1000);
            viewHolder.mDurationText.setText(time);
        } else {
            viewHolder.mDurationText.setVisibility(View.GONE);
        }

        // This runs on every bind, so a change to mSelectedItem shows up only on cells that are
        // bound again.
        viewHolder.mBorder.setSelected(i == this.mSelectedItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attach_selected_attach_media_item,
                viewGroup, false);

        return new SelectedListAdapter$SelectedItemViewHolder(this, view, this.mItemClickListener);
    }
}
