/*
 * Renders a native ad suggest in the zero-suggest list. provideRootView wraps the item layout in a
 * NativeAdView and caches its child views; bindSuggest then binds the suggest's NativeAdInternal
 * to those views through a NativeAdViewBinder. The ad type chooses the layout: APP_INSTALL ads get
 * the call-to-action button and rating, other ads get the domain line. setupAdAdditionViews
 * decides which view stub carries the feedback button or the info icon, and onAdInfoClicked
 * toggles the warning text through the shared adInfoShown flag. Impressions and closes are
 * forwarded to every callback in the dispatcher.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.ads

import android.content.Context
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import coil.util._Collections

import com.yandex.alicekit.core.accessibility.AccessibilityUtils
import com.yandex.android.utils.UiUtils
import com.yandex.android.view.ViewStubWrapper
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MobileNativeAds
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdInternal
import com.yandex.mobile.ads.nativeads.NativeAdType
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.NativeAdsClickHandler
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.view.ThemeAttrsRetriever
import com.yandex.yazeka.R

import java.util.Locale

import kotlinx.coroutines.Job

import yads.cu3
import yads.wt3

/**
 * The lateinit view fields are assigned only in provideRootView, so bindSuggest and the helpers
 * below must run after it.
 */
class AdsInZeroSuggestViewHolder(
    val callbackDispatcher: AdsInZeroSuggestCallbackDispatcher,
    val nativeAdsClickHandler: NativeAdsClickHandler,
    context: Context
) : BaseSingleViewHolder<BaseSuggest>() {
    /**
     * Read once per holder. When true, the view stubs host a feedback button instead of the info
     * icon toggle.
     */
    val feedbackButtonEnabled =
        ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "feedback_button_enabled", false)
    val showOnlyAdtuneWarning =
        ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "show_only_adtune_warning", false)
    /**
     * For APP_INSTALL ads this stub carries either the feedback view or the info icon. Its inflate
     * listener adds a start padding.
     */
    lateinit var adShieldAdditionView: ViewStubWrapper
    lateinit var feedbackView: ViewStubWrapper
    lateinit var titleView: TextView
    lateinit var domainView: TextView
    lateinit var warningView: TextView
    lateinit var iconView: ImageView
    lateinit var ageView: TextView
    lateinit var ratingView: TextView
    lateinit var callToActionView: TextView
    lateinit var ratingGroup: Group
    /**
     * The configured dp value is converted to pixels and defaults to 0. With 0, the size
     * comparisons in bindSuggest are false for any non-negative value, so only a missing icon
     * leads to the stub.
     */
    val minIconSizePx = UiUtils.dpToPx(
        ConfigCore.getParam(Features.SSDK_ADS_IN_ZERO_SUGGEST, "min_icon_size_dp", 0),
        context.resources.displayMetrics
    )
    lateinit var adInfoView: ViewStubWrapper
    /**
     * True while the warning text is expanded. bindSuggest resets it, onAdInfoClicked flips it,
     * and updateAdInfoIconColor reads it to pick the tint.
     */
    var adInfoShown = false
    /**
     * Int.MIN_VALUE marks a color not yet read from the theme. updateAdInfoIconColor fills both
     * colors on first use.
     */
    var activeInfoIconColor: Int = Int.MIN_VALUE
    var inactiveInfoIconColor: Int = Int.MIN_VALUE

    override fun bindSuggest(rawQuery: String?, suggest: BaseSuggest?, position: SuggestPosition?) {
        // Any suggest that is not an AdsInZeroSuggest, including null, makes this cast throw.
        val adsSuggest = suggest as AdsInZeroSuggest
        val nativeAdInternal = adsSuggest.nativeAd
        super.bindSuggest(rawQuery, adsSuggest, position)
        // Holders are reused, so a warning left expanded by an earlier onAdInfoClicked is hidden
        // and cleared before the new ad is bound.
        warningView.visibility = View.GONE
        warningView.text = ""
        adInfoShown = false
        try {
            // Icons smaller than the configured minimum in both dimensions are replaced by the stub icon
            val hasNoIcon =
                (nativeAdInternal.adType == NativeAdType.APP_INSTALL && (nativeAdInternal.getAdAssets() as wt3).getIcon()
                    ?.let { (it as cu3).a.d < minIconSizePx && it.a.c < minIconSizePx }
                    ?: true) ||
                    (nativeAdInternal.adType != NativeAdType.APP_INSTALL && (nativeAdInternal.getAdAssets() as wt3).getFavicon()
                        ?.let { (it as cu3).a.d < minIconSizePx && it.a.c < minIconSizePx }
                        ?: true)

            // The binder works on the NativeAdView root created in provideRootView. Only the views
            // registered on it are handed to the ad for filling.
            val builder = NativeAdViewBinder.Builder(mRootView as NativeAdView).apply {
                setAgeView(ageView)
                setTitleView(titleView)

                if (nativeAdInternal.adType == NativeAdType.APP_INSTALL) {
                    callToActionView.visibility = View.VISIBLE
                    domainView.visibility = View.GONE

                    (nativeAdInternal.getAdAssets() as wt3).a.k?.let { rating ->
                        ratingView.text = String.format(Locale.US, "%.1f", rating.toFloat())
                    }
                    // The rating text above is formatted with Locale.US, so it always uses a dot
                    // as the decimal separator, e.g. 4.56 becomes "4.6".
                    setCallToActionView(callToActionView)

                    // iconView is registered only when the icon is usable. Otherwise setupStubIcon
                    // fills it after binding.
                    if (!hasNoIcon) {
                        setIconView(iconView)
                    }
                } else {
                    setDomainView(domainView)

                    if (!hasNoIcon) {
                        setFaviconView(iconView)
                    }
                    callToActionView.visibility = View.GONE
                    // Non-install ads hide the rating group. The install branch leaves its
                    // visibility as it is.
                    ratingGroup.visibility = View.GONE
                }
                setupAdAdditionViews(nativeAdInternal, this)
            }
            // The static setter turns validation off for MobileNativeAds as a whole, not just for
            // this ad.
            MobileNativeAds.setAssetsValidationEnabled(false)
            nativeAdInternal.bindNativeAd(builder.build())

            // Runs after bindNativeAd, and only when iconView was not handed to the binder.
            if (hasNoIcon) {
                setupStubIcon()
            }
            // With accessibility on, the inner views can be neither focused nor clicked, so the
            // row is handled as one unit through the root click listener below.
            if (isAccessibilityEnabled) {
                iconView.isFocusable = false
                iconView.isClickable = false
                titleView.isFocusable = false
                titleView.isClickable = false
                domainView.isFocusable = false
                domainView.isClickable = false
            }
            // The remove check is taken before action 1 is dispatched. Action 12 follows only when
            // that check returned true.
            rootView.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
                val isSelectedForRemove = super.mHelper.checkClickForRemove(super.mRemoveView)
                super.mActionListener.onSuggestAction(1, super.mSuggest, super.mPosition, null as String?)
                if (isSelectedForRemove) {
                    super.mActionListener.onSuggestAction(12, super.mSuggest, super.mPosition, null as String?)
                }
            }))
            // SDK ad clicks are mapped to suggest actions: a click on the view with id
            // suggest_richview_navigation reports action 1, and any other view reports action 4.
            nativeAdsClickHandler.setupAdClickHandler({ clickedView ->
                mActionListener.onSuggestAction(if (clickedView.id == R.id.suggest_richview_navigation) 1 else 4, adsSuggest, mPosition, null as String?)
            }, nativeAdInternal)
            // The listener captures adsSuggest, so impressions and closes are reported for the ad
            // bound here. onAdClicked is empty because clicks are handled by the click handler
            // above.
            nativeAdInternal.setNativeAdEventListener(object : ClosableNativeAdEventListener {
                override fun onAdClicked() {}

                override fun onImpression(impressionData: ImpressionData?) {
                    val nativeAd = adsSuggest.nativeAd
                    for (callback in callbackDispatcher.callbacks) {
                        callback.onShown(nativeAd)
                    }
                }

                override fun closeNativeAd() {
                    // The close is reported with the position passed to this bind and the "cross"
                    // tag, before the callbacks are notified.
                    mActionListener.onSuggestAction(2, adsSuggest, position, "cross")
                    val nativeAd = adsSuggest.nativeAd
                    for (callback in callbackDispatcher.callbacks) {
                        callback.onClosed(nativeAd)
                    }
                }
            })
        } catch (e: NativeAdException) {
            // NativeAdException from building or binding reaches the caller as an InflateException
            // wrapping it.
            throw InflateException(e)
        }
    }

    /**
     * Returns true because this holder assigns the icon itself, either through the binder or
     * through setupStubIcon.
     */
    override fun isIconBoundByHolder() = true

    fun onAdInfoClicked(nativeAd: NativeAdInternal) {
        // The action is 10 when the warning was showing before this click and 11 otherwise. The
        // position is rebuilt with the current adapter position and keeps the container position
        // and column.
        mActionListener.onSuggestAction(if (adInfoShown)  10 else 11, mSuggest, SuggestPosition(mPosition.mPositionInContainer, mAdapterPositionProvider.get(), mPosition.mColumn), "info")
        if (adInfoShown) {
            warningView.visibility = View.GONE
            adInfoShown = false
        } else {
            (mSuggest as AdsInZeroSuggest).run {
                val clientInfoParser = this.nativeAdWrapper.clientInfoParser
                // The warning text is filled once client info parsing completes
                (clientInfoParser.mResultLiveData as Job).invokeOnCompletion {
                    val clientInfo = clientInfoParser.clientInfo
                    // Runs when the parse job completes, possibly after the warning is already
                    // visible. "commercial" and "reference" use the parsed text or fall back to a
                    // string resource. Any other type, or null client info, sets an empty text.
                    warningView.text = when (clientInfo?.adType) {
                        "commercial" -> clientInfo.adShortAdDisclaimerText ?: warningView.context.getString(R.string.suggest_ads_definition_commercial)
                        "reference" -> clientInfo.shortReferenceText ?: warningView.context.getString(R.string.suggest_ads_definition_reference)
                        else -> ""
                    }
                }
                // Visibility changes right away, while the text may arrive later from the
                // completion handler.
                warningView.visibility = View.VISIBLE
                adInfoShown = true
            }
        }
        updateAdInfoIconColor()
        // The warning switches between GONE and VISIBLE, so the row's size can change and layout
        // is requested again.
        rootView.requestLayout()
    }

    override fun provideRootView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val rootView = NativeAdView(inflater.context)
        // The item layout sits inside a NativeAdView because bindSuggest casts mRootView to that
        // type.
        rootView.addView(inflater.inflate(R.layout.suggest_richview_navigation_suggest_item_theme2021, rootView, false))
        rootView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        titleView = rootView.findViewById(R.id.suggest_richview_title)
        domainView = rootView.findViewById(R.id.suggest_richview_subtitle)
        iconView = rootView.findViewById(R.id.suggest_richview_icon)
        // The stub and its inflated view share one id. The inflated image takes the icon padding
        // dimension as its start padding and keeps its other paddings. With the feedback flag on,
        // the stub inflates the kebab menu layout instead.
        adShieldAdditionView = ViewStubWrapper.create(rootView,
                R.id.suggest_richview_shield_ad_addition,
                R.id.suggest_richview_shield_ad_addition).apply {
            setOnInflateListener { inflatedView -> (inflatedView as ImageView).run {
                setPaddingRelative(this.resources.getDimensionPixelSize(R.dimen.suggest_richview_icon_padding), this.paddingTop, this.paddingEnd, this.paddingBottom)
            } }
            if (feedbackButtonEnabled) setInflateLayout(R.layout.suggest_richview_ads_menu_kebab)
        }
        adInfoView =ViewStubWrapper.create(rootView,
                R.id.suggest_richview_ad_info,
                R.id.suggest_richview_ad_info)
        feedbackView = ViewStubWrapper.create(rootView,
                R.id.suggest_richview_menu_kebab_end,
                R.id.suggest_richview_menu_kebab_end)
        warningView = rootView.findViewById(R.id.suggest_richview_warning)
        // The warning allows several lines and stays hidden until the info icon is tapped. It is
        // focusable so accessibility services can reach it.
        warningView.setSingleLine(false)
        warningView.visibility = View.GONE
        warningView.isFocusable = true
        ageView = rootView.findViewById(R.id.suggest_richview_shield_age)
        callToActionView = rootView.findViewById(R.id.suggest_richview_install_button)
        AccessibilityUtils.markAsAccessibilityButton(callToActionView)
        ratingView = rootView.findViewById(R.id.suggest_richview_shield_rating_text)
        ratingGroup = rootView.findViewById(R.id.suggest_richview_shield_rating_group)
        // The ads label is made visible on every view this holder creates.
        rootView.findViewById<TextView>(R.id.suggest_richview_shield_ads).visibility = View.VISIBLE
        return rootView
    }

    /**
     * Called inside the builder's apply block in bindSuggest, so any feedback view it sets is part
     * of the binder before build.
     */
    fun setupAdAdditionViews(nativeAdInternal: NativeAdInternal, builder: NativeAdViewBinder.Builder) {
        if (feedbackButtonEnabled) {
            // When this asset flag is false, both feedback stubs are hidden first. The type branch
            // below then hands one of them to the builder and hides the other.
            if (!(nativeAdInternal.getAdAssets() as wt3).a.p) {
                adShieldAdditionView.visibility = View.GONE
                feedbackView.visibility = View.GONE
            }
            if ((mSuggest as AdsInZeroSuggest).nativeAd.adType == NativeAdType.APP_INSTALL) {
                builder.setFeedbackView(adShieldAdditionView.view as ImageView)
                feedbackView.visibility = View.GONE
            } else {
                builder.setFeedbackView(feedbackView.view as ImageView)
                adShieldAdditionView.visibility = View.GONE
            }
        } else {
            // Without the feedback flag, install ads put the info toggle on the shield stub and
            // other ads on the ad info stub. The unused stub is hidden.
            if ((mSuggest as AdsInZeroSuggest).nativeAd.adType == NativeAdType.APP_INSTALL) {
                adShieldAdditionView.visibility = View.VISIBLE
                (adShieldAdditionView.view as ImageView).setOnClickListener(AsmOnClick.wrapClickListener(
                    View.OnClickListener {
                        onAdInfoClicked(nativeAdInternal)
                    }
                ))
                adInfoView.visibility = View.GONE
            } else {
                adInfoView.visibility = View.VISIBLE
                (adInfoView.view as ImageView).setOnClickListener(AsmOnClick.wrapClickListener(
                    View.OnClickListener {
                        onAdInfoClicked(nativeAdInternal)
                    }
                ))
                adShieldAdditionView.visibility = View.GONE
            }
            // Tints the icon that was just shown to match the current adInfoShown state.
            updateAdInfoIconColor()
        }
    }

    fun setupStubIcon() {
        _Collections.setImageDrawableRes(iconView, R.drawable.suggest_richview_ic_navigation)
        // The stub icon takes theme color index 40 from the custom style, with Int.MIN_VALUE as
        // the default when it is missing.
        val color = ThemeAttrsRetriever.fromCustomStyle(
                rootView.context,
                mSuggestsAttrsProvider.customStyle
        ).getColor(40, Int.MIN_VALUE)
        iconView.visibility = View.VISIBLE
        iconView.drawable?.setTint(color)
    }

    fun updateAdInfoIconColor() {
        // If either cached color still holds the Int.MIN_VALUE marker, both are read from the
        // theme again.
        if (Int.MIN_VALUE == activeInfoIconColor || Int.MIN_VALUE == inactiveInfoIconColor) {
            val retriever = ThemeAttrsRetriever.fromCustomStyle(rootView.context, mSuggestsAttrsProvider.customStyle)
            activeInfoIconColor =
                retriever.getColor(23, Int.MIN_VALUE)
            inactiveInfoIconColor =
                retriever.getColor(43, Int.MIN_VALUE)
        }
        // Both info stubs get the same tint, so whichever one is visible reflects adInfoShown.
        val tintColor = if (adInfoShown) activeInfoIconColor else inactiveInfoIconColor
        (adShieldAdditionView.view as ImageView).drawable.setTint(tintColor)
        (adInfoView.view as ImageView).drawable.setTint(tintColor)
    }
}
