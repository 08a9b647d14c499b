/*
 * A no-argument Function0 that launches an ActivityResultLauncher with Unit as its input and
 * returns Unit. This lets a permission request be passed around as a plain callback.
 */
package com.yandex.smartcam.screen.permission.di;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartCameraPermissionsModule$Companion$$ExternalSyntheticLambda0 implements Function0 {
    public final int variant;
    public final ActivityResultLauncher launcher;

    public SmartCameraPermissionsModule$Companion$$ExternalSyntheticLambda0(ActivityResultLauncher activityResultLauncher, int i) {
        this.variant = i;
        this.launcher = activityResultLauncher;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so the value of variant never changes what happens.
        switch (this.variant) {
            case 0:
                Unit unit = Unit.INSTANCE;
                this.launcher.launch(unit);
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                this.launcher.launch(unit2);
                return unit2;
        }
    }
}
