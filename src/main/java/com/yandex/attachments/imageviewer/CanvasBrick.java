/*
 * Displays the image a FileInfo points to in a ZoomableImageView in two passes: a small square
 * request sized from a dimension resource, then, from that request's success callback, a second
 * request sized to the display. Each loaded bitmap goes to a PhotoControllerImpl, which either
 * shows it as is or re-applies a stored crop to it. The brick lends the view to the controller by
 * setting its mImageView on attach and clearing it on detach. mImageCreator holds whichever
 * request is pending, so that detach can cancel it. onBrickAttach reads the view holder, so it
 * depends on inflate having run first.
 */
package com.yandex.attachments.imageviewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.asm.userclick.AsmOnClick$$ExternalSyntheticLambda1;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.view.ZoomableImageView;
import com.yandex.bricks.BrickGroup;
import com.yandex.images.ImageDownloadCallback;
import com.yandex.images.CachedBitmap;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetImageCreator;
import com.yandex.images.utils.ScaleMode;
import com.yandex.yazeka.R;

import dagger.Lazy;

public final class CanvasBrick extends BrickGroup<CanvasBrick$ViewHolder> {
    public final PhotoControllerImpl mPhotoController;
    public MutableLiveData mEventObservable = new MutableLiveData();
    public final Activity mActivity;
    public final FileInfo mFileInfo;
    public final Lazy mImageManager;
    /**
     * Pixel size used for both the width and the height of the first, thumbnail-sized request; it
     * is read once, in the constructor.
     */
    public final int mThumbnailSize;
    /**
     * Request currently pending; once the thumbnail arrives it is cancelled and replaced by the
     * screen-size request, and it is set to null after each cancel, so at most one request is
     * referenced at a time.
     */
    public NetImageCreator mImageCreator;

    public CanvasBrick(Activity activity, Lazy imageManager, FileInfo fileInfo) {
        this.mActivity = activity;
        this.mImageManager = imageManager;
        this.mFileInfo = fileInfo;
        this.mThumbnailSize = activity.getResources().getDimensionPixelSize(R.dimen.attach_thumbnail_image_max_size);
        // The controller exists before any view does; it receives its view only in onBrickAttach.
        this.mPhotoController = new PhotoControllerImpl(fileInfo);
    }

