package com.yandex.onboarding;

import kotlin.jvm.functions.Function1;

/**
 * A popup that can be queued; the callback passed to canShow receives the answer asynchronously.
 */
public interface Popup {
    void canShow(Function1 callback);

    long getDelay();

    boolean getDisposable();

    String getId();

    int getOrigin();

    Integer getPriority();

    boolean hide();

    boolean isShowing();

    boolean needSkip();

    void setDelay(long delay);

    void setPriority(Integer priority);

    boolean show();
}
