package com.yandex.passport.data.network.core

import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.report.CommonParamsProvider

/**
 * What the request factories take the common query of backend requests from (built by
 * YPayApiImpl_Factory kind 1). The query's keys are in no file.
 */
class CommonBackendQuery(
    val analyticalIdentifiersProvider: AnalyticalIdentifiersProvider,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val clock: Clock,
    val commonParamsProvider: CommonParamsProvider,
)
