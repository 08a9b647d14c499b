/*
 * Keeps a mutable live data for bottom inset values next to an activator, and in the constructor
 * chains a distinct-until-changed step and a SafeLiveData wrapper onto it.
 */
package com.yandex.browser.ui.rootlayout.phone;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.datausage.AggregatedBucketLazyFactory;

public final class PhoneRootBottomInsetHolder {
    public final Activator activator;
    /**
     * Created without an initial value, so observers get nothing until a value is set.
     */
    public final MutableLiveData bottomInset;

    public PhoneRootBottomInsetHolder(Activator activator) {
        this.activator = activator;
        bottomInset = new MutableLiveData();

        // Distinct inset values are wrapped into an immutable live data; the result is not kept
        MediatorLiveData distinctInset = FlowExtAppKt.distinctUntilChanged(bottomInset);
        AggregatedBucketLazyFactory mapper = new AggregatedBucketLazyFactory(23);
        new SafeLiveData(distinctInset, mapper).toImmutable();
    }
}
