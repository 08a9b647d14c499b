/*
 * Finds the frozen-preview screen's child views inside the parent view by resource id. Each lookup
 * is wrapped in a Kotlin Lazy, so findViewById runs only the first time the matching getter is
 * called, and later calls return the stored result. The delegates are typed as Object and cast
 * back to Lazy inside the getters. Because lookups are deferred, a getter must not be called
 * before the parent view contains the matching id. Otherwise findViewById returns null, the cast
 * passes that null through, and the getter returns it.
 */
package com.yandex.smartcamera.search2.view;

import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;

import com.yandex.smartcam.view.ScalableLayout;
import com.yandex.smartcamera.search.view.SearchTouchHelperLayout;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class FreezePreviewViewHolder {
    public final Object aliceLoadingComposeView$delegate;
    public final View parentView;
    public final Object previewContainer$delegate;
    public final Object scalableLayout$delegate;
    public final Object touchHelperLayout$delegate;

    public final Object freezeImage$delegate;

    /**
     * Created once per holder and starts as the identity matrix.
     */
    public final Matrix viewMatrix;

    public FreezePreviewViewHolder(View view) {
        this.parentView = view;
        // The same mode value is passed to every lazy delegate in this holder.
        int lazyThreadSafetyMode = 3;
        this.previewContainer$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final FrameLayout invoke() {
                return (FrameLayout) FreezePreviewViewHolder.this.parentView.findViewById(R.id.preview_container);
            }
        });
        this.scalableLayout$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final ScalableLayout invoke() {
                return (ScalableLayout) FreezePreviewViewHolder.this.parentView.findViewById(R.id.freeze_container);
            }
        });
        this.touchHelperLayout$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final SearchTouchHelperLayout invoke() {
                return (SearchTouchHelperLayout) FreezePreviewViewHolder.this.parentView.findViewById(R.id.freeze_touch_helper);
            }
        });
        this.freezeImage$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final ImageView invoke() {
                return (ImageView) FreezePreviewViewHolder.this.parentView.findViewById(R.id.freeze_image);
            }
        });
        this.aliceLoadingComposeView$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final ComposeView invoke() {
                return (ComposeView) FreezePreviewViewHolder.this.parentView.findViewById(R.id.alice_loading_view);
            }
        });
        this.viewMatrix = new Matrix();
    }

    /**
     * The first call resolves the freeze container; later calls reuse that first result.
     */
    public final ScalableLayout getScalableLayout() {
        return (ScalableLayout) ((Lazy) this.scalableLayout$delegate).getValue();
    }

    public final SearchTouchHelperLayout getTouchHelperLayout() {
        return (SearchTouchHelperLayout) ((Lazy) this.touchHelperLayout$delegate).getValue();
    }

    public final ImageView getFreezeImage() {
        return (ImageView) ((Lazy) this.freezeImage$delegate).getValue();
    }

    /**
     * The loading ComposeView is resolved the same way as the other views, on first access.
     */
    public final ComposeView getAliceLoadingComposeView() {
        return (ComposeView) ((Lazy) this.aliceLoadingComposeView$delegate).getValue();
    }
}
