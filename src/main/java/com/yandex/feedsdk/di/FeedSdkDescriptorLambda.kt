package com.yandex.feedsdk.di

import com.yandex.feed.advertisement.AdvertisementBillingAction
import com.yandex.feed.advertisement.AdvertisementPixelBillingAction
import com.yandex.feed.advertisement.ApplinkNavigationAction
import com.yandex.feed.global.div.action.SetGlobalDivVariablesAction
import com.yandex.feedsdk.actions.share.ShareAction
import flex.animation.generic.GenericAnimationHandler
import flex.parser.query.DocumentQueryParser

/**
 * The feed SDK component's descriptor factories (kinds 12-18 of the merged
 * AllLauncher$$ExternalSyntheticLambda0, moved here with their bodies unchanged): the action
 * serializers, and the generic animation's parser and handler. Each call builds a fresh value.
 */
class FeedSdkDescriptorLambda(@JvmField val switching_field: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (switching_field) {
            12 -> ShareAction.serializer()
            13 -> AdvertisementPixelBillingAction.serializer()
            14 -> ApplinkNavigationAction.serializer()
            15 -> SetGlobalDivVariablesAction.serializer()
            16 -> AdvertisementBillingAction.serializer()
            17 -> DocumentQueryParser(1)
            else -> GenericAnimationHandler()
        }
    }
}
