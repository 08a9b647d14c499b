/*
 * Binds one saved-password row: on each bind it builds a listener that resolves and draws a
 * thumbnail for the form's display authority, runs it once, and makes the copy button send the
 * form to the action handler. The listener finds or creates DashboardThumbnailData in the holder's
 * soft-reference map, asks the dashboard service for logos, favicons, titles and colors of the
 * page url, then writes either a logo or a favicon into that data. Next it records itself in the
 * holder's update-listener map keyed by the same uri, and sets a cached PasswordThumbnailDrawable
 * as the thumbnail background. A second closure, built in the same bind, removes that registration
 * and runs on unbind. Data, drawables and listener entries are all held in mThumbnailHolder, so
 * rows showing the same authority share them.
 */
package com.yandex.browser.passman.passwordlist.personaldata

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.galraro.cookies.shouldTextBeLight
import com.evraro.cookies.decodeIDN
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.books.tts.PlayerSpeedEnumUnboxingLocalUtility
import com.yandex.browser.config.Features
import com.yandex.browser.dashboard.DashboardItemBehaviour
import com.yandex.browser.dashboard.DashboardThumbnailData
import com.yandex.browser.dashboard.dashboardservice.DashboardInfo.Logo
import com.yandex.browser.dashboard.dashboardservice.DashboardUrlUpdateListener
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.dashboard.defaults.EmbeddedDefaultsProvider
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.inside.view.DashboardInfoRequestBundle
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.PasswordStorageProvider
import com.yandex.browser.passman.passwordlist.PasswordItemViewHolder
import com.yandex.browser.passman.passwordlist.PasswordsListActionHandler
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.yazeka.R
import java.lang.ref.Reference
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.util.HashMap

/**
 * thumbnailsCache only goes to the superclass, and configuration is read only once, in init, to
 * show or hide the copy button; neither is kept here.
 */
