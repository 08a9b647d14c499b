/*
 * Two composable bodies share one Function3 type, chosen by `$r8$classId` set in the constructor.
 * Id 0 renders ComplimentsResultViewWrapper from the current value of a state and five callbacks,
 * and ComplimentsContainerViewLambda11 uses it as its animated content. Id 1 renders a
 * saved-password entry: a login text suggestion followed by a PasswordSuggestion. Four click
 * lambdas are remembered in a fixed order and rebuilt whenever their action or the password
 * instance changes.
 */
package com.yandex.smartcamera.compliments.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Thread_jvmAppKt
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password
import com.yandex.browser.autofill.accessorysheet.passwords.ui.PasswordAccessoryBlockKt
import com.yandex.browser.autofill.accessorysheet.passwords.ui.PasswordAccessoryBlockLambda3
import com.yandex.smartcamera.compliments.arch.ResultsScreenFeature
import com.yandex.smartcamera.multimodal.view.VoiceButtonLambda10

@Suppress("UNCHECKED_CAST")
class ComplimentsContainerViewLambda15 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Only the two constructors set this, to 1 or 0. Invoke's else branch serves id 1.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * For id 0 this state holds the ResultsScreenFeature.State. For id 1 it holds a Boolean that
     * is passed to PasswordSuggestion. `f$3`–`f$5` likewise switch between callbacks and password
     * data depending on the id.
     */
    @JvmField
    val `f$0`: MutableState<*>

    @JvmField
    val `f$1`: Function0<*>

    @JvmField
    val `f$2`: Function0<*>

    @JvmField
    val `f$3`: Any?

    @JvmField
    val `f$4`: Function<*>

    @JvmField
    val `f$5`: Function<*>

    /**
     * loginAction and passwordAction end up in `f$1` and `f$2`. Each is wrapped in its own
     * remembered composable lambda and becomes content of the login row and the password row
     * respectively.
     */
    constructor(
        password: Password,
        firstPasswordAction: Function1<*, *>,
        secondPasswordAction: Function1<*, *>,
        loginAction: Function0<*>,
        passwordState: MutableState<*>,
        passwordAction: Function0<*>,
    ) {
        this.`$r8$classId` = 1
        this.`f$3` = password
        this.`f$4` = firstPasswordAction
        this.`f$5` = secondPasswordAction
        this.`f$1` = loginAction
        this.`f$0` = passwordState
        this.`f$2` = passwordAction
    }

    constructor(
        resultState: MutableState<*>,
        firstCallback: Function0<*>,
        secondCallback: Function0<*>,
        thirdCallback: Function0<*>,
        fourthCallback: Function0<*>,
        fifthCallback: Function0<*>,
    ) {
        this.`$r8$classId` = 0
        this.`f$0` = resultState
        this.`f$1` = firstCallback
        this.`f$2` = secondCallback
        this.`f$3` = thirdCallback
        this.`f$4` = fourthCallback
        this.`f$5` = fifthCallback
    }

    /**
     * p1 is the receiver scope, p2 the Composer and p3 the changed flags. Id 0 reads none of p1 or
     * p3 and always calls the wrapper with flags 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val thirdCallback = `f$3` as Function0<Unit>
                val fourthCallback = `f$4` as Function0<Unit>
                val fifthCallback = `f$5` as Function0<Unit>
                val composer = p2 as Composer
                // The state value is read during composition, so a new ResultsScreenFeature.State
                // recomposes this scope and re-renders the wrapper.
                ComplimentsBalloonKt.ComplimentsResultViewWrapper(
                    `f$0`.value as ResultsScreenFeature.State,
                    `f$1` as Function0<Unit>,
                    `f$2` as Function0<Unit>,
                    thirdCallback,
                    fourthCallback,
                    fifthCallback,
                    composer,
                    0,
                )
                return Unit
            }
            else -> {
                val password = `f$3` as Password
                val firstPasswordAction = `f$4` as Function1<Any?, Unit>
                val secondPasswordAction = `f$5` as Function1<Any?, Unit>
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Bits 0 and 4 decide whether to skip. For example, p3 = 16 gives 16 and 0x11 =
                // 16, so shouldRun is false, while p3 = 17 or p3 = 0 gives true and the body runs.
                val shouldRun = (intValue and 0x11) != 16
                val flags = intValue and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(shouldRun, flags)) {
                    val login = password.login
                    // Each rememberedValue call takes the next slot, so these four remember blocks
                    // must keep their order across compositions. Each is keyed on its action by
                    // changed and on the password by changedInstance, and the final Int (0–3)
                    // tells PasswordAccessoryBlockLambda3 instances apart.
                    val changed = composerImpl.changed(firstPasswordAction) or composerImpl.changedInstance(password)
                    var rememberedValue = composerImpl.rememberedValue()
                    val policy: Any = Composer.Empty
                    if (changed || rememberedValue === policy) {
                        rememberedValue = PasswordAccessoryBlockLambda3(firstPasswordAction, password, 0)
                        composerImpl.updateRememberedValue(rememberedValue)
                    }
                    val loginClick = rememberedValue as Function0<Unit>
                    val changed2 = composerImpl.changed(secondPasswordAction) or composerImpl.changedInstance(password)
                    var rememberedValue2 = composerImpl.rememberedValue()
                    if (changed2 || rememberedValue2 === policy) {
                        rememberedValue2 = PasswordAccessoryBlockLambda3(secondPasswordAction, password, 1)
                        composerImpl.updateRememberedValue(rememberedValue2)
                    }
                    // The trailing content is a remembered composable lambda under a fixed key,
                    // built from `f$1`.
                    AccessorySheetHeaderKt.AccessorySheetTextSuggestion(
                        login,
                        loginClick,
                        null,
                        null,
                        rememberedValue2 as Function0<Unit>,
                        null,
                        Thread_jvmAppKt.rememberComposableLambda(834607647, composerImpl, VoiceButtonLambda10(4, `f$1`)),
                        composerImpl,
                        1572864,
                        44,
                    )
                    // Reading the state here recomposes this body when the flag flips.
                    // PasswordSuggestion also receives a composable built from `f$2` under its own
                    // fixed key.
                    val booleanValue = `f$0`.value as Boolean
                    val changed3 = composerImpl.changed(firstPasswordAction) or composerImpl.changedInstance(password)
                    var rememberedValue3 = composerImpl.rememberedValue()
                    if (changed3 || rememberedValue3 === policy) {
                        rememberedValue3 = PasswordAccessoryBlockLambda3(firstPasswordAction, password, 2)
                        composerImpl.updateRememberedValue(rememberedValue3)
                    }
                    val passwordClick = rememberedValue3 as Function0<Unit>
                    val changed4 = composerImpl.changed(secondPasswordAction) or composerImpl.changedInstance(password)
                    var rememberedValue4 = composerImpl.rememberedValue()
                    if (changed4 || rememberedValue4 === policy) {
                        rememberedValue4 = PasswordAccessoryBlockLambda3(secondPasswordAction, password, 3)
                        composerImpl.updateRememberedValue(rememberedValue4)
                    }
                    PasswordAccessoryBlockKt.PasswordSuggestion(
                        password,
                        booleanValue,
                        passwordClick,
                        rememberedValue4 as Function0<Unit>,
                        null,
                        Thread_jvmAppKt.rememberComposableLambda(614481791, composerImpl, VoiceButtonLambda10(5, `f$2`)),
                        composerImpl,
                        196608,
                    )
                } else {
                    // Reached when shouldExecute returns false. The login and password rows from
                    // the previous composition are kept.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
