/*
 * Merges the provider's web params with the login origin into one map for the web page.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothVariant

class SlothParamMerger(
    val params: SlothParams,
    val webParamsProvider: SlothWebParamsProviderImpl,
) {
    suspend fun getMergedParams(): Map<String, String> {
        return buildMap {
            putAll(webParamsProvider.getSlothWebParams())

            val properties = params.variant

            if (properties is SlothVariant.AbstractLogin) {
                // Put after putAll, so a non-null origin replaces any origin from the web params;
                // a null one adds nothing.
                properties.properties.origin?.let { put("origin", it) }
            }
        }
    }
}
