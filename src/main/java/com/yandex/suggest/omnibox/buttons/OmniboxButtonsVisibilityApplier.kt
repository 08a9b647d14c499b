/*
 * Decides whether a button should be shown for the current omnibox state. It keeps the
 * configuration, feature views, action button and attachment and modes states. Its check passes
 * only when the button's show condition holds for the typed text and focus and the button also has
 * a click listener, so a button without a listener stays hidden.
 */
package com.yandex.suggest.omnibox.buttons

import android.text.Editable
import android.util.SparseArray
import android.view.View
import com.yandex.smartcam.analytics.LogsProviderImplLambda33
import com.yandex.suggest.OmniboxViewConfiguration
import com.yandex.suggest.omnibox.OmniboxActionButton
import com.yandex.suggest.omnibox.OmniboxButton
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentState
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
import com.yandex.suggest.omnibox.modes.OmniboxModesState

internal class OmniboxButtonsVisibilityApplier(
    val omniboxViewConfiguration: OmniboxViewConfiguration,
    val buttonFeatures: SparseArray<View?>,
    val customFeatures: SparseArray<Pair<OmniboxCustomFeature, View>>,
    val actionButton: OmniboxActionButton?,
    val attachmentState: OmniboxAttachmentState,
    val modesState: OmniboxModesState?
) {
    /**
     * An OmniboxCustomFeature always reports a listener, so for it only the show condition
     * decides.
     */
    fun shouldBeVisibleByOmniboxState(
        button: OmniboxButton,
        text: Editable,
        focused: Boolean,
        configuration: OmniboxButtonConfiguration
    ): Boolean {
        // Each strategy is checked against the text, the focus and this applier's states. Because
        // of the short-circuit, click listeners are checked only once the condition passes.
        return configuration.showCondition.evaluate { strategy ->
            LogsProviderImplLambda33(text, this, focused, 8).invoke(strategy) as Boolean
        } && button.hasOnClickListeners()
    }
}
