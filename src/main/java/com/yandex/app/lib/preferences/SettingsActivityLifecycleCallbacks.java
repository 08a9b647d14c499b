/*
 * Receives the activity events that AppSettingsActivity forwards, mostly after the framework's own
 * handling. beforeCreate comes first, ahead of fragment restoration. onBeforeConfigurationChanged
 * and onConfigurationChanged bracket the framework's handling of a configuration change.
 */
package com.yandex.app.lib.preferences;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SettingsActivityLifecycleCallbacks {

    void beforeCreate();
    /**
     * The intent is the activity's own from getIntent; the bundle is null on a fresh start.
     */
    void onCreate(@Nullable Intent intent, @Nullable Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onSaveInstanceState(@Nullable Bundle outState);
    void onPause();
    void onStop();
    void onDestroy();

    void onUserLeaveHint();
    void onUserInteraction();

    void onNewIntent(Intent intent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults);

    void onConfigurationChanged(@NonNull final Configuration configuration);
    void onBeforeConfigurationChanged(@NonNull final Configuration configuration);

    void onMultiWindowModeChanged(final boolean isInMultiWindowMode, @NonNull final Configuration newConfig);
    void onPictureInPictureModeChanged(final boolean isInPictureInPictureMode, @NonNull final Configuration newConfig);

}
