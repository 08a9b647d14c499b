/*
 * Holds a balloon's root layout and the view ids of its tail and content, chosen once in the
 * constructor by a variant flag. The tail ImageView comes from a variant-specific initializer that
 * runs lazily on the first getTail call and is cached after that.
 */
package com.yandex.smartcam.view.balloon;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.smartcam.SharedFunction0;
import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DefaultBalloonViewHolder {
	public final int variant;
	public final ConstraintLayout root;
	/**
	 * A kotlin Lazy stored as Object, which getTail casts back. It uses LazyThreadSafetyMode.NONE,
	 * so the first access must not race across threads.
	 */
	public final Object tail$delegate;
	public final int tailViewId;
	public final int contentViewId;

	// Variant 1 holds the gallery no-permission popup, any other value the default balloon.
	public DefaultBalloonViewHolder(ConstraintLayout root, int variant) {
		this.variant = variant;
		this.root = root;
		if (variant == 1) {
			tail$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharedFunction0(this, 29));
			tailViewId = R.id.gallery_no_permission_popup_tail;
			contentViewId = R.id.gallery_no_permission_popup_content;
		} else {
			tail$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CropImageView$$ExternalSyntheticLambda0(this, 14));
			tailViewId = R.id.tail;
			contentViewId = R.id.content;
		}
	}

	public final int getTailViewId() {
		return tailViewId;
	}

	public final ImageView getTail() {
		// The first call runs the variant's initializer, and later calls return the same cached
		// view.
		return (ImageView) ((Lazy) tail$delegate).getValue();
	}

	public final int getContentViewId() {
		return contentViewId;
	}
}