    @Override
    public final CanvasBrick$ViewHolder inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        layoutInflater.inflate(R.layout.attach_preview_layout, parent);
        // The view is looked up in parent rather than in a returned root, so the preview_image id
        // must be inside the layout that was just inflated into parent.
        return new CanvasBrick$ViewHolder((ZoomableImageView) parent.findViewById(R.id.preview_image));
    }

    @Override
    public final void onBrickAttach() {
        super.onBrickAttach();
        // Gives the controller the view it draws into; the controller's display code skips its
        // work while this is null.
        this.mPhotoController.mImageView = this.mViewHolder.imageScaledUi;
        this.mViewHolder.imageScaledUi.setOnClickListener(AsmOnClick.wrapClickListener(new AsmOnClick$$ExternalSyntheticLambda1(this, 27)));
        // With no FileInfo, no request is built and nothing loads.
        if (this.mFileInfo != null) {
            ImageManagerImpl imageManager = (ImageManagerImpl) this.mImageManager.get();
            NetImageCreator creator = imageManager.load(this.mFileInfo.uri.toString());
            // Asks for a square of mThumbnailSize on each side, fitted and centred; for example, a
            // dimension of 200 px gives a 200 by 200 request.
            creator.mNetImage.mHeight = creator.mNetImage.mWidth = this.mThumbnailSize;
            creator.mNetImage.mScaleMode = ScaleMode.FIT_CENTER;
            this.mImageCreator = creator;
        }
        if (this.mImageCreator != null) {
            // Set before loading; it is cleared again when the thumbnail load fails, or when the
            // screen-size load succeeds or fails.
            this.mViewHolder.imageScaledUi.mZoomLocked = true;
            // Shows the thumbnail first, then loads the image at screen size
            this.mImageCreator.intoImpl(null, new ImageDownloadCallback() {
                @Override
                public final void onSuccess(CachedBitmap bitmap) {
                    PhotoControllerImpl photoController = CanvasBrick.this.mPhotoController;
                    Bitmap loadedBitmap = bitmap.mBitmap;
                    ZoomableImageView imageView = photoController.mImageView;
                    if (imageView != null) {
                        // Stored before any cropping, so that later setCrop or resetCrop calls
                        // work on the newest bitmap.
                        photoController.mCurrentBitmap = loadedBitmap;
                        RectF cropRect = photoController.mCropRect;
                        // Without a crop the bitmap is shown unchanged; with one, the stored
                        // offsets, angle and scale are re-applied to the newly loaded bitmap.
                        if (cropRect == null) {
                            imageView.setImageBitmap(loadedBitmap);
                        } else {
                            photoController.startCrop(loadedBitmap, cropRect, photoController.mOffsetX, photoController.mOffsetY, photoController.mAngle, photoController.mScale);
                        }
                    }
                    // The thumbnail request has finished; it is cancelled and dropped before the
                    // field is reused for the larger request.
                    if (CanvasBrick.this.mImageCreator != null) {
                        CanvasBrick.this.mImageCreator.cancel();
                        CanvasBrick.this.mImageCreator = null;
                    }
                    Point point = new Point();
                    // The display size becomes the second request's bounds; for example, 1080 by
                    // 1920 gives a request of width 1080 and height 1920.
                    CanvasBrick.this.mActivity.getWindowManager().getDefaultDisplay().getSize(point);
                    if (CanvasBrick.this.mFileInfo != null) {
                        ImageManagerImpl imageManager = (ImageManagerImpl) CanvasBrick.this.mImageManager.get();
                        NetImageCreator creator = imageManager.load(CanvasBrick.this.mFileInfo.uri.toString());
                        creator.mNetImage.mWidth = point.x;
                        creator.mNetImage.mHeight = point.y;
                        creator.mNetImage.mScaleMode = ScaleMode.FIT_CENTER;
                        CanvasBrick.this.mImageCreator = creator;
                    }
                    if (CanvasBrick.this.mImageCreator != null) {
                        CanvasBrick.this.mImageCreator.intoImpl(null, new ImageDownloadCallback() {
                            @Override
                            public final void onSuccess(CachedBitmap bitmap) {
                                PhotoControllerImpl photoController = CanvasBrick.this.mPhotoController;
                                Bitmap loadedBitmap = bitmap.mBitmap;
                                ZoomableImageView imageView = photoController.mImageView;
                                if (imageView != null) {
                                    photoController.mCurrentBitmap = loadedBitmap;
                                    RectF cropRect = photoController.mCropRect;
                                    if (cropRect == null) {
                                        imageView.setImageBitmap(loadedBitmap);
                                    } else {
                                        photoController.startCrop(loadedBitmap, cropRect, photoController.mOffsetX, photoController.mOffsetY, photoController.mAngle, photoController.mScale);
                                    }
                                }
                                // The screen-size image is now in place, so the lock set on attach
                                // is released.
                                CanvasBrick.this.mViewHolder.imageScaledUi.mZoomLocked = false;
                            }

                            @Override
                            public final void onError() {
                                // Failure also releases the lock, so the view is not left locked
                                // when the full image cannot load.
                                CanvasBrick.this.mViewHolder.imageScaledUi.mZoomLocked = false;
                            }
                        });
                    }
                }

                @Override
                public final void onError() {
                    // If the thumbnail fails, the screen-size request is never started, so the
                    // lock is released here.
                    CanvasBrick.this.mViewHolder.imageScaledUi.mZoomLocked = false;
                }
            });
        }
    }

    @Override
    public final void onBrickDetach() {
        super.onBrickDetach();
        // Cleared so that controller callbacks arriving later skip the view.
        this.mPhotoController.mImageView = null;
        // Cancels whichever request, thumbnail or screen-size, is still pending, and forgets it.
        if (this.mImageCreator != null) {
            this.mImageCreator.cancel();
            this.mImageCreator = null;
        }
    }
}
