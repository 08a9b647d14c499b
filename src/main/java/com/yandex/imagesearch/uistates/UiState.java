package com.yandex.imagesearch.uistates;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.android.websearch.QueryArgs;

/**
 * One screen state of image search. ImageSearchController keeps the current state, starts it and
 * stops it when another takes its place; ImageSearchFragment hands the screen's lifecycle, back
 * presses and permission and activity results to it. A state overrides only the calls it reacts
 * to.
 */
public abstract class UiState {

    public abstract void start();

    public abstract void stop();

    /** Runs just before stop() when the state is replaced or the screen goes away. */
    public void preStopStrict() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * The state that should be resumed. Returning another state switches to it; returning this
     * keeps the current one.
     */
    public UiState onPreResume() {
        return this;
    }

    /** True when the state consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void requestPermissionsOnStart() {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull QueryArgs.ParamMap permissionsParamMap) {
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
