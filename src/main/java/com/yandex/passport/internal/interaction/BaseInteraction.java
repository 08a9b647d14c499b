/*
 * Base for interactions: each subclass gets a progress flag that starts false, an error-code
 * event, and a CompositeCanceller that collects the cancellers of started tasks.
 */
package com.yandex.passport.internal.interaction;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

import com.yandex.browser.utils.SealOnWriteMutableLiveData;
import com.yandex.passport.legacy.lx.CompositeCanceller;

public abstract class BaseInteraction {
    public final SealOnWriteMutableLiveData showProgressData;

    public final SingleEventLiveData errorCodeEvent = new SingleEventLiveData();

    public final CompositeCanceller compositeCanceller = new CompositeCanceller();

    {
        // Set in an initializer, so the flag reads false before any subclass constructor body
        // runs.
        SealOnWriteMutableLiveData data = new SealOnWriteMutableLiveData(1);
        data.setValue(Boolean.FALSE);
        showProgressData = data;
    }
}
