/*
 * Decides whether the voice reader should run for the active page, then starts it or tears it
 * down. Several sources feed it: allow/deny answers from a native site filter, the language
 * detector, readability events, the preference flag and the welcome-tab restriction. Every such
 * event calls initReaderIfEnabled, which checks all inputs again from stored fields. Switching the
 * active contents resets the reader and clears the site answers. requestVoiceableState then
 * queries the filter again, or waits for the first committed navigation when the page has no URL
 * yet; resetReader undoes what initReaderIfEnabled registered.
 */
package com.yandex.browser.tabs.alicereader

import J.N

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.config.AliceV2Feature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.onboarding.restrictions.WelcomeTabRestriction
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.readability.ReadabilityController
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher
import com.yandex.browser.tabs.readability.ReadabilityStateListener
import com.yandex.browser.tabs.userlang.LanguageDetectionProvider
import com.yandex.browser.tabs.userlang.LanguageDetectorDelegate
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.voicereader.player.VoiceReaderPlayerOverridableTextDelegate
import com.yandex.yatagan.Lazy

import java.util.HashSet
import java.util.Locale
import java.util.Objects

import javax.inject.Provider

import org.chromium.content_public.browser.LoadCommittedDetails
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.browser.WebContentsObserver
import org.chromium.url.GURL
import com.yandex.browser.tabs.`ActiveWebContents$Observer`


