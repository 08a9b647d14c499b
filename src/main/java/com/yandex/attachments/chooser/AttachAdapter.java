/*
 * RecyclerView adapter for the attachment chooser grid. It owns mTiles and maps each tile's type
 * to a view holder: images and videos share the media-item layout, stubs get their own layout and
 * click listener, and camera requests reuse one holder kept in mCameraViewHolder. Stable ids are
 * enabled, and getItemId gives each tile object a counter value on first request and the same
 * value afterwards. setCheckedImages writes the external selection into each tile's checked flag
 * and order and notifies only tiles that changed. The holders read those fields in bindView.
 */
package com.yandex.attachments.chooser;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.SimpleArrayMap;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.alice.icon.Logger;
import com.yandex.alice.model.DivContent;
import com.yandex.attachments.common.VideoThumbnailManager;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.asm.userclick.AsmOnClick$$ExternalSyntheticLambda1;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.chooser.config.ChooserAppearanceConfig;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import yads.m33;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * {@link #setCheckedImages(List)} - для установки тайлов в checked. данные по таким тайлам (FileInfo) хранятся в {@link #mChecked}.
 */
public final class AttachAdapter extends RecyclerView.Adapter<AttachAdapter$BaseViewHolder> {

    public final Activity mActivity;
    public final ImageManagerImpl mImageManager;
    public final AttachAdapter$OnImageCheckListener mOnImageCheckListener;
    public final DivContent mOnImageClickListener;
    public final PrefsProvider mOnCameraRequestListener;
    public final Logger mOnImageStubClickListener;
    public final ChooserPermissionManagerImpl mPermissionManager;
    public final ChooserAppearanceConfig mChooserAppearanceConfig;
    public final VideoThumbnailManager mVideoThumbnailManager;

    /**
     * List order is adapter order, and each position's tile is what onBindViewHolder hands to its
     * holder. hasCameraTile only looks at index 0.
     */
    public final ArrayList<AttachAdapter$Tile> mTiles = new ArrayList<>(11);
    public final AttachModeProvider mSelectionModeProvider = new AttachModeProvider(15, false);
    public final AttachModeProvider mClickAsCheckModeProvider = new AttachModeProvider(14, false);
    /**
     * Starts true; the constructor sets the value before any observer can read it.
     */
    public final MutableLiveData mCameraEnabledLiveData = new MutableLiveData();
    public final m33 mIdProvider = new m33(15);
    public final UiConfiguration mUiConfiguration;
    public final ChooserConfig mChooserConfig;
    /**
     * The exact list last passed to setCheckedImages, kept as the same object. It is null until
     * the first call.
     */
    public List<FileInfo> mChecked;
    /**
     * Set when a camera holder is created or attached, and cleared when one is detached. While it
     * is set, every camera view type request returns this instance.
     */
    public AttachAdapter$CameraViewHolder mCameraViewHolder;

    public AttachAdapter(Activity activity,
                         ImageManagerImpl imageManager,
                         AttachAdapter$OnImageCheckListener onImageCheckListener,
                         DivContent onImageClickListener,
                         PrefsProvider onCameraRequestListener,
                         Logger onImageStubClickListener,
                         ChooserPermissionManagerImpl permissionManager,
                         ChooserAppearanceConfig chooserAppearanceConfig,
                         UiConfiguration uiConfiguration,
                         ChooserConfig chooserConfig) {
        mActivity = activity;
        mImageManager = imageManager;
        mOnImageCheckListener = onImageCheckListener;
        mOnImageClickListener = onImageClickListener;
        mOnCameraRequestListener = onCameraRequestListener;
        mOnImageStubClickListener = onImageStubClickListener;
        mPermissionManager = permissionManager;
        mChooserAppearanceConfig = chooserAppearanceConfig;
        mUiConfiguration = uiConfiguration;
        mChooserConfig = chooserConfig;
        mVideoThumbnailManager = new VideoThumbnailManager(activity, imageManager);

        // With stable ids, RecyclerView matches holders by id, so getItemId must return the same
        // value for the same tile on every call.
        setHasStableIds(true);
        mCameraEnabledLiveData.setValue(true);
    }

    @Override
    public final int getItemCount() {
        return mTiles.size();
    }

    /**
     * Ids are looked up per tile object in the SimpleArrayMap read from the id provider. For an
     * unseen tile, the current counter value is stored and returned, and the counter is
     * incremented. For example, with the counter at 5, a new tile gets 5, the counter becomes 6,
     * and later calls for that tile return 5. A tile mapped to null yields 1.
     */
    @Override
    public final long getItemId(int position) {
        Object key = mTiles.get(position);
        SimpleArrayMap ids = (SimpleArrayMap) mIdProvider.a;
        if (ids.containsKey(key)) {
            Long storedId = (Long) ids.get(key);
            if (storedId != null) {
                return storedId;
            }
            return 1L;
        }
        // first request for this tile: hand out the next id
        long nextId = mIdProvider.b;
        mIdProvider.b = nextId + 1L;
        ids.put(key, nextId);
        return nextId;
    }

    /**
     * Выбор ресурса необходимого для {@link #onCreateViewHolder}
     */
    @Override
    public final int getItemViewType(int position) {
        // The view type is the ordinal of the tile's mType. onCreateViewHolder maps it back
        // through the same values table, so the two conversions must stay in step.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(mTiles.get(position).mType);
    }

    public final boolean hasCameraTile() {
        // type 2 is the camera tile
        return !mTiles.isEmpty() && mTiles.get(0).mType == 2;
    }

    @Override
    public final AttachAdapter$BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is turned back into an enum value and then into an ordinal, so the switch works
        // on that ordinal rather than on the raw int.
        int type = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(ZoomStateImpl$$ExternalSyntheticOutline0.values(4)[viewType]);
        switch (type) {
            case 0: { // image
                View view = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.chooser_attach_media_item, parent, false);
                UiConfiguration config = mUiConfiguration;
                ChooserConfig chooserConfig = mChooserConfig;
                ImageManagerImpl imageManager = mImageManager;
                AttachAdapter$OnImageCheckListener onImageCheckListener = mOnImageCheckListener;
                DivContent onImageClickListener = mOnImageClickListener;
                AttachModeProvider clickAsCheckModeProvider = mClickAsCheckModeProvider;
                AttachModeProvider selectionModeProvider = mSelectionModeProvider;
                return new AttachAdapter$ImageViewHolder(imageManager, view, onImageCheckListener, onImageClickListener, clickAsCheckModeProvider, selectionModeProvider, config, chooserConfig);
            }
            case 1: { // camera
                // Inflates the camera layout only while no camera holder is held. A second camera
                // request returns the same instance instead of a new view.
                if (mCameraViewHolder == null) {
                    View view =
                            LayoutInflater.from(parent.getContext()).inflate(mChooserAppearanceConfig.mCameraPreviewLayout, parent, false);
                    PrefsProvider cameraOnClickListener = mOnCameraRequestListener;
                    List clickablePreviewIds = mChooserAppearanceConfig.mClickablePreviewIds;
                    mCameraViewHolder = new AttachAdapter$CameraViewHolder(this, view, cameraOnClickListener, clickablePreviewIds);
                }
                return mCameraViewHolder;
            }
            case 3: { // stub
                // Stub holders carry no data from the adapter here. A click anywhere on the stub
                // view goes through a wrapped listener built from mOnImageStubClickListener.
                View view = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.chooser_attach_stub_item, parent, false);
                AttachAdapter$StubViewHolder holder = new AttachAdapter$StubViewHolder(view);
                Logger onImageStubClickListener = mOnImageStubClickListener;
                view.setOnClickListener(AsmOnClick.wrapClickListener(
                        new AsmOnClick$$ExternalSyntheticLambda1(onImageStubClickListener, 22)));
                return holder;
            }
            case 2: { // video
                View view = LogLevel$EnumUnboxingLocalUtility.m(parent, R.layout.chooser_attach_media_item, parent, false);
                VideoThumbnailManager videoThumbnailManager = mVideoThumbnailManager;
                DivContent onImageClickListener = mOnImageClickListener;
                AttachAdapter$OnImageCheckListener onImageCheckListener = mOnImageCheckListener;
                AttachModeProvider clickAsCheckModeProvider = mClickAsCheckModeProvider;
                AttachModeProvider selectionModeProvider = mSelectionModeProvider;
                UiConfiguration config = mUiConfiguration;
                return new AttachAdapter$VideoViewHolder(view, videoThumbnailManager, onImageClickListener, onImageCheckListener, clickAsCheckModeProvider, selectionModeProvider, config);
            }
            default: {
                // For any other ordinal, an "Unknown view type: " message with the value is built
                // and passed on, and the method returns null.
                mx$$ExternalSyntheticLambda0.m$2(TLocalIoTSource$$ExternalSyntheticOutline0.m(viewType, "Unknown view type: "));
                return null;
            }
        }
    }

    @Override
    public final void onBindViewHolder(AttachAdapter$BaseViewHolder holder, int position) {
        // The image and video holders read the checked flag and order that setCheckedImages wrote
        // into this tile.
        holder.bindView(mTiles.get(position));
    }

    @Override
    public final void onViewAttachedToWindow(AttachAdapter$BaseViewHolder holder) {
        // Keeps mCameraViewHolder pointing at the camera holder that is currently on screen.
        if (holder instanceof AttachAdapter$CameraViewHolder) {
            mCameraViewHolder = (AttachAdapter$CameraViewHolder) holder;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(AttachAdapter$BaseViewHolder holder) {
        // Once detached, the held instance is dropped, so the next camera view type request
        // inflates a fresh holder.
        if (holder instanceof AttachAdapter$CameraViewHolder) {
            mCameraViewHolder = null;
        }
    }

    /**
     * checked must be non-null. A file's index in checked becomes its tile's zero-based order. For
     * example, with checked = [A, B], tile B gets order 1 and shows 2, while a tile not in the
     * list gets -1. Duplicates resolve to the first index. Only tiles whose flag or order differ
     * are notified, so unchanged tiles are not rebound.
     */
    public final void setCheckedImages(List<FileInfo> checked) {
        for (int i = 0, count = mTiles.size(); i < count; i++) {
            AttachAdapter$Tile tile = mTiles.get(i);
            int checkedOrder = checked.indexOf(tile.mFileInfo);
            boolean isChecked = checkedOrder != -1;
            if (tile.mChecked != isChecked || tile.mCheckedOrder != checkedOrder) {
                tile.mChecked = isChecked;
                if (isChecked) {
                    tile.mCheckedOrder = checkedOrder;
                } else {
                    tile.mCheckedOrder = -1;
                }
                notifyItemChanged(i);
            }
        }
        // Assigned after the loop, so mChecked holds the caller's list itself.
        mChecked = checked;
    }
}