class PersonalDataPasswordItemViewHolder(
    view: View,
    private val actionHandler: PasswordsListActionHandler,
    passwordStorageProvider: PasswordStorageProvider,
    internal val mThumbnailHolder: PersonalDataPasswordThumbnailHolder,
    configuration: PasswordsListControlsConfiguration,
    thumbnailsCache: HashMap<Uri, Reference<PasswordThumbnailDrawable>>
) : PasswordItemViewHolder(
    view,
    actionHandler,
    passwordStorageProvider,
    thumbnailsCache
) {

    /**
     * Its click listener is replaced on every bind so a click always copies the form bound last.
     */
    private val mCopyButton = ViewUtils.findViewById(R.id.bro_password_copy, view)
    private val mThumbnail = ViewUtils.findViewById(R.id.bro_password_thumbnail, view)
    /**
     * Starts as a no-op, so calling it before the first bind changes nothing. Each bind replaces
     * it, and the same instance is added to and later removed from the shared listener set, so
     * removal relies on it still being the one from that bind.
     */
    internal var mAssignThumbnail: DashboardUrlUpdateListener = object : DashboardUrlUpdateListener {
        override fun onDataChanged() {}
    }

    /**
     * Does nothing until the first bind; after that it undoes the registration made by the latest
     * bind.
     */
    internal var mUnbindItem: Runnable = Runnable { }

    override fun bindItem(form: PasswordForm) {
        super.bindItem(form)

        // This uri is the key for both the data map and the update-listener map, and both closures
        // capture it, so unbind removes exactly the entry that bind used.
        val thumbnailUrl = Uri.parse(form.authorityForDisplay)
        mAssignThumbnail = object : DashboardUrlUpdateListener {
            override fun onDataChanged() {
                val elementsManager = mThumbnailHolder.mElementsManager
                val drawables = mThumbnailHolder.mDrawables
                val updateListeners = mThumbnailHolder.mUpdateListeners
                val dataMap = elementsManager.mWeakDataMap
                val corporatePoliciesApiFacade = elementsManager.mCorporatePoliciesApiFacade
                val context = elementsManager.mContext

                // The map stores soft references, so a collected entry gives null from get() and
                // counts as a miss just like a missing key.
                var thumbnailData = dataMap[thumbnailUrl]?.get()
                val resources = context.resources

                // On a miss a placeholder is built with dark text on the default thumbnail color
                // and stored, so later rows with the same authority reuse it instead of
                // rebuilding.
                if (thumbnailData == null) {
                    val domainUri =
                        Uri.parse(decodeIDN(thumbnailUrl.toString()))
                    val domainUrl = domainUri.toString()
                    val defaultUrls =
                        (elementsManager.mEmbeddedDefaultsProviderLazy.get() as EmbeddedDefaultsProvider).defaultUrls
                    for (defaultUrl in defaultUrls) {
                        if (defaultUrl == domainUrl) break
                    }
                    val behaviour = DashboardItemBehaviour.DEFAULT

                    thumbnailData = DashboardThumbnailData(thumbnailUrl).apply {
                        textColor = resources.getColor(
                            R.color.bro_dashboard_thumb_font_color_dark
                        )
                        mainColor =
                            resources.getColor(R.color.bro_dashboard_thumb_default_color)
                    }

                    dataMap[thumbnailUrl] = SoftReference(thumbnailData)
                }

                // Both settings are read once per call and steer both which fields are requested
                // and which branch later builds the thumbnail.
                val favIconOnlyEnabled = elementsManager.mIsFaviconOnlyEnabled
                val ntpCenterOmniboxSetting = elementsManager.mNtpCenterOmniboxSetting

                val lastSeenUrl = thumbnailData.pageUrlString

                // An unparsable page url leaves the thumbnail data as it is.
                val dashboardUrl: DashboardUrl? = try {
                    DashboardUrl.createForUrl(lastSeenUrl)
                } catch (e: MalformedURLException) {
                    null
                }

                // With no parseable url the whole dashboard request is skipped; the code below
                // still registers listeners and draws whatever the data already holds.
                if (dashboardUrl != null) {
                    val unifiedUrl = dashboardUrl.mUnifiedUrl
                    // Every request asks for the url's background color, favicon color, favicon
                    // and all three title variants; the logo fields and the favicon-only extras
                    // are added below according to the flags.
                    val infoRequest =
                        DashboardInfoRequestBundle.create().builder as SplitInstallReporter
                    infoRequest.addUrl(dashboardUrl, UrlSourceType.GENERAL_URL)
                    infoRequest.addBgColor()
                    infoRequest.addFavIconColor()
                    infoRequest.addFavIcon()
                    infoRequest.addTitle()
                    infoRequest.addTitleMobile()
                    infoRequest.addTitleForFavicon()

                    // A present ntpCenterOmniboxSetting ends this call by throwing the value built
                    // by unexpectedValue; the same check repeats before the logo choice and in the
                    // favicon branch.
                    if (ntpCenterOmniboxSetting.isPresent()) {
                        throw PlayerSpeedEnumUnboxingLocalUtility.unexpectedValue(ntpCenterOmniboxSetting)
                    }

                    // The flag picks which logos are requested, and the same flag later picks the
                    // branch that reads them, so request and use stay in step: off asks for main,
                    // sub and clean logos, on asks for the square logo and apple touch icon.
                    val feature = Features.DASHBOARD_WITH_SQUARE_ICONS
                    if (!feature.isEnabled()) {
                        infoRequest.addMainLogo()
                        infoRequest.addSubLogo()
                        infoRequest.addCleanLogo()
                    } else {
                        infoRequest.addSquareLogo()
                        infoRequest.addAppleTouchIcon()
                    }

                    // Favicon-only mode adds the favicon logo, its colors and host favicon data,
                    // which the favicon-only branches below read from the host map.
                    if (favIconOnlyEnabled) {
                        infoRequest.addFaviconLogo()
                        infoRequest.addCharBgColor()
                        infoRequest.addFaviconBgColor()
                        infoRequest.addHostFavicon()
                        infoRequest.addHostFaviconBgColor()
                    }

                    // The current mAssignThumbnail goes along with the built request, so the
                    // service holds the listener of the latest bind.
                    val dashboardInfo =
                        elementsManager.mDashboardService.getDashboardInfo(
                            infoRequest.build(),
                            mAssignThumbnail
                        )
                    val bundle = dashboardInfo.mDashboardInfoBundle
                    val urlDataMap = bundle.unifiedUrlData
                    val hostDataMap = bundle.unifiedHostData

                    // Both target fields are copied on every call and become null when the bundle
                    // has no target for this url, which later drives the sub-logo path check.
                    thumbnailData.targetUrl = bundle
                        .getTargetUrl(unifiedUrl)?.asString
                    thumbnailData.targetHostName = bundle
                        .getTargetUrl(unifiedUrl)?.unifiedHost?.host

                    if (favIconOnlyEnabled) {
                        hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]

                        val favIconOfVisitedPage =
                            urlDataMap[bundle.getTargetUrl(unifiedUrl) ?: unifiedUrl]?._favIcon

                        if (dashboardInfo.getBestBitmap(dashboardUrl) === favIconOfVisitedPage) {
                            urlDataMap[bundle.getTargetUrl(unifiedUrl) ?: unifiedUrl]
                        } else {
                            hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]
                        }
                    }

                    if (ntpCenterOmniboxSetting.isPresent()) {
                        throw PlayerSpeedEnumUnboxingLocalUtility.unexpectedValue(ntpCenterOmniboxSetting)
                    }

                    // Exactly one of three branches sets logo: favicon logo, main/sub/clean logos,
                    // or square logo. A null logo sends the code to the favicon path further down.
                    val logo: Logo?
                    if (!feature.isEnabled()) {
                        // A favicon logo is used only when a bitmap exists and the background
                        // color is non-null and non-zero; its title falls back from the favicon
                        // title to the mobile title to the plain title.
                        if (favIconOnlyEnabled) {
                            val host = dashboardInfo.resolveHost(dashboardUrl)
                            val faviconLogo = hostDataMap[host]?._faviconLogo
                            if (faviconLogo != null) {
                                unifiedUrl.originUrl
                                bundle.getBgColor(host)
                            }
                            val faviconTitle =
                                hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._titleForFavicon
                                    ?: hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._titleMobile
                                    ?: hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._title
                            val bgColor = dashboardInfo.getBgColorOrDefault(dashboardUrl)
                            logo = if (faviconLogo != null && bgColor != null && bgColor != 0) {
                                Logo(bgColor, faviconTitle, faviconLogo)
                            } else null
                        } else {
                            val host = dashboardInfo.resolveHost(dashboardUrl)
                            val mainLogo = hostDataMap[host]?._mainLogo
                            if (mainLogo != null) {
                                unifiedUrl.originUrl
                                bundle.getBgColor(host)
                            }

                            val subLogoHost = dashboardInfo.resolveHost(dashboardUrl)
                            // A missing sub logo is replaced by the main logo, so a host with only
                            // a main logo can still take the sub-logo slot for pages below the
                            // root.
                            var subLogo = hostDataMap[subLogoHost]?._subLogo
                            if (subLogo != null) {
                                bundle.getBgColor(subLogoHost)
                            } else {
                                subLogo = hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._mainLogo
                            }

                            val cleanLogoHost = dashboardInfo.resolveHost(dashboardUrl)
                            val cleanLogo = hostDataMap[cleanLogoHost]?._cleanLogo
                            if (cleanLogo != null) {
                                bundle.getBgColor(cleanLogoHost)
                            }

                            val title = hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._title
                            val bgColor = dashboardInfo.getBgColorOrDefault(dashboardUrl)
                            // With no logo at all, or a null or zero background color, the else
                            // branch keeps whatever logo bitmap the data already holds.
                            val noLogos = mainLogo == null && subLogo == null && cleanLogo == null

                            if (!noLogos && bgColor != null && bgColor != 0) {
                                // The sub logo is only shown for pages below the site root.
                                var pathNotEmpty = false
                                if (subLogo != null) {
                                    val targetUrl = thumbnailData.targetUrl
                                    // The target url gets an http prefix before parsing because a
                                    // schemeless string parsed by Uri has no host and its whole
                                    // text would read as the path; without a target, the page url
                                    // of the data is checked instead.
                                    pathNotEmpty = if (targetUrl != null) {
                                        UrlUtils.pathNotEmpty(
                                            Uri.parse(
                                                decodeIDN(
                                                    Uri.parse(
                                                        UrlUtils.addHttpOrHttpsPrefix(targetUrl, "http://")
                                                    ).toString()
                                                )
                                            )
                                        )
                                    } else {
                                        UrlUtils.pathNotEmpty(thumbnailData.pageUrl)
                                    }
                                }

                                // Priority: sub logo only when a path is present, then the clean
                                // logo when a title exists, then the main logo, then the logo
                                // bitmap already in the data with its stored color and title; if
                                // none applies, logo stays null.
                                logo = if (subLogo != null && pathNotEmpty) {
                                    Logo(bgColor, null, subLogo)
                                } else if (title != null && cleanLogo != null) {
                                    Logo(bgColor, title, cleanLogo)
                                } else if (mainLogo != null) {
                                    Logo(bgColor, null, mainLogo)
                                } else {
                                    thumbnailData.logoBitmap?.let {
                                        Logo(thumbnailData.mainColor, thumbnailData.logoTitle, it)
                                    }
                                }
                            } else {
                                // Reusing the cached bitmap keeps a logo found by an earlier call
                                // when this response lacks logos or a usable color.
                                logo = thumbnailData.logoBitmap?.let {
                                    Logo(thumbnailData.mainColor, thumbnailData.logoTitle, it)
                                }
                            }
                        }
                    } else {
                        // Square logos are built with background color 0 and a title falling back
                        // from the mobile title to the plain title.
                        val squareLogo = hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._squareLogo
                        val squareLogoTitle = hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]
                            ?._titleMobile
                            ?: hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]
                                ?._title
                        logo =
                            if (squareLogo != null) {
                                Logo(0, squareLogoTitle, squareLogo)
                            } else null
                        // Without a square logo only the title is stored, so the favicon path
                        // below draws the icon with that text.
                        if (logo == null) {
                            val logoTitle =
                                hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._titleMobile
                                    ?: (hostDataMap[dashboardInfo.resolveHost(
                                        dashboardUrl
                                    )]?._title)
                            if (logoTitle != null) {
                                thumbnailData.logoTitle = logoTitle
                            }
                        }
                    }

                    // A logo clears the favicon so the drawable shows only the logo, with text
                    // color picked from the logo's background unless favicon-only mode keeps the
                    // text color already set.
                    if (logo != null) {
                        val bitmap = logo.logo
                        val title = logo.title
                        val bgColor = logo.bgColor

                        thumbnailData.mainColor = bgColor
                        thumbnailData.logoTitle = title

                        if (!favIconOnlyEnabled) {
                            // shouldTextBeLight decides from the background color whether the
                            // light or the dark font color is readable on it.
                            val textColor =
                                if (shouldTextBeLight(bgColor))
                                    R.color.bro_dashboard_thumb_font_color_light
                                else
                                    R.color.bro_dashboard_thumb_font_color_dark
                            val color =
                                resources.getColor(textColor)
                            thumbnailData.textColor = color
                        }

                        thumbnailData.favIconBitmap = null
                        thumbnailData.logoBitmap = bitmap
                        thumbnailData.logoTitle = title
                        // invalidate runs after all fields are written so the thumbnail redraws
                        // once from the final values.
                        thumbnailData.invalidate()
                    } else {
                        val bestBitmap = dashboardInfo.getBestBitmap(dashboardUrl)
                        val appleTouchIcon =
                            hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._appleTouchIcon
                        val iconColor =
                            dashboardInfo.getFavIconColorOrDefault(dashboardUrl)
                        // A found apple touch icon marks the favicon as not default even if the
                        // bitmap steps below do not replace it.
                        if (appleTouchIcon != null) {
                            thumbnailData.isDefaultFavIcon = false
                        }
                        if (ntpCenterOmniboxSetting.isPresent()) {
                            throw PlayerSpeedEnumUnboxingLocalUtility.unexpectedValue(ntpCenterOmniboxSetting)
                        }
                        // A fetched bitmap always wins. With no bitmap, the default favicon is
                        // used and flagged only when both the square-icon flag and favicon-only
                        // mode are off; otherwise the favicon already in the data is left as it
                        // is.
                        if (bestBitmap != null) {
                            thumbnailData.logoBitmap = null
                            thumbnailData.favIconBitmap = bestBitmap
                            thumbnailData.isDefaultFavIcon = false
                        } else if (!feature.isEnabled() && !favIconOnlyEnabled) {
                            val bestBitmapDefaultFallback =
                                dashboardInfo.getBestBitmap(dashboardUrl)
                                    ?: dashboardInfo.mDefaultFavicon.get() as Bitmap
                            thumbnailData.logoBitmap = null
                            thumbnailData.favIconBitmap = bestBitmapDefaultFallback
                            thumbnailData.isDefaultFavIcon = true
                        }

                        // In favicon-only mode the title follows the same fallback as the favicon
                        // logo, and a null result leaves the old title in place.
                        if (favIconOnlyEnabled) {
                            val titleMobileAlt =
                                hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._titleForFavicon
                                    ?: hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._titleMobile
                                    ?: hostDataMap[dashboardInfo.resolveHost(dashboardUrl)]?._title
                            titleMobileAlt?.let {
                                thumbnailData.logoTitle = titleMobileAlt
                            }
                        }

                        // A present corporatePoliciesApiFacade ends the call with the value built
                        // by unexpectedValue, here and again before the text color is set.
                        if (corporatePoliciesApiFacade.isPresent()) {
                            throw PlayerSpeedEnumUnboxingLocalUtility.unexpectedValue(corporatePoliciesApiFacade)
                        }

                        // Favicon-only mode prefers the background color and falls back to the
                        // favicon color when it is null; otherwise the favicon color is used
                        // directly.
                        thumbnailData.mainColor =
                            (if (favIconOnlyEnabled) dashboardInfo.getBgColorOrDefault(
                                dashboardUrl
                            ) else null) ?: iconColor

                        if (!favIconOnlyEnabled) {
                            if (corporatePoliciesApiFacade.isPresent()) {
                                throw PlayerSpeedEnumUnboxingLocalUtility.unexpectedValue(corporatePoliciesApiFacade)
                            }
                            // Text color is chosen against the favicon color, the same color
                            // stored as mainColor when favicon-only mode is off.
                            val textColorDepth =
                                if (shouldTextBeLight(iconColor))
                                    R.color.bro_dashboard_thumb_font_color_light
                                else
                                    R.color.bro_dashboard_thumb_font_color_dark
                            thumbnailData.textColor = resources.getColor(textColorDepth)
                        }

                        thumbnailData.invalidate()
                    }
                }

                // Each thumbnail uri has one shared UpdateListeners entry for all rows showing it;
                // the subscription moves only when the data's dashboard url differs from the one
                // recorded, so an unchanged url is not subscribed twice.
                val dashboardUrlFromData = thumbnailData.dashboardUrl
                if (dashboardUrlFromData != null) {
                    val updateListeners2 = updateListeners[thumbnailUrl]
                    if (updateListeners2 == null) {
                        updateListeners[thumbnailUrl] = `PersonalDataPasswordThumbnailHolder$UpdateListeners`(
                            mThumbnailHolder.mDashboardInfoUpdateProvider,
                            dashboardUrlFromData,
                            mAssignThumbnail
                        )
                    } else {
                        val dashboardInfoUpdateProvider =
                            updateListeners2.mDashboardInfoUpdateProvider
                        // The old url is unsubscribed before the new one is subscribed, so the
                        // entry never stays subscribed to both.
                        if (updateListeners2.mUrl != dashboardUrlFromData) {
                            dashboardInfoUpdateProvider
                                .unsubscribe(
                                    updateListeners2.mUrl,
                                    updateListeners2,
                                )

                            updateListeners2.mUrl = dashboardUrlFromData
                            dashboardInfoUpdateProvider
                                .subscribe(dashboardUrlFromData, updateListeners2)
                        }
                        // Adding this bind's listener to the shared entry is what the unbind
                        // closure later removes.
                        updateListeners2.mUrlListeners.add(mAssignThumbnail)
                    }
                }

                // Drawables are keyed by the data object, so rows sharing one thumbnail data share
                // one drawable and a new drawable is configured only once.
                var thumbnailDrawable = drawables[thumbnailData]
                if (thumbnailDrawable == null) {
                    val drawableFactory = mThumbnailHolder.mPasswordThumbnailDrawableFactory
                    // The factory's field is cast to PassmanBaseActivity and used as the
                    // drawable's context and resource source; any other type makes the cast throw
                    // ClassCastException.
                    val activity = drawableFactory.httpUrlConnectionTweaker as PassmanBaseActivity
                    thumbnailDrawable = PasswordThumbnailDrawable(activity, thumbnailData)
                    val drawableResources = activity.resources
                    // Density, maximum favicon size, text size and corner radii all come from the
                    // activity's resources, so the drawable matches that screen.
                    val densityDpi = drawableResources.displayMetrics.densityDpi
                    val textSize =
                        drawableResources.getDimension(R.dimen.bro_personal_data_password_thumb_text_size)
                    val borderRadius =
                        drawableResources.getDimension(R.dimen.bro_personal_data_password_thumb_border_radius)
                    thumbnailDrawable.mMaxFavIconSize =
                        activity.resources.getDimensionPixelSize(R.dimen.bro_web_max_fav_icon_size)
                    thumbnailDrawable.mScreenDensity = densityDpi
                    thumbnailDrawable.mNeedsUpdate = true
                    thumbnailDrawable.invalidateSelf()
                    thumbnailDrawable.mPaintHost.textSize = textSize
                    thumbnailDrawable.invalidateSelf()
                    thumbnailDrawable.mXRadius = borderRadius
                    thumbnailDrawable.mYRadius = borderRadius
                    thumbnailDrawable.invalidateSelf()
                    thumbnailDrawable.invalidateSelf()
                    drawables[thumbnailData] = thumbnailDrawable
                }

                // The background is set on every call, so a later data change repaints this row
                // even when the drawable came from the cache.
                mThumbnail.background = thumbnailDrawable
            }
        }
        // Removes this bind's listener; when no listeners are left, it unsubscribes the shared
        // entry and drops it from the map so the next bind for the uri starts a fresh entry.
        mUnbindItem = Runnable {
            val listeners = mThumbnailHolder.mUpdateListeners[thumbnailUrl]
            if (listeners != null) {
                listeners.mUrlListeners.remove(mAssignThumbnail)
                if (listeners.mUrlListeners.isEmpty()) {
                    listeners.mDashboardInfoUpdateProvider.unsubscribe(listeners.mUrl, listeners)
                    mThumbnailHolder.mUpdateListeners.remove(thumbnailUrl)
                }
            }
        }
        // Running the listener once right away draws a thumbnail at bind time from cached or
        // placeholder data plus the current dashboard response.
        mAssignThumbnail.onDataChanged()
        mCopyButton.setOnClickListener { actionHandler.onCopyElement(form) }
    }

    /**
     * Undoes the listener registration of the last bind; before any bind this runs the initial
     * no-op.
     */
    override fun unbindItem() {
        mUnbindItem.run()
    }

    /**
     * Visibility is fixed once at construction; binds never change it.
     */
    init {
        mCopyButton.visibility =
            if (configuration.copyButtonEnabled()) View.VISIBLE else View.GONE
    }
}
