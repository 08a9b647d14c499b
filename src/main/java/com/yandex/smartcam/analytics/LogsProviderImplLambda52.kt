/*
 * Implements a one-argument function with two uses chosen by classId. With 0, it records a request
 * in an Analytics.ParamsBuilder; with 1, it fills an AuthorizationUrlProperties.Builder. Three
 * untyped slots serve both uses, and each public constructor fixes what goes into each slot.
 */
package com.yandex.smartcam.analytics

import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.pay.BroPayConfig
import com.yandex.smartcamera.multiplatform.analytics.Analytics

class LogsProviderImplLambda52 private constructor(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val classId: Int,
) : Function1<Any?, Any?> {

    public constructor(
        reqId: String?,
        requestTime: Long,
        recommendedSmartcamMode: String?,
    ) : this(reqId, requestTime, recommendedSmartcamMode, 0)

    /**
     * uid comes first in the parameters but is stored in arg1, with returnUrl in arg0, matching
     * the reads in invoke. The Long is boxed in the slot and unboxed again by the cast.
     */
    public constructor(
        uid: Long,
        returnUrl: String?,
        tld: String?,
    ) : this(returnUrl, uid, tld, 1)

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val reqId = arg0 as String?
                val requestTime = arg1 as Long
                val recommendedSmartcamMode = arg2 as String?
                val params = p1 as Analytics.ParamsBuilder
                params.param(reqId, "reqId")
                params.param(requestTime, "requestTime")
                params.param(recommendedSmartcamMode, "recommended_smartcam_mode")
                return Unit
            }
            else -> {
                val returnUrl = arg0 as String?
                val uid = arg1 as Long
                val tld = arg2 as String?
                val builder = p1 as AuthorizationUrlProperties.Builder
                // The environment is read from BroPayConfig.env when invoke runs, not at
                // construction. PassportEnvironmentImpl.from maps its integer code, and the result
                // is paired with uid to form the builder's uid.
                val passportEnv: KPassportEnvironment = BroPayConfig.env.passportEnv
                builder.uid = PassportUidImpl(
                    PassportEnvironmentImpl.from(passportEnv.environment.integer),
                    uid,
                )
                // returnUrl and tld are assigned exactly as given, including null.
                builder.returnUrl = returnUrl
                builder.tld = tld
                return Unit
            }
        }
    }
}
