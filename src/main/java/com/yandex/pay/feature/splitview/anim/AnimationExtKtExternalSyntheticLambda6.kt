package com.yandex.pay.feature.splitview.anim

import android.view.View
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentsCustomFeature
import com.yandex.smartcam.view.RoundedImageView
import com.yandex.yazeka.R

/**
 * Shared lambda body for several view-bound providers and actions; [classId] selects which one runs.
 */
public class AnimationExtKtExternalSyntheticLambda6(
    private val classId: Int,
    private val view: View,
) : Function0<Any?> {

    /**
     * The feature argument is discarded; this constructor always selects case 9, which only clears
     * the view's activated state.
     */
    public constructor(view: View, feature: YazekaOmniboxAttachmentsCustomFeature) : this(9, view)

    public override operator fun invoke(): Any? {
        // Action cases return Unit and provider cases return a view, dimension or action, so
        // callers must cast the result to the type their id yields.
        return when (classId) {
            0 -> {
                // Case 0 throws if the view has no layout params; otherwise it sets height 0 and
                // assigns the params back, which requests a new layout.
                val layoutParams = view.layoutParams
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                layoutParams.height = 0
                view.layoutParams = layoutParams
                Unit
            }
            // Cut: kinds 1-4 now stand in com.yandex.browser.flexntp.mapi.MapiClientImpl$HeaderViewLookup.
            // Cut: kinds 5-8 now stand in SummarizationContentRvController$AnchorProvider, ThesisArticleHolder$TextLookup/$BulletLookup
            // and ThesisVideoHolder$TextLookup (com.yandex.browser.summarization.internal.ui.content.recycler...).
            9 -> {
                view.isActivated = false
                Unit
            }
            10 -> view.context.resources.getDimension(R.dimen.smartcamera_gallery_promo_list_item_corner_radius)
            11 -> view.context.resources.getDimension(R.dimen.smartcamera_gallery_promo_list_item_edge_corner_radius)
            12 -> view.findViewById<RoundedImageView>(R.id.image)
            // Cut: kind 13 now stands in com.yandex.smartcam.screen.history.promo.HistoryPromo$A11yClickActionProvider.
            14 -> view
            // Cut: kinds 15-17 now stand in com.yandex.smartcamera.search.view.balloon.BalloonViewHolder$ContentContainerLookup.
            else -> {
                view.visibility = View.GONE
                Unit
            }
        }
    }
}
