/*
 * Holds a popup's fixed id and disposable flag, read from its CommonPopupParams, plus a mutable
 * delay and priority. Readiness checks go through the params' skip condition and prepare action.
 * Subclasses supply only show(channel).
 */
package com.yandex.onboarding.view;

import com.yandex.onboarding.Popup;

import kotlin.jvm.functions.Function1;

public abstract class BasePopup implements Popup {

    public final String id;
    public final boolean disposable;
    public final CommonPopupParams params;

    public long delay;
    public Integer priority;

    /**
     * The id and disposable flag are read from params once here. Priority starts null and delay
     * starts at the default zero until a setter runs.
     */
    public BasePopup(CommonPopupParams params) {
        this.params = params;
        this.id = params.id;
        this.disposable = params.disposable;
        this.priority = null;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final boolean getDisposable() {
        return disposable;
    }

    public abstract boolean show(String channel);

    @Override
    public final Integer getPriority() {
        return priority;
    }

    @Override
    public final void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public final long getDelay() {
        return delay;
    }

    @Override
    public final void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public final boolean needSkip() {
        // The skip condition is evaluated afresh on each call rather than cached.
        return (Boolean) params.skipCondition.invoke();
    }

    /**
     * The answer comes back through the callback, not a return value. It gets FALSE at once when
     * the skip condition holds; otherwise the callback goes to prepareAction, which decides when
     * and with what value it is invoked.
     */
    @Override
    public final void canShow(Function1 opt) {
        if ((Boolean) params.skipCondition.invoke()) {
            opt.invoke(Boolean.FALSE);
        } else {
            params.prepareAction.invoke(opt);
        }
    }

    @Override
    public final int getOrigin() {
        return 1;
    }
}
