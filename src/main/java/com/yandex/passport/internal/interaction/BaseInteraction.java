/*
 * Base for interactions: each subclass gets a progress flag that starts false, an error-code
 * event, and a Quirks container whose mQuirks list collects cancellers of started tasks.
 */
package com.yandex.passport.internal.interaction;

import androidx.camera.core.impl.Quirks;
import androidx.lifecycle.MediatorLiveData;

import com.yandex.browser.utils.SealOnWriteMutableLiveData;

public abstract class BaseInteraction {
    public final SealOnWriteMutableLiveData showProgressData;

    public final MediatorLiveData errorCodeEvent = new MediatorLiveData(1);

    public final Quirks compositeCanceller = new Quirks(7);

    {
        // Set in an initializer, so the flag reads false before any subclass constructor body
        // runs.
        SealOnWriteMutableLiveData data = new SealOnWriteMutableLiveData(1);
        data.setValue(Boolean.FALSE);
        showProgressData = data;
    }
}
