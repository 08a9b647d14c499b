/*
 * Creates the error view controller for an engine context, chosen by classId: id 0 delegates to an
 * optional wrapped factory, and any other id builds a Yazeka NTP controller from the provider's
 * activity.
 */
package com.yandex.feedsdk.di

import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider
import com.yandex.browser.yazeka.feed.YazekaFlexNtpErrorViewController
import com.yandex.feedsdk.internal.error.DefaultErrorViewController

import flex.engine.EngineContext
import flex.engine.ui.error.ErrorViewController
import flex.engine.ui.error.ErrorViewControllerFactory

class FlexModuleErrorViewControllerFactory(
    val target: Any?,
    val classId: Int
) : ErrorViewControllerFactory {
    override fun get(context: EngineContext): ErrorViewController = when (classId) {
            // A null target falls back to DefaultErrorViewController, which is given the same
            // command channel as the context.
            0 ->
                (target as ErrorViewControllerFactory?)
                    ?.get(context)
                    ?: DefaultErrorViewController(context.commandChannel)
            else ->
                YazekaFlexNtpErrorViewController(
                    (target as SovetnikDetailsFlexComponentProvider).activity,
                    context.commandChannel
                )
        }
}
