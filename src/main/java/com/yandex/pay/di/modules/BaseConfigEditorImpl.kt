/*
 * Swaps the merchant id in a BaseConfig, producing a new config only when it is a BoltConfig.
 */
package com.yandex.pay.di.modules

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigEditor
import com.yandex.pay.data.config.BoltConfig

class BaseConfigEditorImpl : BaseConfigEditor {

    override fun updateMerchantId(config: BaseConfig, id: MerchantId): BaseConfig {
        if (config !is BoltConfig) {
            return config
        }
        with(config) {
            // A new BoltConfig is built rather than changed in place; environment carries over and
            // the other merchantData fields are kept by copy.
            return BoltConfig(
                merchantData = this.merchantData.copy(
                    id = id
                ),
                environment = this.environment
            )
        }
    }
}
