/*
 * Stores the arguments of one of three composable calls so that call can be run again with the
 * composer. The calls are a voice button with permission handling, a personal-data accessory
 * sheet, and input dialog content. Each constructor fixes id and spreads its arguments over the
 * same fields, whose names fit only id 0. invoke casts the fields back in the order its target
 * expects. changed gets bit 0 set before updateChangedFlags, while defaults is passed on unchanged
 * as the last argument.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.browser.autofill.accessorysheet.personaldata.ui.PersonalDataAccessoryBlockKt
import com.yandex.smartcamera.multimodal.arch.InputDialogViewState
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import kotlinx.collections.immutable.ImmutableList

// Restart lambda for three composables with a default mask; id selects which one.
@Suppress("UNCHECKED_CAST")
class VoiceButtonLambda7 : Function2<Composer, Int, Unit> {
    /**
     * Set to 0, 1 or 2 by the constructor used; invoke treats any id other than 0 and 1 as the
     * input dialog case.
     */
    val id: Int
    /**
     * Holds the voice state, an immutable list or the dialog state depending on id, so it is typed
     * Any?.
     */
    val voiceFeatureState: Any?
    val onHowItWorksClick: Function1<*, *>
    val onEvent: () -> Unit
    val onMotionEvent: () -> Unit
    /**
     * Holds a Modifier for ids 0 and 1, but a one-argument callback for id 2.
     */
    val modifier: Any?
    val onCloseClick: Function<*>
    /**
     * For id 2 this holds the three-argument content lambda, which invoke casts to Function3.
     */
    val onClosePermissionClick: Function<*>
    val changed: Int
    val defaults: Int

    constructor(
        voiceFeatureState: VoiceFeature.State,
        modifier: Modifier,
        onEvent: () -> Unit,
        onHowItWorksClick: Function1<*, *>,
        onMotionEvent: () -> Unit,
        onCloseClick: () -> Unit,
        onClosePermissionClick: () -> Unit,
        changed: Int,
        defaults: Int,
    ) {
        this.id = 0
        this.voiceFeatureState = voiceFeatureState
        this.modifier = modifier
        this.onEvent = onEvent
        this.onHowItWorksClick = onHowItWorksClick
        this.onMotionEvent = onMotionEvent
        this.onCloseClick = onCloseClick
        this.onClosePermissionClick = onClosePermissionClick
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        list: ImmutableList<*>,
        modifier: Modifier,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        fourthCallback: () -> Unit,
        fifthCallback: () -> Unit,
        changed: Int,
        defaults: Int,
    ) {
        this.id = 1
        this.voiceFeatureState = list
        this.modifier = modifier
        // The list's three one-argument callbacks fill the slots typed Function1 or Function. The
        // two no-argument callbacks fill onEvent and onMotionEvent, matching those fields'
        // declared types.
        this.onHowItWorksClick = firstCallback
        this.onCloseClick = secondCallback
        this.onClosePermissionClick = thirdCallback
        this.onEvent = fourthCallback
        this.onMotionEvent = fifthCallback
        this.changed = changed
        this.defaults = defaults
    }

    constructor(
        state: InputDialogViewState,
        firstCallback: Function1<*, *>,
        secondCallback: () -> Unit,
        thirdCallback: () -> Unit,
        fourthCallback: Function1<*, *>,
        fifthCallback: () -> Unit,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
    ) {
        this.id = 2
        this.voiceFeatureState = state
        this.onHowItWorksClick = firstCallback
        this.onEvent = secondCallback
        this.onMotionEvent = thirdCallback
        // modifier is typed Any?, so it can take the dialog's second one-argument callback.
        this.modifier = fourthCallback
        this.onCloseClick = fifthCallback
        this.onClosePermissionClick = content
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            0 -> {
                // These casts succeed only when the fields came from the id 0 constructor. For
                // example, changed 2 becomes 3 before the update.
                TextFieldKt.VoiceButtonWithPermissions(
                    voiceFeatureState as VoiceFeature.State,
                    modifier as Modifier,
                    onEvent,
                    onHowItWorksClick as (Any?) -> Unit,
                    onMotionEvent,
                    onCloseClick as () -> Unit,
                    onClosePermissionClick as () -> Unit,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(changed or 1),
                    defaults,
                )
            }

            1 -> {
                PersonalDataAccessoryBlockKt.PersonalDataAccessorySheetContent(
                    voiceFeatureState as ImmutableList<*>,
                    modifier as Modifier,
                    onHowItWorksClick as (Any?) -> Unit,
                    onCloseClick as (Any?) -> Unit,
                    onClosePermissionClick as (Any?) -> Unit,
                    onEvent,
                    onMotionEvent,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(changed or 1),
                    defaults,
                )
            }

            else -> {
                // Arguments go out in the dialog's order: state, first callback, two no-argument
                // callbacks, the callback kept in modifier, onCloseClick, then the content lambda.
                TextFieldKt.InputDialogContent(
                    voiceFeatureState as InputDialogViewState,
                    onHowItWorksClick as (Any?) -> Unit,
                    onEvent,
                    onMotionEvent,
                    modifier as (Any?) -> Unit,
                    onCloseClick as () -> Unit,
                    onClosePermissionClick as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(changed or 1),
                    defaults,
                )
            }
        }
    }
}
