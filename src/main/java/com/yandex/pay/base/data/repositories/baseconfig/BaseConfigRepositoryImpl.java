/*
 * Holds the current BaseConfig in a MutableStateFlow seeded with the constructor's value, so
 * collectors see each replacement. Reads return either the current value or its merchant data.
 * setMerchantId swaps in a config that the injected editor builds from the current one.
 */
package com.yandex.pay.base.data.repositories.baseconfig;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.MerchantId;
import com.yandex.pay.base.core.models.config.BaseConfig;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class BaseConfigRepositoryImpl {
    public final MutableStateFlow<BaseConfig> baseConfigStateFlow;
    public final BaseConfigEditor editor;

    public BaseConfigRepositoryImpl(BaseConfig initialValue, BaseConfigEditor editor) {
        this.editor = editor;
        this.baseConfigStateFlow = StateFlowKt.MutableStateFlow(initialValue);
    }

    public final MerchantData getCurrentMerchantData() {
        return getCurrentValue().getMerchantData();
    }

    public final BaseConfig getCurrentValue() {
        return (BaseConfig) this.baseConfigStateFlow.getValue();
    }

    /**
     * The editor may run several times in one call, because each failed compareAndSet re-reads the
     * value and rebuilds from that newer config.
     */
    public final void setMerchantId(MerchantId merchantId) {
        MutableStateFlow stateFlow = this.baseConfigStateFlow;
        Object obj;
        // Retry until the updated config replaces the value it was derived from.
        do {
            obj = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(obj, this.editor.updateMerchantId((BaseConfig) obj, merchantId)));
    }
}
