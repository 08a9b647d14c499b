package com.yandex.bubbles;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas shared by several callers; classId picks the body. 5 makes the main-thread
 * handler, 8 and 25 are the defaults of theme colour locals that must be provided, 20 to 24 are
 * callbacks that do nothing until the view model sets real ones.
 */
@SuppressWarnings("rawtypes")
public final class PopupBubble$Builder$$ExternalSyntheticLambda0 implements Function0 {
    public final int classId;

    public PopupBubble$Builder$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 5:
                return new Handler(Looper.getMainLooper());
            case 8:
                throw new IllegalStateException("No YazekaAttachmentsThemeColors provided");
            case 25:
                throw new IllegalStateException("No ChatListThemeColors provided");
            default:
                return Unit.INSTANCE;
        }
    }
}
