/*
 * Bundles the two helpers that render an omnibox button row: one decides which buttons are
 * visible, and the other chains views into order. It keeps no state of its own. The shared
 * configuration goes to both helpers, the features and states go only to the visibility side, and
 * the gap goes only to the order side.
 */
package com.yandex.suggest.omnibox.buttons

import android.util.SparseArray
import android.view.View
import com.yandex.suggest.OmniboxViewConfiguration
import com.yandex.suggest.omnibox.OmniboxActionButton
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
import com.yandex.suggest.omnibox.modes.DefaultOmniboxModesState

/**
 * Object for rendering buttons rows on omnibox.
 *
 * Responsible for visibility and order of buttons' and custom features' views.
 */
class OmniboxButtonsRenderer(
    configuration: OmniboxViewConfiguration,
    buttonFeatures: SparseArray<View?>,
    customFeatures: SparseArray<Pair<OmniboxCustomFeature, View>>,
    actionButton: OmniboxActionButton?,
    attachmentState: DefaultOmniboxAttachmentState,
    modesState: DefaultOmniboxModesState?,
    buttonsFeaturesGap: Int
) {
    internal val visibilityApplier = OmniboxButtonsVisibilityApplier(
        configuration,
        buttonFeatures,
        customFeatures,
        actionButton,
        attachmentState,
        modesState,
    )

    /**
     * The gap is used as the start or end margin between each pair of neighbouring views in a row.
     */
    internal val orderApplier = ComplexOmniboxButtonsOrderApplier(
        configuration,
        buttonsFeaturesGap
    )
}
