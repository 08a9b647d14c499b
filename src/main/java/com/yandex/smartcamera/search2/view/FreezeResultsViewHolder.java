/*
 * Finds the results bottom sheet's views inside the parent view, each on the first call to its
 * getter through a Kotlin Lazy. The behavior and content-container delegates both call
 * getResultsLayout. Accessing either one first therefore also resolves the results layout.
 * BottomSheetBehavior.from throws IllegalArgumentException unless the results layout is a
 * CoordinatorLayout child with a BottomSheetBehavior attached. Getters must only be called once
 * the parent view's hierarchy is inflated with these ids.
 */
package com.yandex.smartcamera.search2.view;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class FreezeResultsViewHolder {
    public final Object bottomSheetBehavior$delegate;
    public final Object bottomSheetCoordinator$delegate;
    public final Object contentContainer$delegate;
    public final View parentView;
    public final Object resultsLayout$delegate;

    public FreezeResultsViewHolder(View view) {
        this.parentView = view;
        int lazyThreadSafetyMode = 3;
        this.resultsLayout$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final SmartCameraBottomSheetContainer invoke() {
                return (SmartCameraBottomSheetContainer) FreezeResultsViewHolder.this.parentView.findViewById(R.id.bottom_sheet_layout);
            }
        });
        this.bottomSheetBehavior$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final BottomSheetBehavior<SmartCameraBottomSheetContainer> invoke() {
                // Depends on the results layout delegate, which is resolved first if no one has
                // used it yet.
                return BottomSheetBehavior.from(FreezeResultsViewHolder.this.getResultsLayout());
            }
        });
        this.contentContainer$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final ViewGroup invoke() {
                // Searched inside the results layout rather than the parent view, so an
                // R.id.content view elsewhere in the parent is not matched.
                return (ViewGroup) FreezeResultsViewHolder.this.getResultsLayout().findViewById(R.id.content);
            }
        });
        this.bottomSheetCoordinator$delegate = LazyKt.lazy(lazyThreadSafetyMode, new Function0() {
            @Override
            public final ViewGroup invoke() {
                // Looked up in the parent view, not inside the results layout.
                return (ViewGroup) FreezeResultsViewHolder.this.parentView.findViewById(R.id.bottom_sheet_coordinator);
            }
        });
    }

    /**
     * Throws on first access if the results layout does not carry a bottom sheet behavior.
     */
    public final BottomSheetBehavior getBottomSheetBehavior() {
        return (BottomSheetBehavior) ((Lazy) this.bottomSheetBehavior$delegate).getValue();
    }

    public final ViewGroup getContentContainer() {
        return (ViewGroup) ((Lazy) this.contentContainer$delegate).getValue();
    }

    public final SmartCameraBottomSheetContainer getResultsLayout() {
        return (SmartCameraBottomSheetContainer) ((Lazy) this.resultsLayout$delegate).getValue();
    }
}
