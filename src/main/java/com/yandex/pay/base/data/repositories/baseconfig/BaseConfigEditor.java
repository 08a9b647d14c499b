/*
 * Declares one operation that takes a BaseConfig and a MerchantId and returns a BaseConfig.
 */
package com.yandex.pay.base.data.repositories.baseconfig;

import com.yandex.pay.base.api.MerchantId;
import com.yandex.pay.base.core.models.config.BaseConfig;

public interface BaseConfigEditor {

    BaseConfig updateMerchantId(
            BaseConfig baseConfig,
            MerchantId merchantId
    );
}
