/*
 * Turns the autoupdater's flow of issuer-to-URI maps into a flow of avatar transformers, building
 * a new transformer for each emitted map. Entries with a null URI are dropped first, so the
 * non-null assertion that follows cannot fail, and the label and Yandex avatar transformers are
 * passed as shared objects.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.auto.ServicesAutoupdater
import com.yandex.auth.authenticator.ui.transformers.AccountServiceNameToLabelTransformer
import com.yandex.auth.authenticator.ui.transformers.AvatarUiItemTransformer
import com.yandex.auth.authenticator.ui.transformers.YandexAvatarUiItemTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val ServicesAutoupdater.avatarUiItemTransformer: Flow<AvatarUiItemTransformer>
    get() = uriByIssuer.map { uriByIssuer ->
        AvatarUiItemTransformer(
            // An issuer without a URI counts as absent, as the transformer's lookup treats it.
            services = uriByIssuer.filterValues { it != null }.mapValues { it.value!! },
            accountServiceNameToLabelTransformer = AccountServiceNameToLabelTransformer,
            yandexAvatarUiItemTransformer = YandexAvatarUiItemTransformer,
        )
    }
