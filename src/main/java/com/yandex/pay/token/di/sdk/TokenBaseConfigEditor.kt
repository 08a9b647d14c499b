/*
 * Replaces the merchant id in a base config by rebuilding token configs around a copied merchant
 * data and leaving every other config type untouched.
 */
package com.yandex.pay.token.di.sdk

import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigEditor
import com.yandex.pay.token.data.config.TokenConfig

public class TokenBaseConfigEditor : BaseConfigEditor {

    override fun updateMerchantId(
        config: BaseConfig,
        id: MerchantId
    ): BaseConfig {
        // Only TokenConfig is rebuilt; any other BaseConfig is returned as the same instance, so
        // the new id is not applied to it.
        return when (config) {
            is TokenConfig -> {
                val merchantData = config.merchantData.copy(
                    id = id
                )

                // The new TokenConfig carries over auth methods, card networks and environment, so
                // only merchantData differs from the input.
                TokenConfig(
                    merchantData = merchantData,
                    allowedAuthMethods = config.allowedAuthMethods,
                    allowedCardNetworks = config.allowedCardNetworks,
                    environment = config.environment
                )
            }
            else -> config
        }
    }
}
