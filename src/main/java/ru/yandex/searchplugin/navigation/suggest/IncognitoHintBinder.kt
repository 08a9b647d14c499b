/*
 * Wires a lazily created incognito-hint background controller into a suggest SDK controller.
 * accept pulls the controller from the Lazy, hands it the omnibox attachment state and an inflated
 * background view, then registers it with five event sources. get exposes the current appearance's
 * custom style as an untyped Provider value.
 */
package ru.yandex.searchplugin.navigation.suggest

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import com.yandex.suggest.helpers.Provider
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.`Optional$Consumer` as Consumer
import com.yandex.yazeka.R
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestQueryObservable
import ru.yandex.searchplugin.navigation.suggest.background.yazeka.YazekaIncognitoHintBackgroundController

class IncognitoHintBinder(
    val suggestController: SuggestViewSuggestSdkController,
) : Consumer<Lazy<YazekaIncognitoHintBackgroundController>>, Provider<Any?> {

    /**
     * Reads the style fresh on every call, so the result follows appearance changes and may be
     * null.
     */
    override fun get(): Any? {
        return suggestController.mAppearanceController.current.customStyle
    }

    // Inflates the incognito hint background into the suggest view and subscribes the controller to its sources.
    override fun accept(instance: Lazy<YazekaIncognitoHintBackgroundController>) {
        // Calling get here is what forces creation of the lazily provided controller.
        val controller = instance.get()
        val suggestViewWrapper = suggestController.mSuggestViewWrapper
        // Assigned first because the attachment observer block further down reads this value back
        // from the controller.
        controller.omniboxAttachmentState = suggestController.omniboxAttachmentState
        val stub = (suggestViewWrapper.view as SuggestView)
            .findViewById<View>(R.id.suggest_view_container_background) as ViewStub
        stub.layoutResource = R.layout.suggest_view_ssdk_yazeka_incognito_hint_background
        // A ViewStub replaces itself on inflation, so this lookup and inflate work only once per
        // suggest view.
        val view = stub.inflate()
        // Becomes null if the inflated root is not a LinearLayout.
        controller.rootView = view as? LinearLayout
        // Runs after rootView is assigned, so the call sees the inflated view.
        controller.updateVisibility()
        controller.activityCallbackDispatcher.addListener(controller)
        // This observer is tied to the activity's lifecycle.
        controller.suggestVisibilityLiveData.observe(controller.activity, controller.suggestVisibilityObserver)
        controller.incognitoStateHelper.addObserver(controller.incognitoObserver)
        val suggestQueryObservable: SuggestQueryObservable = controller.suggestQueryObservable
        suggestQueryObservable.observableDelegate.addObserver(controller.suggestQueryObserver)
        val omniboxAttachmentState: OmniboxAttachmentState? = controller.omniboxAttachmentState
        if (omniboxAttachmentState != null) {
            val data: LiveData<out Map<String, *>?>? = (omniboxAttachmentState as DefaultOmniboxAttachmentState)._attachments
            if (data != null) {
                // observeForever has no lifecycle owner, so this observer stays registered until
                // it is removed explicitly.
                data.observeForever(controller.omniboxAttachmentsObserver)
            }
        }
    }
}
