/*
 * Describes a call that sets the auto-login-disabled flag without any account, the flag being its
 * only argument and an int its result.
 */
package com.yandex.passport.internal.methods

class SetAutoLoginFromSmartlockDisabled(
    autoLoginDisabled: Boolean,
) : Method(MethodRef.SetAutoLoginFromCredentialManagerDisabled) {
    val autoLoginDisabledArgument = AutoLoginDisabledArgument(autoLoginDisabled)
    override val arguments: List<HandlerArgument> = listOf(autoLoginDisabledArgument)
    override val resultHandler = IntHandler.RESULT
}
