/*
 * Holds the arguments of one composable call so Compose can run that call again with a new
 * composer. The constructor used sets id, and invoke dispatches on it. The first constructor fills
 * the fields with VoiceButton's arguments. The second constructor stores a composable lambda in
 * icon and that lambda's six arguments in the other fields, so the field names fit only id 0. Each
 * branch casts the fields back to the types its target expects.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.yandex.smartcamera.multimodal.arch.VoiceFeature
import ru.yandex.searchplugin.smartcamera.screen.PermissionOrUserAgentProvider

// id 0 restarts VoiceButton, id 1 re-invokes a composable lambda with its six captured arguments.
@Suppress("UNCHECKED_CAST")
class VoiceButtonLambda0 : Function2<Composer, Int, Unit> {
    /**
     * Fixed by the constructor: 0 for the VoiceButton call, 1 for the composable lambda call.
     */
    val id: Int
    val icon: Any?
    val modifier: Any?
    val onVoiceButtonClick: Any?
    val onPermissionResult: Any?
    val canRequestPermission: Any?
    val onAskMeButtonClick: Any?
    val onMotionEvent: Any?
    val changed: Int

    constructor(
        icon: VoiceFeature.State,
        modifier: Modifier,
        onVoiceButtonClick: () -> Unit,
        onPermissionResult: Function1<*, *>,
        canRequestPermission: () -> Unit,
        onAskMeButtonClick: () -> Unit,
        onMotionEvent: () -> Unit,
        changed: Int,
    ) {
        this.id = 0
        this.icon = icon
        this.modifier = modifier
        this.onVoiceButtonClick = onVoiceButtonClick
        this.onPermissionResult = onPermissionResult
        this.canRequestPermission = canRequestPermission
        this.onAskMeButtonClick = onAskMeButtonClick
        this.onMotionEvent = onMotionEvent
        this.changed = changed
    }

    /**
     * Callers pass the lambda first, then its six arguments in the order the lambda takes them,
     * plus the changed flags.
     */
    constructor(
        content: ComposableLambdaImpl,
        first: Any?,
        second: Any?,
        third: Any?,
        callback: PermissionOrUserAgentProvider,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
    ) {
        // The sixth argument is stored in onPermissionResult rather than in a field after
        // onMotionEvent, and invoke passes it last to keep the lambda's order.
        this.id = 1
        this.icon = content
        this.modifier = first
        this.onVoiceButtonClick = second
        this.canRequestPermission = third
        this.onAskMeButtonClick = callback
        this.onMotionEvent = fifth
        this.onPermissionResult = sixth
        this.changed = changed
    }

    /**
     * In the lambda branch, bit 0 is set after updateChangedFlags instead of before. That makes
     * the flag value the lambda receives always odd, whatever the update returns.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            0 -> {
                // Bit 0 is or-ed into changed before the update, so changed 4 becomes 5. Compose
                // treats a set lowest bit as a forced call.
                TextFieldKt.VoiceButton(
                    icon as VoiceFeature.State,
                    modifier as Modifier,
                    onVoiceButtonClick as () -> Unit,
                    onPermissionResult as (Any?) -> Unit,
                    canRequestPermission as () -> Unit,
                    onAskMeButtonClick as () -> Unit,
                    onMotionEvent as () -> Unit,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(changed or 1),
                )
            }

            else -> {
                (icon as ComposableLambdaImpl).invoke(
                    modifier,
                    onVoiceButtonClick,
                    canRequestPermission,
                    onAskMeButtonClick as PermissionOrUserAgentProvider,
                    onMotionEvent,
                    onPermissionResult,
                    composer,
                    AnchoredGroupPathApp.updateChangedFlags(changed) or 1,
                )
            }
        }
    }
}
