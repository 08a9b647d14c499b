/*
 * Holds the collaborators of an SMS sign-in interaction: a helper, the shared error handler, and
 * success and failure callbacks. Either of two constructors fills the same four fields.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.data.network.SmsCodeVerificationRequest
import com.yandex.passport.internal.helper.DomikLoginHelper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.ui.CommonErrors
import kotlin.jvm.internal.FunctionReferenceImpl

class AuthBySmsInteraction : BaseInteraction {
    /**
     * Typed as Any so it can hold either a DomikLoginHelper or an EnvironmentDataMapper, depending
     * on which constructor ran.
     */
    val domikLoginHelper: Any
    val errors: CommonErrors
    /**
     * Holds a callback from the first constructor or a SmsCodeVerificationRequest from the second,
     * hence Any.
     */
    val onSuccess: Any
    val onFailure: Function<*>

    constructor(domikLoginHelper: DomikLoginHelper,
                errors: CommonErrors,
                onSuccess: Function<*>,
                onFailure: Function<*>
    ) : super() {
        this.domikLoginHelper = domikLoginHelper
        this.errors = errors
        this.onSuccess = onSuccess
        this.onFailure = onFailure
    }

    /**
     * Stores its arguments into the same fields by meaning of position, so domikLoginHelper and
     * onSuccess carry different types here than in the first constructor.
     */
    constructor(domikLoginHelper: EnvironmentDataMapper,
                onSuccess: SmsCodeVerificationRequest,
                errors: CommonErrors,
                function: Function1<*, *>
    ) : super() {
        this.domikLoginHelper = domikLoginHelper
        this.onSuccess = onSuccess
        this.errors = errors
        this.onFailure = function as FunctionReferenceImpl
    }
}
