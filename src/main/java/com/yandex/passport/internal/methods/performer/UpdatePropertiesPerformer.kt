/*
 * Applies updated properties and then reports them through the limited report use case, both
 * inside one blocking call. Failures are not mapped to other errors. They are logged at level 2
 * when logging is enabled, reported with the same property value, and returned unchanged.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.report.reporters.PassportInitReporter
import com.yandex.passport.internal.usecase.LimitedUpdatedPropertiesReportUseCase

internal class UpdatePropertiesPerformer(
    private val propertyUpdater: PropertyUpdater,
    private val limitedUpdatedPropertiesReportUseCase: LimitedUpdatedPropertiesReportUseCase,
    private val reporter: PassportInitReporter
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Unit> {
        val properties = method as Method.UpdateProperties
        return BlockingCatching.runBlockingCatching {
            with(properties) {
                // The update runs first; if it throws, the report use case is skipped and the
                // failure reaches onFailure.
                propertyUpdater.update(updateablePropertiesArgument.value)
                limitedUpdatedPropertiesReportUseCase.execute(updateablePropertiesArgument.value)
            }
        }.onFailure {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "onFailure $it")
            }
            reporter.reportUpdatePropsError(
                throwable = it,
                updateProperties = properties.updateablePropertiesArgument.value
            )
        }
    }
}
