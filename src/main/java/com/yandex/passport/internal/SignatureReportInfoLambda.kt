package com.yandex.passport.internal

import coil.util._Collections
import com.yandex.passport.internal.report.CommonParamsProvider

/**
 * Role class for the passport kinds of the merged PopupRegistryLambda0 (moved from its kinds 20
 * and 25): the lazy signature report of ContextUtils, and CommonParamsProvider's reuse of it.
 * classId picks the kind, so target must be of the type that kind casts it to.
 */
class SignatureReportInfoLambda(private val target: Any, private val classId: Int) : () -> String {

    override fun invoke(): String = when (classId) {
        20 -> {
            val applicationContext = (target as ContextUtils).applicationContext
            val signatureInfo = _Collections.safeFrom(applicationContext.packageManager, applicationContext.packageName)
            // The production check comes first. A signature matching neither check reports
            // "unknown".
            if (signatureInfo.isProduction()) {
                "production"
            } else if (signatureInfo.isDevelopment()) {
                "development"
            } else {
                "unknown"
            }
        }
        else -> (target as CommonParamsProvider).contextUtils.signatureReportInfo
    }
}
