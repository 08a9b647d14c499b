package com.yandex.smartcamera.crop;

import android.view.View;
import android.view.ViewStub;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the onboarding's view stub the first time its layout is asked for (the onboarding
 * controller's lazy layout, kind 28, is the one use), and returns the inflated layout.
 */
public final class OnboardingLayoutInflater implements Function0<View> {
    public final ViewStub viewStub;
    public final int classId;

    public OnboardingLayoutInflater(ViewStub viewStub, int classId) {
        this.viewStub = viewStub;
        this.classId = classId;
    }

    @Override
    public View invoke() {
        return viewStub.inflate();
    }
}
