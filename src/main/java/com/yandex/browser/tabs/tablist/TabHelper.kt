/*
 * Wraps one browser tab as a tab-list item and keeps its id, group, folder, title, host, URL and
 * thumbnail for the list. The init block reads all of these from the tab and stores itself as user
 * data on it. Outside incognito groups it also builds an InstallManager, wired to a
 * DashboardUpdateListener, and subscribes it to URL updates. Title and host are DelayedValues
 * whose callback is notifyItemDataChanged, which forwards to the TabList in mDataObserver. detach
 * undoes the user data, the subscription and the Chromium observer, and only the first call does
 * anything.
 */
package com.yandex.browser.tabs.tablist

import J.N
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.impl.folder.TabWithFolder
import com.yandex.browser.lib.tab.model.TabModel
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.model.TabThumbnailProvider
import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.yatagan.Lazy
import java.util.UUID
import ru.yandex.searchlib.InstallManager
import com.yandex.browser.tablist.model.`TabListItem$SearchKey`


/**
 * Constructor arguments are plain parameters. The init block copies the ones it keeps into private
 * fields of the same names, and passes mNotificationPreferences and mClidManager only to the
 * InstallManager.
 */
class TabHelper(
    mBaseTab: BaseTabController,
    mNotificationPreferences: DashboardInfoUpdateProviderOld,
    mThumbnails: TabThumbnailProviderFactory,
    mClidManager: TabColorRequestHelper,
    mControlsHolder: Lazy<Any>,
    holder: ActiveTabHolder,
    mTabModel: TabModelAdapter,
) {
    /**
     * Init calls onUrlUpdated and then subscribeToUrlUpdates. detach calls
     * unsubscribeToUrlUpdates.
     */
    interface DashboardServiceHelper {
        fun onUrlUpdated()
        fun subscribeToUrlUpdates()
        fun unsubscribeToUrlUpdates()
    }

    @JvmField val mId: UUID
    /**
     * Always stored trimmed. Because it starts empty, the first setUrl with any non-blank value
     * counts as a change.
     */
    @JvmField var mUrl: String = ""
    private var mOfflineStatus: Int = 0
    @JvmField var mColor: Int = Color.WHITE
    @JvmField var mGroupId: TabGroupId
    @JvmField var mFolderId: UUID?
    @JvmField var mSearchKey: `TabListItem$SearchKey`? = null
    /**
     * Starts empty, so the first setTitle goes through setImmediately and later ones through set.
     */
    private val mTitle = DelayedValue("", 500L, ::notifyItemDataChanged)
    private val mHost = DelayedValue("", 500L, ::notifyItemDataChanged)
    private var mDescription: String = ""
    @JvmField var mIsActive: Boolean = false

    /**
     * Fixed at construction. It is true only for a TabWithFolder whose group is neither the
     * incognito nor the standalone group.
     */
    @JvmField val mSupportsFolder: Boolean
    private val mBaseTab: BaseTabController
    @JvmField var mThumbnailProvider: TabThumbnailProvider = TabThumbnailProvider.NULL_INSTANCE
    private val mThumbnails: TabThumbnailProviderFactory
    private val mTabModel: TabModel
    private val mDashboardServiceHelper: DashboardServiceHelper
    private val mControlsHolder: Lazy<*>
    private val mChromiumTabObserver: ChromiumTabObserver?

    var mDataObserver: TabList? = null
    /**
     * Set by the first detach call so that repeated calls do nothing.
     */
    @JvmField var mIsDetached = false

    @JvmField val mUrlType: UrlSourceType

    private companion object {
        /**
         * No-op helper for incognito groups, so init and detach can call it without a null check.
         */
        val EMPTY_DASHBOARD_SERVICE_HELPER = object : DashboardServiceHelper {
            override fun onUrlUpdated() = Unit
            override fun subscribeToUrlUpdates() = Unit
            override fun unsubscribeToUrlUpdates() = Unit
        }
    }

    init {
        val chromiumTab = mBaseTab.getChromiumTab()
        mId = mBaseTab.mPersistentTabInfo.id
        mGroupId = mBaseTab.getGroupId()
        mFolderId = mBaseTab.getFolderId()
        mSupportsFolder = mBaseTab is TabWithFolder && mBaseTab.getGroupId().let {
            it != IncognitoTabGroupId.INSTANCE && it != StandaloneTabGroupId.INSTANCE
        }
        this.mBaseTab = mBaseTab
        // Compared with the active tab once, at construction. Nothing in this class updates it
        // afterwards.
        mIsActive = mBaseTab == holder.value

        this.mThumbnails = mThumbnails
        this.mTabModel = mTabModel

        this.mDashboardServiceHelper = if (mGroupId.isIncognito) {
            EMPTY_DASHBOARD_SERVICE_HELPER
        } else InstallManager().also { manager ->
            manager.mSplashLauncher = this
            manager.mNotificationPreferences = mNotificationPreferences
            manager.mClidManager = mClidManager
            manager.mAppContext = DashboardUpdateListener(manager, 0)
        }

        this.mControlsHolder = mControlsHolder

        // Only tabs that have a Chromium tab and are not BaseAndroidViewsTabController get a
        // Chromium observer. Every other tab takes its data from the base tab's title object.
        if (chromiumTab != null && mBaseTab !is BaseAndroidViewsTabController) {
            mChromiumTabObserver = ChromiumTabObserver(this, chromiumTab)
            // Turbo apps use the base tab's URL and topTabText as the title, and title.text as the
            // description.
            if (mBaseTab.isTurboApp) {
                setUrl(mBaseTab.url)
                setTitle(mBaseTab.title.topTabText)
                mDescription = mBaseTab.title.text
                notifyItemDataChanged()
            } else {
                // Prefer the title from the web contents when available.
                setTitle(chromiumTab.webContents?.let { N.McdNEDy5(it) as String? } ?: chromiumTab.title)
                setUrl(chromiumTab.url.spec)
            }
        } else {
            mChromiumTabObserver = null
            val title = mBaseTab.title
            setTitle(title.text)
            setUrl(title.url)
            mDescription = title.description
            notifyItemDataChanged()
        }

        // A tab without a Chromium tab is always GENERAL_URL, even if its group is incognito.
        this.mUrlType = if (chromiumTab != null && chromiumTab.mInvariantInfo.isIncognito) {
            UrlSourceType.INCOGNITO_URL
        } else UrlSourceType.GENERAL_URL
        // Runs after setUrl, so a non-empty override replaces the host taken from the URL. A null
        // or empty override keeps that host.
        val hostForUserData = mBaseTab.getOverrideHostForUrl(mUrl)
        if (!TextUtils.isEmpty(hostForUserData)) {
            mHost.setImmediately(hostForUserData)
        }
        // Called only after mUrl and any host override are final.
        mDashboardServiceHelper.onUrlUpdated()

        val titleForUserData = mBaseTab.getOverrideTitleForUrl(mUrl)
        if (!TextUtils.isEmpty(titleForUserData)) {
            mTitle.setImmediately(titleForUserData)
        }

        val thumbnailId = mBaseTab.thumbnailId

        // A new provider object always differs from the initial NULL_INSTANCE, so it is stored and
        // the list is notified.
        val thumbnailProvider = `TabThumbnailProviderFactory$TabThumbnailProviderImpl`(mThumbnails, thumbnailId)
        if (mThumbnailProvider !== thumbnailProvider) {
            mThumbnailProvider = thumbnailProvider
            notifyItemDataChanged()
        }

        // Keyed by the TabHelper class. detach removes the same key.
        mBaseTab.storeUserData(TabHelper::class.java, this)

        // Subscribes last, once every field it might read is set.
        mDashboardServiceHelper.subscribeToUrlUpdates()
    }

    fun detach() {
        if (!mIsDetached) {
            mIsDetached = true
            mDashboardServiceHelper.unsubscribeToUrlUpdates()
            mBaseTab.mUserDataMap.remove(TabHelper::class.java)
            // Null when the tab had no Chromium tab or was a BaseAndroidViewsTabController.
            mChromiumTabObserver?.destroy()
        }
    }

    fun notifyItemDataChanged() {
        // Does nothing while mDataObserver is null, which is its starting value.
        mDataObserver?.notifyTabChanged(this)
    }

    fun setTitle(newTitle: String?) {
        val title = mTitle
        // The first non-empty title is shown at once. A later change, for example "News" to "News
        // - Home", goes through set.
        if (title.value.isEmpty()) {
            title.setImmediately(newTitle)
        } else title.set(newTitle)
    }

    fun setUrl(newUrl: String?) {
        val previousUrl = mUrl
        val tmpUrl = newUrl.orEmpty().trim()
        // null and blank input both become "". An unchanged URL returns here, without notifying
        // and without recomputing the host.
        if (tmpUrl == previousUrl) return
        mUrl = tmpUrl
        notifyItemDataChanged()
        // The raw host is taken from the value N.MIzEotfq returns for mUrl. A null result becomes
        // "".
        val rawHost = UrlUtils.getRawHostForUriForUI(N.MIzEotfq(mUrl) as String?).orEmpty().trim()
        // Data URIs have no host, so the url itself is shown.
        var host = mUrl
        if (!UrlUtils.isDataUri(Uri.parse(mUrl))) {
            host = UrlUtils.trimWwwFromHostForUi(rawHost)
        }
        val mutableHost = mHost
        // Same first-value rule as setTitle: an empty host is filled at once, and later hosts go
        // through set.
        if (mutableHost.value.isEmpty()) {
            mutableHost.setImmediately(host)
        } else mutableHost.set(host)
    }

    val title: String?
        get() = mTitle.value

    /** The title as the tab list shows it: the page title, or the page's host while it has none. */
    fun getVisibleTitle(): String {
        val title = title
        return if (title.isNullOrEmpty()) mHost.value else title
    }

    /**
     * Scans every tab on each call and returns true when no TabController in the model equals this
     * tab.
     */
    fun isRemovedFromTabList() = mTabModel.allTabs().filterIsInstance<TabController>().none { it == mBaseTab }

    /**
     * Shows only the id, group and URL, not the title or host.
     */
    override fun toString(): String {
        return "TabListItem{" +
                "mId=" + mId +
                ", mGroupId=" + mGroupId +
                ", mUrl='" + mUrl + '\''.toString() +
                '}'.toString()
    }
}
