/*
 * Receives the activity's callbacks through one dispatch method per callback, each taking that
 * callback's own arguments.
 */
package com.yandex.browser.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LifecycleDispatcher {

    void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    /**
     * Paired with dispatchConfigurationChanged: ComponentBasedActivity calls this one before its
     * superclass handles the change and the other one after.
     */
    void dispatchBeforeConfigurationChanged(@NonNull Configuration newConfig);

    void dispatchConfigurationChanged(@NonNull Configuration newConfig);

    void dispatchCreate(Bundle savedInstanceState);

    /**
     * ComponentBasedActivity calls this before the superclass onDestroy, unlike most callbacks,
     * which it forwards afterwards.
     */
    void dispatchDestroy();

    void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode, @NonNull Configuration newConfig);

    void dispatchPause();

    void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig);

    void dispatchProvideAssistData(Bundle data);

    void dispatchRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void dispatchResume();

    void dispatchSaveInstanceState(Bundle outState);

    void dispatchStart();

    void dispatchStop();

    void dispatchUserInteraction();

    void dispatchUserLeaveHint();

    void dispatchWindowFocusChanged(boolean hasFocus);
}
