/*
 * Works out what a reviews block in a protect panel should show, and can preload that block's
 * content. updateVariables picks one of three results. It returns a disabled state when the
 * protect status or security level rules it out. Otherwise it uses e-commerce review data when the
 * ecom controller can supply it, and falls back to positive and negative site review counts from
 * the slide panel controller. Each result goes only to updateVariablesFunction, and observer lets
 * other code rerun it. The site-review path needs webContents to be set first, and
 * preloadProtectReviews sends its own preload request through the intent handler.
 */
package com.yandex.browser.lib.slidepanel.protect.reviews

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.slidepanel.reviews.menu.ReviewsDivVariableUtils
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.navigation.intenthandler.IntentHandlerImpl
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder
import com.yandex.browser.protect.status.ProtectStatus
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.website.reviews.SiteReviewsSlidePanelControllerImpl
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.text.DecimalFormat
import org.chromium.content_public.browser.WebContents

class SiteReviewsController(
    activity: YandexBrowserMainActivity,

    intentHandler: IntentHandlerImpl,
    val reviewsController: ExternalOptional<SiteReviewsSlidePanelControllerImpl>,
    val ecomReviewsController: Optional<EcomReviewsController>,

    val protectStatusObservable: ProtectStatusObservable,
    val securityLevelHolder: SecurityLevelHolder,
) {

    /**
     * Receives every computed ProtectReviewsState; while it is null, updateVariables still does
     * its work but delivers nothing.
     */
    var updateVariablesFunction: ((ProtectReviewsState) -> Unit)? = null

    /**
     * Read only by the site-review fallback, which returns disabledState while this is null.
     */
    var webContents: WebContents? = null

    val intentHandler: IntentHandler = intentHandler

    val resources: Resources = activity.resources

    /**
     * All flags are false, text and URL are empty, and both animation offsets are 1; every early
     * exit in updateVariables sends this value.
     */
    val disabledState = ProtectReviewsState(false, false, false, "", "", 1L, 1L)

    /**
     * A no-argument callback that reruns updateVariables, so it can be registered wherever a plain
     * change listener is expected.
     */
    val observer: () -> Unit = { updateVariables() }

    /**
     * Read through the optional on each access, so it may be null, and two reads can give
     * different results.
     */
    val controller: SiteReviewsSlidePanelControllerImpl? get() = reviewsController.optional.value

    /**
     * Runs only when the protect_reviews_preloading flag is on, webContents is non-null and the
     * controller already has reviewsData; otherwise it silently returns.
     */
    fun preloadProtectReviews(webContents: WebContents?) {
        val feature = Features.PROTECT_REDESIGN_2025
        val enabled = ConfigCore.getParam(feature, "protect_reviews_preloading", false)
        if (!enabled || webContents == null) return
        val reviewsData = controller?.reviewsData ?: return
        val contentController = controller ?: return
        val url = ConfigCore.getParam(feature, "review_flex_url", "")
        // The preload URI carries the Protect context, the configured flex URL, the request body
        // built by the controller, and a cache lifetime in seconds that defaults to 0.
        val uri = Uri.parse("browser://slidepanel/preload_flex?").buildUpon()
            .appendQueryParameter("context", ContentContext.toString(ContentContext.Protect))
            .appendQueryParameter("url", url)
            .appendQueryParameter("body", contentController.createStringBody(webContents, reviewsData))
            .appendQueryParameter("cache_ttl", ConfigCore.getParam(feature, "ttl_review_flex_sec", 0).toLong().toString())
            .build()

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intentHandler.onNewIntent(intent)
    }

    fun updateVariables() {
        // This check runs before any data is read, so a matching protect status or a security
        // level of 14 always wins over existing reviews.
        if (protectStatusObservable.mLastProtectStatus === ProtectStatus.SAFE_BROWSING || protectStatusObservable.mLastProtectStatus === ProtectStatus.MOBILE_SUBSCRIPTIONS || securityLevelHolder.mSecurityLevel == 14) {
            updateVariablesFunction?.invoke(disabledState)
            return
        }

        // The e-commerce path is tried first. It falls through to site reviews when the ecom
        // controller, the request body factory, its reviewsData or the nested reviewData is
        // missing.
        val ecomReviewsController = this.ecomReviewsController.value

        if (ecomReviewsController != null) {
            val componentProvider = ecomReviewsController.ecomComponentProvider
            val requestBodyFactory = componentProvider.get().component.internals.requestBodyFactory.value?.get()
            // Ecom data is only taken when a request body factory exists to build the body from
            // it.
            val ecomReviewsData = if (requestBodyFactory != null) ecomReviewsController.reviewsData else null

            val ecomData: String? = if (requestBodyFactory != null && ecomReviewsData != null) {
                val lastValidUrlProvider = componentProvider.get().component.internals.lastValidUrlProvider.value?.get()
                val currentUrl: String? = lastValidUrlProvider?.url?.value

                val activeHostProvider = componentProvider.get().component.internals.activeHostProvider.value?.get()
                // The host falls back to "unknown" when there is no active host provider or no
                // current host.
                val currentHost = if (activeHostProvider != null) {
                    activeHostProvider.webContentsHost.value?.host ?: "unknown"
                } else {
                    "unknown"
                }

                val gson = requestBodyFactory.gson
                // A LinkedHashMap keeps insertion order, so the serialized fields follow the order
                // written here.
                val variables = LinkedHashMap<String, Any?>()
                variables["platform"] = "android"
                variables["lang"] = requestBodyFactory.localeProvider.locale
                variables["uuid"] = requestBodyFactory.uuidProvider.uuid
                variables["source"] = "protect"
                variables["current_tab_url"] = currentUrl ?: "invalid"
                variables["theme_digest_url"] = ecomReviewsData.digestUrl
                variables["theme_vertical_url"] = ecomReviewsData.verticalUrl
                variables["title"] = ecomReviewsData.title
                variables["x_request_id"] = ecomReviewsData.reqId

                // variables without a value are reported and left out of the request body
                val body = LinkedHashMap<String, Any>()
                val missingVariables = LinkedHashSet<String>()
                val presentVariables = LinkedHashMap<String, Any>()
                // Splits the variables by nullness. For example, a null title goes into
                // missingVariables and is absent from the body, while the other keys stay.
                for ((key, value) in variables) {
                    if (value != null) {
                        presentVariables[key] = value
                        continue
                    }
                    missingVariables.add(key)
                }
                // All missing keys are reported in one error under the Reviews context.
                if (missingVariables.isNotEmpty()) {
                    requestBodyFactory.errorReporterResolver.resolve(ContentContext.Reviews)
                        .reportError("Missing variables for reviews", mapOf("variables" to missingVariables))
                }
                // The JSON ends up as a single object under the "reviews" key holding the present
                // variables.
                body["reviews"] = presentVariables
                val requestBody = gson.toJson(body)

                // Opens a flex page in the Reviews context at the configured URL with the encoded
                // host appended, cached for 60 seconds and clearing the back stack. The string
                // form becomes ecomData.
                Uri.parse("browser://slidepanel/open_flex?").buildUpon()
                    .appendQueryParameter("context", ContentContext.toString(ContentContext.Reviews))
                    .appendQueryParameter("sourceType", "protect")
                    .appendQueryParameter(
                        "url",
                        ConfigCore.getParam(Features.ECOM_REVIEWS, "flex_url", "") + "?host=" + Uri.encode(currentHost),
                    )
                    .appendQueryParameter("body", requestBody)
                    .appendQueryParameter("use_cache", "1")
                    .appendQueryParameter("cache_ttl", 60L.toString())
                    .appendQueryParameter("clear_back_stack", "1")
                    .build()
                    .toString()
            } else {
                null
            }

            if (ecomData != null) {
                // If reviewData is null here, the built ecomData is dropped and the site-review
                // path runs instead.
                val reviewData = ecomReviewsController.reviewsData?.reviewData

                if (reviewData != null) {
                    val rating: Double? = reviewData.rating
                    val formatSymbols = ReviewsDivVariableUtils.formatSymbols

                    // Three cases: no rating but a positive rating count shows no rating part, no
                    // rating and no count shows the "no ratings" text, and otherwise the rating is
                    // formatted.
                    val ratingString = if (rating == null && reviewData.ratingCount > 0) {
                        null  // don't show anything
                    } else if (rating == null) {
                        resources.getString(R.string.ecom_reviews_menu_no_ratings)
                    } else {
                        ReviewsDivVariableUtils.ratingFormat.format(rating)
                    }

                    val reviewsCount: Int = reviewData.reviewsCount

                    val reviewsCountString = if (reviewsCount == 0) {
                        resources.getString(R.string.ecom_reviews_menu_no_reviews)
                    } else {
                        val reviewsCountFormat = DecimalFormat().apply {
                            setDecimalFormatSymbols(formatSymbols)
                            this.isGroupingUsed = true
                        }

                        when {
                            // Counts of 1000 or more are shown in thousands with at most one
                            // decimal. For example, 1500 gives 1.5, which keeps one digit, while
                            // 2040 gives 2.04, whose fraction is under 0.1, so no decimals are
                            // shown and it prints "2".
                            reviewsCount >= 1000 -> {
                                val thousands = reviewsCount.toDouble() / 1000
                                val digitsRemoved = if (thousands % 1 < 0.1) 0 else 1

                                reviewsCountFormat.minimumFractionDigits = digitsRemoved
                                reviewsCountFormat.maximumFractionDigits = digitsRemoved

                                resources.getString(R.string.ecom_reviews_menu_reviews_thousands, reviewsCountFormat.format(thousands))
                            }

                            else -> {
                                // Below 1000 the count picks the plural form and is printed with
                                // no decimals.
                                reviewsCountFormat.minimumFractionDigits = 0
                                reviewsCountFormat.maximumFractionDigits = 0

                                resources.getQuantityString(
                                    R.plurals.ecom_reviews_menu_reviews_plural,
                                    reviewsCount,
                                    reviewsCountFormat.format(reviewsCount),
                                )
                            }
                        }
                    }

                    // prepare reviews text
                    val reviewsText = ratingString?.let { "$it  ·  $reviewsCountString" } ?: reviewsCountString

                    // calculate animation intervals
                    val poorRating = rating != null && rating < 3
                    // When a rating is shown and is below 3, the animation starts at 0 and dimming
                    // starts at the rating text's length (for example, "2.5" gives 3); otherwise
                    // both are 1.
                    val startAnimationAt = if (ratingString != null && poorRating) 0L else 1L
                    val startDimmingAt = if (ratingString != null && poorRating) ratingString.length.toLong() else 1L
                    // update callback
                    updateVariablesFunction?.invoke(
                        ProtectReviewsState(true, true, poorRating, reviewsText, ecomData, startAnimationAt, startDimmingAt)
                    )

                    // Returning here keeps the site-review path from overwriting the ecom state.
                    return
                }
            }
        }

        // Each missing input on this path (controller, its reviewsData, webContents) sends
        // disabledState and stops.
        val controller1 = controller ?: run {
            updateVariablesFunction?.invoke(disabledState)
            return
        }

        val reviewsData = controller1.reviewsData ?: run {
            updateVariablesFunction?.invoke(disabledState)
            return
        }
        val currentWebContents = webContents ?: run {
            updateVariablesFunction?.invoke(disabledState)
            return
        }

        val contentController = controller ?: run {
            updateVariablesFunction?.invoke(disabledState)
            return
        }

        val uri = contentController.createOpenSiteReviewActionUrl(currentWebContents, reviewsData)
        // Null counts are treated as 0.
        val positiveCount = reviewsData.positiveReviewsCount ?: 0
        val totalCount = positiveCount + (reviewsData.negativeReviewsCount ?: 0)
        // With no reviews at all the block stays enabled, shows the "no reviews" text and is never
        // marked negative.
        if (totalCount == 0) {
            val reviewsText = resources.getString(R.string.protect_reviews_description_no_reviews)
            updateVariablesFunction?.invoke(
                ProtectReviewsState(true, false, false, reviewsText, uri.toString(), 1L, 1L)
            )
            return
        }

        val reviewsCountPlural = if (totalCount == 0) {
            resources.getString(R.string.protect_reviews_plural_zero)
        } else {
            resources.getQuantityString(R.plurals.protect_reviews_plural, totalCount, totalCount)
        }

        // This is the share of positive reviews, truncated toward zero. For example, 30 positive
        // out of 40 gives 30 / 0.4 = 75.
        val percent = (positiveCount.toFloat() / (totalCount.toFloat() / 100f)).toInt()
        // With the default threshold of 0, no percentage in the range 0 to 100 counts as negative;
        // only a configured threshold can turn this on.
        val isNegative = percent < ConfigCore.getParam(Features.PROTECT_REDESIGN_2025, "negative_percent_threshold", 0)
        // The negative text shows the share of negative reviews instead; for example, with 25%
        // positive it shows 75.
        val reviewsText = resources.getString(
            if (isNegative) R.string.protect_reviews_negative_description
            else R.string.protect_reviews_description,
            reviewsCountPlural,
            " · ",
            if (isNegative) 100 - percent else percent
        )

        // Animation starts just after the three-character " · " separator; if the separator is
        // missing, indexOf returns -1 and this becomes 2. Dimming starts at the end of the text.
        val startAnimationAt = reviewsText.indexOf(" · ") + 3
        val startDimmingAt = reviewsText.length
        updateVariablesFunction?.invoke(
            ProtectReviewsState(true, false, isNegative, reviewsText, uri.toString(), startAnimationAt.toLong(), startDimmingAt.toLong())
        )
    }
}
