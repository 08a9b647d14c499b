/*
 * Holds what the success screen renders: an optional avatar and a Content bundle of optional
 * result sections. The fragment shows each section only when it is not null. SuccessBannerState
 * ties each banner variant to the title, plural subtitle template, button text, image and
 * background resources it uses. DEFAULT_STATE is the empty starting value, with the avatar and
 * every section absent.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.yazeka.R

internal data class PaymentResultSuccessState(
    val content: Content,
    val avatarState: AvatarStateView?,
) {

    /**
     * Field order here differs from display order. The fragment lists summary, split, banner,
     * card, SBP token, cart, total.
     */
    data class Content(
        val summary: PaymentResultItem.Summary?,
        val paymentCard: PaymentResultItem.PaymentCard?,
        val paymentSbpToken: PaymentResultItem.PaymentSbpToken?,
        val cart: PaymentResultItem.Cart?,
        val total: PaymentResultItem.Total?,
        val split: PaymentResultItem.Split?,
        val banner: PaymentResultItem.Banner?,
    )

    /**
     * Every subtitleTemplateResId points to a plurals resource, so the caller must supply a
     * quantity when it formats the subtitle.
     */
    enum class SuccessBannerState(
        val titleResId: Int,
        val subtitleTemplateResId: Int,
        val actionButtonResId: Int,
        val imageDrawableResId: Int,
        val backgroundDrawableResId: Int,
    ) {
        /**
         * The three TRIAL variants share the pill image and the pink background and differ only in
         * their texts. The other three variants use the slide, slide split or more images on blue
         * or green backgrounds.
         */
        TRIAL_ON(
            titleResId = R.string.ypay_offer_stay_plus_text,
            subtitleTemplateResId = R.plurals.ypay_offer_get_subscribe_days,
            actionButtonResId = R.string.ypay_offer_renew_subscribe,
            imageDrawableResId = R.drawable.ypay_img_plus_pill,
            backgroundDrawableResId = R.drawable.ypay_bg_banner_pink
        ),
        TRIAL_OFF(
            titleResId = R.string.ypay_offer_return_cashback_text,
            subtitleTemplateResId = R.plurals.ypay_offer_get_subscribe_more,
            actionButtonResId = R.string.ypay_plus_button,
            imageDrawableResId = R.drawable.ypay_img_plus_pill,
            backgroundDrawableResId = R.drawable.ypay_bg_banner_pink
        ),
        TRIAL_END(
            titleResId = R.string.ypay_offer_dont_lose_points,
            subtitleTemplateResId = R.plurals.ypay_offer_get_subscribe_even_more,
            actionButtonResId = R.string.ypay_plus_button,
            imageDrawableResId = R.drawable.ypay_img_plus_pill,
            backgroundDrawableResId = R.drawable.ypay_bg_banner_pink
        ),
        WITHOUT_PAY_CARD(
            titleResId = R.string.ypay_offer_cashback_text,
            subtitleTemplateResId = R.plurals.ypay_offer_in_app_text,
            actionButtonResId = R.string.ypay_in_app,
            imageDrawableResId = R.drawable.ypay_img_plus_slide,
            backgroundDrawableResId = R.drawable.ypay_bg_banner_blue
        ),
        AFTER_SPLIT(
            titleResId = R.string.ypay_offer_manager_split_test,
            subtitleTemplateResId = R.plurals.ypay_offer_in_app_more_text,
            actionButtonResId = R.string.ypay_in_app,
            imageDrawableResId = R.drawable.ypay_img_plus_slide_split,
            backgroundDrawableResId = R.drawable.ypay_bg_banner_green
        ),
        OTHER(
            titleResId = R.string.ypay_offer_cashback_other_text,
            subtitleTemplateResId = R.plurals.ypay_offer_other_text,
            actionButtonResId = R.string.ypay_in_app,
            imageDrawableResId = R.drawable.ypay_img_plus_more,
            backgroundDrawableResId = R.drawable.ypay_bg_banner_blue
        ),
    }

    companion object {
        /**
         * Content is built by position, so the seven nulls map to its fields in declaration order.
         * Adding a field to Content means adding one more argument here.
         */
        val DEFAULT_STATE = PaymentResultSuccessState(
            content = Content(null, null, null, null, null, null, null),
            avatarState = null,
        )
    }
}
