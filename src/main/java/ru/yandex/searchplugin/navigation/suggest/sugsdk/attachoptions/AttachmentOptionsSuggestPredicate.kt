/*
 * Lets attachment-option suggests show only while the attach-image controller is not in its error
 * state; the typed text, the cursor position and the suggest state are all ignored.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions

import com.yandex.suggest.composite.predicate.PredicateByStateSuggestsSource
import com.yandex.suggest.mvp.SuggestState

import ru.yandex.searchplugin.smartcamera.attachimage.SmartCameraAttachImageController
import ru.yandex.searchplugin.smartcamera.attachimage.`State$Error`

public final class AttachmentOptionsSuggestPredicate(
 val attachImageController: SmartCameraAttachImageController
) : Any(), PredicateByStateSuggestsSource.Predicate {
    public override fun test(text: String, selectionStart: Int, state: SuggestState): Boolean {
        // The result depends on the controller's state at the moment of the call, so the same text
        // can pass now and fail later.
        return this.attachImageController.currentState != `State$Error`.INSTANCE
    }
}
