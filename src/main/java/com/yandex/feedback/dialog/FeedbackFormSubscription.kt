/*
 * Starts collecting one of the feedback controller's flows for the details form. With classId 0 it
 * collects sideEffectFlow, and with any other value it collects stateFlow, each into a
 * FeedbackFormDetailsCollector in the matching mode.
 */
package com.yandex.feedback.dialog

import com.yandex.browser.stories.`Yatagan$StoriesComponent` as StoriesComponent
import com.yandex.feedback.databinding.FeedbackFormDetailsBinding

// classId 0 collects side effects, any other value collects the form state.
class FeedbackFormSubscription(val component: StoriesComponent, val binding:FeedbackFormDetailsBinding, val classId:Int) {
    /**
     * The return type is Nothing because collect on these flows does not return normally; the call
     * suspends until its coroutine is cancelled, so each mode needs its own coroutine.
     */
    suspend fun subscribe(): Nothing = when (classId){
        0 -> {
            (component.mStoriesAnimatorFactoryInstance as FeedbackFormStateController)
                .let { controller ->
                    val sideEffectFlow = controller.sideEffectFlow
                    sideEffectFlow.collect(FeedbackFormDetailsCollector(component, binding, classId = 0))
                }
        }
        else -> {
            (component.mStoriesAnimatorFactoryInstance as FeedbackFormStateController)
                .let { controller ->
                    val stateFlow = controller.stateFlow
                    // Any non-zero classId is passed on as 1, which the collector treats the same
                    // as every other non-zero value.
                    stateFlow.collect(FeedbackFormDetailsCollector(component, binding, classId = 1))
                }
        }
    }
}
