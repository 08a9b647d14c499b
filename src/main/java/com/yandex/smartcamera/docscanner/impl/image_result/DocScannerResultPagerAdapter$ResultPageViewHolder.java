/*
 * Holds one result page for the pager adapter. It wraps a result frame and forwards the frame's
 * zoom and delete-icon events to the adapter's callback. setAngle rotates the page image either at
 * once or through an animator. That animator is created on first use, stored on the frame and
 * reused by later rotations.
 */
package com.yandex.smartcamera.docscanner.impl.image_result;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import com.yandex.smartcamera.docscanner.impl.DocScannerImageViewAbs;

import kotlin.Unit;

public final class DocScannerResultPagerAdapter$ResultPageViewHolder extends RecyclerView.ViewHolder {
    public final DocScannerImageResultFrame containerView;

    public DocScannerResultPagerAdapter$ResultPageViewHolder(DocScannerResultPagerAdapter docScannerResultPagerAdapter, DocScannerImageResultFrame containerView) {
        super(containerView);
        this.containerView = containerView;
        containerView.setImageScaledCallback(zoomed -> {
            // getBindingAdapterPosition returns -1 when the holder is not bound to an adapter
            // item, as happens during removal. Events from such a holder are dropped instead of
            // reaching the callback.
            if (getBindingAdapterPosition() != -1) {
                DocScannerImageResultContainer adapterCallback = docScannerResultPagerAdapter.adapterCallback;
                if (adapterCallback != null) {
                    adapterCallback.onZoom((Boolean) zoomed);
                }
            }
            // The callback is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
        // Delete clicks follow the same rule as zoom events: they are forwarded only while bound,
        // and only if the adapter has a callback.
        containerView.setOnDeleteIconClickListener(view -> {
            if (getBindingAdapterPosition() != -1) {
                DocScannerImageResultContainer adapterCallback = docScannerResultPagerAdapter.adapterCallback;
                if (adapterCallback != null) {
                    adapterCallback.handleDeleteButtonClick();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Sets the frame's image angle. With animated false the angle jumps straight to the target.
     * With animated true it animates along the shorter arc, so the stored angle can leave the
     * 0..359 range.
     */
    public final void setAngle(int targetAngle, boolean animated) {
        DocScannerImageResultFrame containerView = this.containerView;
        DocScannerImageViewAbs docScannerImageViewAbs = containerView.imageView;
        ObjectAnimator objectAnimator = containerView.angleAnimator;
        // A running rotation is cancelled first, so a new target never races the old one, whether
        // the next step is a jump or a fresh animation.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            ObjectAnimator objectAnimator2 = containerView.angleAnimator;
            if (objectAnimator2 != null) {
                objectAnimator2.cancel();
            }
        }
        if (!animated) {
            docScannerImageViewAbs.setAngle(targetAngle);
            return;
        }
        // Passing 8 (View.GONE) hides the delete icon before the animated rotation starts.
        containerView.deleteIcon.setVisibility(8);
        int angle = docScannerImageViewAbs.getAngle();
        // Rotate along the shorter arc towards the target angle
        int i = (targetAngle - angle) % 360;
        // i2 is the length of the shorter arc. Example: current 350, target 10 gives i = -340 and
        // i2 = 180 - |340 - 180| = 20; (i + 360) % 360 = 20 is under 180, so angle becomes 370.
        // With current 10 and target 350, i = 340 and i2 = 20; 700 % 360 = 340, so angle becomes
        // -10.
        int i2 = 180 - Math.abs(Math.abs(i) - 180);
        if (((i + 360) % 360) >= 180) {
            angle -= i2;
        } else {
            angle += i2;
        }
        // The animator is built only once per frame. Its target, property, 200 ms duration,
        // interpolator and end listeners are then kept for every later rotation.
        if (containerView.angleAnimator == null) {
            ObjectAnimator objectAnimator3 = new ObjectAnimator();
            objectAnimator3.setTarget(docScannerImageViewAbs);
            objectAnimator3.setProperty(DocScannerImageViewAbs.ANGLE_PROPERTY);
            objectAnimator3.setDuration(200L);
            objectAnimator3.setInterpolator(new AccelerateInterpolator());
            objectAnimator3.addListener(new DocScannerImageResultFrame$initAngleAnimator$lambda$8$$inlined$doOnEnd$1(containerView, 2));
            objectAnimator3.addListener(new DocScannerImageResultFrame$initAngleAnimator$lambda$8$$inlined$doOnEnd$1(containerView, 1));
            objectAnimator3.addListener(new DocScannerImageResultFrame$initAngleAnimator$lambda$8$$inlined$doOnEnd$1(containerView, 0));
            containerView.angleAnimator = objectAnimator3;
        }
        ObjectAnimator objectAnimator4 = containerView.angleAnimator;
        if (objectAnimator4 != null) {
            // With a single value, ObjectAnimator starts from the property's current value. The
            // image therefore turns from wherever it is now to the computed angle.
            objectAnimator4.setIntValues(angle);
            objectAnimator4.start();
        }
    }
}