class AliceReaderInitHelper(
    private val mReadabilityStateDispatcher: ReadabilityStateDispatcher,
    private val mLanguageDetectionProvider: LanguageDetectionProvider,
    private val mActiveWebContents: ActiveWebContents,
    private val mAliceReaderController: AliceReaderController,
    private val mPreferenceController: AliceReaderPreferenceController,
    private val mWelcomeTabRestriction: Provider<WelcomeTabRestriction>,
    private val mVoiceableSitesFilter: Lazy<AliceReaderVoiceableSitesFilter>,
    private val mBrowserLoadingController: BrowserLoadingController,
    private val mAlwaysVoiceableFeature: AliceV2Feature,
) : TabDependenciesCreateWithNative {

    /**
     * Takes the preference value once at construction; initReaderIfEnabled reads this field on
     * each pass instead of asking the preference controller.
     */
    @JvmField var mIsReaderEnabledInPreferences = mPreferenceController.mIsEnabled
    private var mIsReadabilityAvailable = false
    /**
     * Null means the filter has not answered for the current contents yet; both answer fields
     * return to null whenever the active contents change.
     */
    private var mSiteIsAllowed: Boolean? = null
    private var mSiteIsDenied: Boolean? = null
    @JvmField var mNavigationEntryCommitedObserver: WebContentsObserver? = null
    /**
     * Parsed at most once, on the first pass that has active contents, and then kept for the
     * helper's lifetime; nothing resets it.
     */
    private var mAllowedMimeTypes: HashSet<String>? = null
    private var mAllMimeTypesAllowed = false

    init {
        // When the browser process is not ready yet, the first filter query waits for loading to
        // finish.
        if (!mBrowserLoadingController.isBrowserProcessReady) {
            mBrowserLoadingController.addLoadingListener { requestVoiceableState() }
        }
    }

    fun initReaderIfEnabled() {
        // Nothing starts until a deny answer has arrived. With the server check on, an allow
        // answer is also needed: for example, denied=false and allowed=null still returns here
        // until the allow callback fires.
        if (mSiteIsDenied == null) return
        if (mAlwaysVoiceableFeature.isAlwaysVoiceableWithServerCheck && mSiteIsAllowed == null) return
        if (mSiteIsDenied == true) return

        val delegate: LanguageDetectorDelegate? = mLanguageDetectionProvider.mDelegate
        val language = if (delegate != null) {
            // With no detector delegate the language is the empty string, so the language check
            // below fails and the reader stays off.
            N.M3ZOrJmm(delegate.mNativeLanguageDetectorDelegate, delegate) as String?
        } else ""
        // Only Russian passes, case-insensitively; a null language also fails.
        val isReaderLanguage = "ru".equals(language, ignoreCase = true)

        // Short-circuits: the content-type and readability checks run only when the language and
        // the reader feature both pass.
        val isReaderModeAppicable = isReaderLanguage && Features.ALICE_READER.isEnabled && run {
            val isForcedAlwaysVoiceable = mAlwaysVoiceableFeature.isEnabled &&
                mActiveWebContents.activeWebContents?.run {
                    if (mAllowedMimeTypes == null) {
                        // Example: the param "text/html,Application/PDF," becomes lowercase,
                        // splits into "text/html", "application/pdf" and a trailing "", drops that
                        // trailing empty item, and gives a two-entry set. A missing param gives an
                        // empty set, which matches nothing.
                        mAllowedMimeTypes = mAlwaysVoiceableFeature.let { config ->
                            if (config.isEnabled) config.getStringParam("mime_types") else null
                        }?.lowercase(Locale.getDefault())?.split(",")?.dropLastWhile { it.isEmpty() }
                            ?.toHashSet() ?: hashSetOf()
                        // A set holding "*" alone allows every type; "*" together with other
                        // entries is only matched literally.
                        mAllMimeTypesAllowed = mAllowedMimeTypes?.run {
                            size == 1 && contains("*")
                        } == true
                    }
                    // Otherwise the lowercased MIME type of the main frame's last response must be
                    // in the set. With no active contents the whole check becomes false.
                    mAllMimeTypesAllowed || run {
                        val contentType = mainFrame.lastResponseMimeType
                        mAllowedMimeTypes?.contains(contentType.lowercase(Locale.getDefault())) == true
                    }
                } == true

            (isForcedAlwaysVoiceable || mIsReadabilityAvailable ||
                mReadabilityStateDispatcher.mActiveReadabilityController?.isReadabilityModeAvailable == true) &&
                mIsReaderEnabledInPreferences && !mWelcomeTabRestriction.get().isActive
        }

        if (isReaderModeAppicable) {
            // With the server check off, every site that got this far counts as voiceable. With it
            // on, the site needs an explicit allow answer or available readability.
            val isVoiceableSite = (!mAlwaysVoiceableFeature.isAlwaysVoiceableWithServerCheck || mSiteIsAllowed == true) || (mIsReadabilityAvailable || run {
                mReadabilityStateDispatcher.mActiveReadabilityController?.isReadabilityModeAvailable == true
            })
            if (isVoiceableSite) {
                val textDelegate = mAliceReaderController.mVoiceReaderPlayerTextDelegate
                // Starts the delegate, subscribes the playback listener and refreshes state;
                // resetReader reverses each of these steps.
                mAliceReaderController.mDelegate.init()
                mAliceReaderController.mBroVoiceReaderManagerWrapper.mListeners
                    .addObserver(mAliceReaderController.mPlaybackListener)
                mAliceReaderController.updateState()
                // The tab-navigation observer is only managed when this config flag is false;
                // resetReader checks the same flag so that adding and removing stay paired.
                if (!ConfigCore.getParam(Features.OMNIBOX_REDESIGN_2024, "tune_alice_lifecycle", false)) {
                    mAliceReaderController.mTabModelObserver?.let {
                        mAliceReaderController.mTabNavigationEvents.addObserver(it, true)
                    }
                }
                if (textDelegate.isPresent) {
                    val activeWebContents = mAliceReaderController.mActiveWebContents.activeWebContents
                    // Fetches the tab controller stored as user data on the active contents, or
                    // has it attached there.
                    val tabController = activeWebContents?.let { webContents ->
                        val userData: AliceReaderTabController? = webContents.getOrSetUserData(
                            AliceReaderTabController::class.java, `AliceReaderController$Paused`.INSTANCE
                        )
                        if (userData == null) {
                            Objects.toString(webContents.visibleUrl)
                        }
                        userData
                    }
                    // Routes the player's text requests to this tab's controller; resetReader
                    // clears the requester again.
                    if (tabController != null) {
                        (textDelegate.get() as VoiceReaderPlayerOverridableTextDelegate).requester =
                            { tabController.requestText() }
                        tabController.mDelegate = Div2CardSpec(mAliceReaderController, 2)
                    }
                }
            }
        }
    }

    /**
     * Runs once native tab dependencies exist. It registers every trigger of initReaderIfEnabled
     * and resetReader, then makes the first filter query if the process is already ready.
     */
    override fun onTabDependenciesCreateWithNative() {
        mAliceReaderController.mDelegate.warmUpView()

        mActiveWebContents.addObserver(object : `ActiveWebContents$Observer` {
            // Runs before the switch. It drops the reader and any pending commit observer, and
            // clears the site answers, so initReaderIfEnabled returns early until the new page has
            // been checked.
            override fun onBeforeActiveWebContentsChanged(web: WebContents?) {
                resetReader()
                mNavigationEntryCommitedObserver?.let {
                    it.observe(null)
                    mNavigationEntryCommitedObserver = null
                }
                mSiteIsDenied = null
                mSiteIsAllowed = null
            }

            override fun onAfterActiveWebContentsChanged(web: WebContents?) {
                // When the process is not ready yet, the loading listener registered at
                // construction makes the query instead.
                if (web != null && mBrowserLoadingController.isBrowserProcessReady) {
                    requestVoiceableState()
                }
            }
        })

        mReadabilityStateDispatcher.mListeners.addObserver(object : ReadabilityStateListener {
            override fun onActiveControllerChange(readabilityController: ReadabilityController?) {
                // Does not set mIsReadabilityAvailable; initReaderIfEnabled reads the active
                // controller directly instead.
                if (readabilityController?.isReadabilityModeAvailable == true) {
                    initReaderIfEnabled()
                } else {
                    resetReader()
                }
            }

            override fun onReadabilityAnimationFinished() {}

            override fun onReadabilityInit(isAvailable: Boolean, isActive: Boolean) {
                if (isAvailable) {
                    // Stays true until resetReader clears it, for example on a tab switch.
                    mIsReadabilityAvailable = true
                    initReaderIfEnabled()
                } else {
                    resetReader()
                }
            }

            override fun onReadabilityStateChange(isActive: Boolean) {}
        })

        // A new detected language can change the outcome, so every detection result triggers a new
        // evaluation.
        mLanguageDetectionProvider.addObserver { _,_ ->
            initReaderIfEnabled()
        }

        // The controller sets mIsReaderEnabledInPreferences and starts or resets the reader.
        mPreferenceController.addObserver(ReaderPreferenceObserver(this))

        if (mBrowserLoadingController.isBrowserProcessReady) {
            requestVoiceableState()
        }
    }

    /**
     * An empty committed URL cannot be checked, so the query is put off until the first navigation
     * entry commits.
     */
    fun requestVoiceableState() {
        val activeWebContents = mActiveWebContents.activeWebContents
        if (activeWebContents != null && !activeWebContents.isDestroyed) {
            if (activeWebContents.lastCommittedUrl.spec.isEmpty()) {
                mNavigationEntryCommitedObserver =
                    NavigationEntryCommitedObserver(activeWebContents)
            } else {
                mVoiceableSitesFilter.get().run {
                    val bridge = mAliceReaderVoiceableSitesFilterBridge
                    // The callback implements both answer interfaces. Each answer is stored only
                    // if the contents are still alive and still show the URL that was asked about,
                    // so answers for a page the tab has already left are dropped.
                    N.`MrTwDz$h`(bridge.value, bridge, activeWebContents.lastCommittedUrl, object :
                        AliceReaderVoiceableSitesFilterBridge.IsAllowedSiteCallback,
                        AliceReaderVoiceableSitesFilterBridge.IsDeniedSiteCallback {
                        override fun onIsAllowed(url: GURL?, isAllowed: Boolean) {
                            if (!activeWebContents.isDestroyed && activeWebContents.lastCommittedUrl == url) {
                                mSiteIsAllowed = isAllowed
                                initReaderIfEnabled()
                            }
                        }

                        override fun onIsDenied(url: GURL?, isDenied: Boolean) {
                            if (!activeWebContents.isDestroyed && activeWebContents.lastCommittedUrl == url) {
                                mSiteIsDenied = isDenied
                                initReaderIfEnabled()
                            }
                        }
                    })
                }
                // A second query is made only when the server check is on; it supplies the allow
                // answer that initReaderIfEnabled waits for in that mode.
                if (mAlwaysVoiceableFeature.isAlwaysVoiceableWithServerCheck) {
                    mVoiceableSitesFilter.get().run {
                        val url = activeWebContents.lastCommittedUrl
                        val callback = object :
                            AliceReaderVoiceableSitesFilterBridge.IsAllowedSiteCallback,
                            AliceReaderVoiceableSitesFilterBridge.IsDeniedSiteCallback {
                            override fun onIsAllowed(url: GURL?, isAllowed: Boolean) {
                                if (!activeWebContents.isDestroyed && activeWebContents.lastCommittedUrl == url) {
                                    mSiteIsAllowed = isAllowed
                                    initReaderIfEnabled()
                                }
                            }

                            override fun onIsDenied(url: GURL?, isDenied: Boolean) {
                                if (!activeWebContents.isDestroyed && activeWebContents.lastCommittedUrl == url) {
                                    mSiteIsDenied = isDenied
                                    initReaderIfEnabled()
                                }
                            }
                        }
                        if (Features.ALWAYS_VOICEABLE.isAlwaysVoiceableWithServerCheck) {
                            val bridge = mAliceReaderVoiceableSitesFilterBridge
                            N.Mg5td3rk(bridge.value, bridge, url, callback)
                        } else {
                            // Without the server check the site counts as allowed.
                            callback.onIsAllowed(url, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves the site answers in place, so a later readability or language event can restart the
     * reader without a new filter query.
     */
    fun resetReader() {
        mIsReadabilityAvailable = false
        mAliceReaderController.mState = mAliceReaderController.mDisabled
        mAliceReaderController.mDisabled.updateState()
        mAliceReaderController.mDelegate.reset()
        mAliceReaderController.mBroVoiceReaderManagerWrapper.mListeners
            .removeObserver(mAliceReaderController.mPlaybackListener)
        if (!ConfigCore.getParam(Features.OMNIBOX_REDESIGN_2024, "tune_alice_lifecycle", false)) {
            mAliceReaderController.mTabModelObserver?.let {
                mAliceReaderController.mTabNavigationEvents.removeObserver(it)
            }
        }
        mAliceReaderController.mVoiceReaderPlayerTextDelegate.value?.let {
            (it as VoiceReaderPlayerOverridableTextDelegate).requester = null
        }
    }

    /**
     * One-shot observer that asks for the voiceable state once the first navigation entry commits.
     */
    private inner class NavigationEntryCommitedObserver(webContents: WebContents) :
        WebContentsObserver(webContents) {
        override fun navigationEntryCommitted(details: LoadCommittedDetails?) {
            // After the commit the last committed URL is known, so the filter query can run; the
            // observer then detaches itself.
            requestVoiceableState()
            mNavigationEntryCommitedObserver = null
            observe(null)
        }
    }
}
