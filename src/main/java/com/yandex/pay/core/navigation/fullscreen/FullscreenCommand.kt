/*
 * Defines the closed set of navigation commands that the fullscreen router queues and then applies
 * to a navigator. Each variant carries only what its step needs: a root link with arguments, a
 * local destination id with a bundle, a result to finish with, or nothing for a plain back step.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptions
import com.yandex.pay.core.models.ShortPersonalizationToken

sealed interface FullscreenCommand {
    data class NewRootChain(
        val rootLink: String,
        val args: Map<String, Any?>?,
        val navOptions: NavOptions?
    ) : FullscreenCommand
    data class RestartFlow(val rootLink: String, val navOptions: NavOptions) : FullscreenCommand
    data class NavLocal(val id: Int, val bundle: Bundle?, val navOptions: NavOptions?) : FullscreenCommand

    data class Finish(val result: Parcelable, val personalizationToken: ShortPersonalizationToken?) : FullscreenCommand {
        override fun toString(): String {
            return "Finish(result=$result, personalizationToken=${personalizationToken.toString()})"
        }
    }
    data class NavToGraph(
        val rootLink: String,
        val arg: String? = null,
        val navOptions: NavOptions? = null,
        val args: Map<String, Any?> = mapOf(),
    ) : FullscreenCommand
    data class BackToScreen(val id: Int) : FullscreenCommand
    /**
     * Because Back is an object, every Back command equals every other Back command.
     */
    object Back : FullscreenCommand
}
