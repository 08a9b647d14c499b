package com.yandex.smartcamera.search.view.balloon;

import android.view.View;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

/**
 * Finds a balloon's content container in its view (moved, body unchanged, from the merged
 * AnimationExtKtExternalSyntheticLambda6 kinds 15-17, which had the same body for the div, good
 * and object-answer balloons).
 */
public final class BalloonViewHolder$ContentContainerLookup implements Function0<View> {
    private final View view;

    public BalloonViewHolder$ContentContainerLookup(View view) {
        this.view = view;
    }

    @Override
    public View invoke() {
        return view.findViewById(R.id.balloon_content_container);
    }
}
