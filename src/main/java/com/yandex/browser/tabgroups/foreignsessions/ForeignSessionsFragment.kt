/*
 * Shows the open tabs of the user's other synced devices in an expandable list, one group per
 * session with its tabs as children, and reports usage events. onShow subscribes this fragment to
 * the data controller and calls update, and onHide unsubscribes it. update picks one of three
 * screens: the sync promo, the empty screen or the list. It also retries an opening report that
 * logOpened deferred, with mNeedLogEntering as the state the two share. A tap on a tab hands it to
 * the URL opener and logs the navigation. A long press offers copying the link or opening it in
 * the background, and the empty screen explains what to change based on sign-in and tab-sync
 * state.
 */
package com.yandex.browser.tabgroups.foreignsessions

import J.N

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.AdapterView
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView

import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper
import com.yandex.browser.IUrlOpener
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.`RemoveForeignSessions$Companion$ForeignSessionsStates` as ForeignSessionsStates
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.lib.tab.LinkLibrary.Result
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.linklibrary.LinkLibraryLayoutBookmarkComeback
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.UserSelectableType
import com.yandex.browser.sync.ui.SyncActivityLauncher
import com.yandex.browser.tabgroups.base.ExpandableTabletTabGroupFragment
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder` as Builder
import com.yandex.browser.ui.popup.menu.base.`AbstractContextMenu$ContextMenuListener` as ContextMenuListener
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.div.zoom.ZoomTouchListener
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command

import java.util.HashMap

import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper
import org.chromium.chrome.browser.yandex.sync.SyncClient
import org.chromium.chrome.browser.yandex.sync.SyncUtils
import org.chromium.components.signin.ChromeSigninController
import org.chromium.url.GURL

/**
 * init looks up the list view inside getView(), so the superclass constructor, which runs first,
 * must already have made that view available.
 */
class ForeignSessionsFragment(
    activity: Activity,
    opener: IUrlOpener,
    factory: PhoneContextMenuBuilderFactory,
    syncManager: SyncManager,
    optional: Optional<AccessibilityManagerHelper>,
    theme: DarkTheme,
    resolver: TabListResourceResolver,
    syncController: ChromeSigninController,
    foreignSessionReporter: XmlStartupInfoParser,
    provider: ForeignSessionsListProvider?,
    dataController: ForeignSessionsDataController,
    linkLibraryLayout: LinkLibraryLayoutBookmarkComeback,
    tabGroupBottomSheetController: Optional<TabGroupBottomSheetController>,
    adapter: ForeignSessionsAdapter,
    syncActivityLauncher: SyncActivityLauncher,
) : ExpandableTabletTabGroupFragment(
    activity,
    opener,
    factory,
    optional,
    theme,
    resolver,
    2,
    R.string.bro_dashboard_foreign_sessions,
) {
    @JvmField
    val mSyncManager: SyncManager
    @JvmField
    val mCorporatePoliciesApiFacade: Optional<Any> = Optional.empty()
    @JvmField
    val mSigninController: ChromeSigninController
    @JvmField
    val mForeignSessionReporter: XmlStartupInfoParser
    @JvmField
    val mForeignSessionsDataController: ForeignSessionsDataController
    @JvmField
    val mLinkLibraryLayout: LinkLibraryLayoutBookmarkComeback
    @JvmField
    val mTabGroupBottomSheetController: Optional<TabGroupBottomSheetController>

    @JvmField
    val mForeignSessionsAdapter: ForeignSessionsAdapter

    @JvmField
    val mExpandableListView: ExpandableListView

    /**
     * Stays null until the promo branch of update first finds the view, which is then reused;
     * hidePromoView checks for that null.
     */
    @JvmField
    var mSyncPromoView: View? = null
    @JvmField
    val mSyncActivityLauncher: SyncActivityLauncher
    /**
     * Set by logOpened when session data is not ready yet, so that the next update retries the
     * report. It is cleared once the counts have been logged.
     */
    @JvmField
    var mNeedLogEntering: Boolean = false

    init {
        val zoomTouchListener = ZoomTouchListener(this, 3)
        mSyncManager = syncManager
        mSigninController = syncController
        mForeignSessionReporter = foreignSessionReporter
        mForeignSessionsDataController = dataController
        mTabGroupBottomSheetController = tabGroupBottomSheetController
        mSyncActivityLauncher = syncActivityLauncher
        mForeignSessionsAdapter = adapter
        mLinkLibraryLayout = linkLibraryLayout
        val expandableListView = ViewUtils.findViewById<ExpandableListView>(
            R.id.bro_foreign_sessions_list_view,
            getView()
        )
        expandableListView.setAdapter(mForeignSessionsAdapter)
        // The fragment itself is the listener, so taps on tab rows arrive in onChildClick and long
        // presses in its own long-click handling.
        expandableListView.setOnChildClickListener(this as ExpandableListView.OnChildClickListener)
        expandableListView.setOnItemLongClickListener(this as AdapterView.OnItemLongClickListener)
        expandableListView.setOnTouchListener(zoomTouchListener)
        expandableListView.setVisibility(View.VISIBLE)
        expandableListView.setDivider(null)
        this.mExpandableListView = expandableListView
        N.M26297xi(ProfileManager.getLastUsedRegularProfile(), intArrayOf(14))
    }

    /**
     * Every tab row gets the same two entries. ForeignSessionsContextMenuListener.onItemClicked
     * matches on these same string ids, so the two places must change together.
     */
    override fun addMenuItems(builder: Builder?, isChild: Boolean, groupPosition: Int, childPosition: Int) {
        builder!!.addItem(R.string.bro_history_copy_link)
        builder.addItem(R.string.bro_history_open_in_background)
    }

    /**
     * Replaces the plain empty message with a sync prompt: the text from messageResId, a sync
     * button with a fixed label, and the caller's click action. showEmptyView uses it for the
     * signed-out case and the tabs-not-synced case.
     */
    fun baseShowSyncDisabledView(
        holder: EmptyViewHolder,
        messageResId: Int,
        listener: View.OnClickListener
    ) {
        holder.mEmptyMessage.visibility = View.GONE
        val syncMessage = holder.mSyncMessage
        syncMessage.visibility = View.VISIBLE
        syncMessage.setText(mActivity.getString(messageResId))
        val syncButton = holder.mSyncButton
        syncButton.setText(mActivity.getString(R.string.bro_foreign_sessions_empty_screen_button_sync))
        syncButton.setVisibility(View.VISIBLE)
        syncButton.setOnClickListener(listener)
    }

    /**
     * The layout has to be set before the stub inflates. EmptyViewHolder later looks up its title,
     * messages and button inside that inflated layout.
     */
    override fun createEmptyViewStub(view: View?): ViewStub {
        val stub =
            ViewUtils.findViewById<ViewStub>(R.id.bro_tab_group_empty_layout_stub, view)
        stub.setLayoutResource(R.layout.bro_tab_group_empty_layout_material)
        return stub
    }

    override fun createRootView(inflater: LayoutInflater?): View {
        // With a null parent, the inflated root's own layout parameters are not applied.
        return inflater!!.inflate(R.layout.bro_foreign_sessions_list, null)
    }

    public override fun getContentView(): View {
        return mExpandableListView
    }

    override fun getContextMenuListener(
        groupPosition: Int, childPosition: Int, view: View?, isChild: Boolean
    ): ContextMenuListener {
        // The positions are captured when the menu opens. The listener reads the tab from the
        // adapter again only when an item is chosen, so they must still point at the same tab
        // then.
        return ForeignSessionsFragment.ForeignSessionsContextMenuListener(this, groupPosition, childPosition)
    }

    /**
     * Converts a flat list index into the packed group and child position that ExpandableListView
     * uses.
     */
    override fun getExpandableListPosition(position: Int): Long {
        return mExpandableListView.getExpandableListPosition(position)
    }

    override fun hidePromoView() {
        if (mSyncPromoView != null) {
            mSyncPromoView!!.visibility = View.GONE
        }
    }

    /**
     * Logs "sessions opened" with one of three outcomes: "sync off" when signed out, "cb off" when
     * tabs are not among the selected sync types, or per-device tab counts. For example, 5 total
     * with 3 phone and 2 desktop gives total urls=5, phone=3 and desktop=2; tablet and other are
     * omitted because they are zero.
     */
    override fun logOpened() {
        val signedIn = ChromeSigninController.isSignedIn()
        if (!signedIn) {
            ReportManager.getReporter("main").logEvent("sessions opened", "total urls", "sync off")
            return
        }
        // This cast requires mSyncManager to be a SyncManagerImpl; any other implementation throws
        // ClassCastException.
        if (!(mSyncManager as SyncManagerImpl).selectedDataTypes.contains(UserSelectableType.PROXY_TABS)) {
            ReportManager.getReporter("main").logEvent("sessions opened", "total urls", "cb off")
            return
        }
        val dataController = mForeignSessionsDataController
        val sessionsProvider = dataController.mSessionsProvider
        // The counts are read only once both the provider and its session helper exist. Otherwise
        // the report is deferred to a later update.
        if (sessionsProvider != null && sessionsProvider.mSessionHelper != null) {
            val devicesCounter = dataController.mDevicesCounter
            val totalTabs = devicesCounter.mTotalTabs
            val phoneTabs = devicesCounter.mPhoneTabs
            val tabletTabs = devicesCounter.mTabletTabs
            val desktopTabs = devicesCounter.mDesktopTabs
            val otherTabs = devicesCounter.mOtherTabs
            val params = HashMap<String, String>()
            params.put("total urls", totalTabs.toString())
            if (phoneTabs > 0) {
                params.put("phone", phoneTabs.toString())
            }
            if (tabletTabs > 0) {
                params.put("tablet", tabletTabs.toString())
            }
            if (desktopTabs > 0) {
                params.put("desktop", desktopTabs.toString())
            }
            if (otherTabs > 0) {
                params.put("other", otherTabs.toString())
            }
            ReportManager.getReporter("main").logEvent("sessions opened", params)
            // Cleared so that later updates do not log the same opening again.
            mNeedLogEntering = false
            return
        }
        // Sessions are not loaded yet; log once they arrive.
        mNeedLogEntering = true
    }

    /**
     * Looks up the session by group index from the data controller's list and the tab from the
     * adapter, then passes both to the opener as a parcelable result. After that it logs "sessions
     * urlnav" with the device type, session tag and URL. Returning true marks the click as handled
     * for ExpandableListView.
     */
    override fun onChildClick(
        parent: ExpandableListView?, view: View?, groupPosition: Int, childPosition: Int, id: Long
    ): Boolean {
        val adapter = mForeignSessionsAdapter
        // Each entry of mSessionsList must be a ForeignSession, and groupPosition must be a valid
        // index in it.
        val session =
            adapter.mDataController.mSessionsList
                .get(groupPosition) as ForeignSessionHelper.ForeignSession
        val tab = adapter.getChild(groupPosition, childPosition)
        (mUrlOpener as ModernLinkLibrary).closeAndSendResult(
            3,
            null,
            `ForeignSessionsListProvider$ParcelableForeignTab`(session, tab)
        )
        val clickedTab = adapter.getChild(groupPosition, childPosition)
        val tabId = clickedTab.id
        adapter.notifyDataSetChanged()
        val url: GURL = clickedTab.url
        Uri.parse(url.spec)
        HashMap<String, String>()
        val deviceType = session.deviceType
        val deviceTypeName: String
        // Device type 5 maps to "other", 6 to "phone" and 7 to "tablet". Any other value, such as
        // 1, falls through to "desktop".
        if (deviceType != 5) {
            if (deviceType != 6) {
                if (deviceType != 7) {
                    deviceTypeName = "desktop"
                } else {
                    deviceTypeName = "tablet"
                }
            } else {
                deviceTypeName = "phone"
            }
        } else {
            deviceTypeName = "other"
        }

        val sessionTag = session.tag
        val spec = url.spec
        val params = HashMap<String, String>()
        params.put("device type", deviceTypeName)
        // The session tag is reported under the "deviceid" key.
        params.put("deviceid", sessionTag)
        params.put("url", spec)
        ReportManager.getReporter("main").logEvent("sessions urlnav", params)
        return true
    }

    /**
     * Dismisses any open context menu, so that it cannot act on rows after the fragment is hidden.
     * Passing -1 (unspecified) releases the portrait lock that update's promo branch requests.
     */
    override fun onHide() {
        if (mContextMenu != null) {
            mContextMenu!!.cancel()
            mContextMenu = null
        }

        mForeignSessionsDataController.unsubscribe(this)
        mActivity.setRequestedOrientation(-1)
    }

    override fun onShow() {
        // Pairs with the unsubscribe in onHide, so this fragment is registered with the data
        // controller only while it is shown.
        mForeignSessionsDataController.subscribe(this)
        update()
    }

    /**
     * Only tab rows get a menu; device group headers get none.
     */
    override fun shouldShowMenu(groupPosition: Int, childPosition: Int, isChild: Boolean): Boolean {
        return isChild
    }

    public override fun showContentScreen() {
        throw NullPointerException()
    }

    /**
     * Caches the holder in the empty view's tag so the view lookups happen only once. Signed in
     * with tab sync on: no prompt, and the message appears only for exactly one synced client.
     * Sync UI allowed and signed out: a sign-in prompt. Signed in with tabs off: a settings
     * prompt. Sync UI not allowed: only the title remains.
     */
    public override fun showEmptyView() {
        super.showEmptyView()
        var holder =
            mEmptyView.tag as ForeignSessionsFragment.EmptyViewHolder?
        if (holder == null) {
            holder = ForeignSessionsFragment.EmptyViewHolder(mEmptyView)
            mEmptyView.tag = holder
        }

        val syncButton = holder.mSyncButton
        val emptyMessage = holder.mEmptyMessage
        val syncMessage = holder.mSyncMessage
        mEmptyView.findViewById<View>(R.id.bro_tab_group_empty_divider).visibility = View.GONE
        holder.mTitle.text = mActivity.getString(R.string.bro_foreign_sessions_empty_screen_title_text)
        val signedIn = ChromeSigninController.isSignedIn()
        val tabsSyncEnabled = (mSyncManager as SyncManagerImpl).selectedDataTypes
            .contains(UserSelectableType.PROXY_TABS)
        if (signedIn && tabsSyncEnabled) {
            syncMessage.setVisibility(View.GONE)
            syncButton.setVisibility(View.GONE)
            val syncedClients: Array<SyncClient>? = SyncUtils.getSyncedClients()
            // Null, zero or more than one synced client all hide the explanatory text.
            if (syncedClients != null && syncedClients.size == 1) {
                emptyMessage.setText(mActivity.getString(R.string.bro_foreign_sessions_empty_screen_text))
                emptyMessage.visibility = View.VISIBLE
                return
            }

            emptyMessage.setVisibility(View.GONE)
            return
        }

        if (mCorporatePoliciesApiFacade.isPresent()) {
            throw NullPointerException()
        }

        // When this returns false, every message and the button are hidden, leaving only the
        // title.
        if (Config.canShowSyncUi()) {
            if (!signedIn) {
                baseShowSyncDisabledView(
                    holder,
                    R.string.bro_foreign_sessions_empty_screen_text_sync,
                    View.OnClickListener { mSyncActivityLauncher.requestSync("from sessions") }
                )
                return
            }

            if (!tabsSyncEnabled) {
                baseShowSyncDisabledView(
                    holder,
                    R.string.bro_foreign_sessions_empty_screen_text_sync_tabs,
                    View.OnClickListener { SettingsOpenHelper.openSynchronizationSettings(mActivity) }
                )
            }
            return
        }

        syncMessage.setVisibility(View.GONE)
        syncButton.setVisibility(View.GONE)
        emptyMessage.setVisibility(View.GONE)
    }

    /**
     * Rebinds the rows and then chooses one screen. The promo appears when the removal state is
     * the promo state, the tab group sync UI is on and a bottom sheet controller is present.
     * Otherwise an empty adapter shows the empty screen, and anything else shows the list. Finally
     * it retries an opening report that logOpened deferred.
     */
    override fun update() {
        mForeignSessionsAdapter.notifyDataSetChanged()
        if (Features.REMOVE_FOREIGN_SESSIONS.getForeignSessionsState == ForeignSessionsStates.PROMO_FOREIGN_SESSIONS && isTabGroupSyncUiEnabled && mTabGroupBottomSheetController.isPresent()) {
            // hide
            val emptyView = mEmptyView
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE)
            }
            mExpandableListView.setVisibility(View.GONE)
            // show
            Config.isBrowser()

            // The promo view and its button handler are set up only once; later updates just make
            // the view visible again.
            if (mSyncPromoView == null) {
                val promoView = ViewUtils.findViewById<View>(R.id.bro_foreign_sessions_sync_promo, this.getView())
                mSyncPromoView = promoView
                promoView.findViewById<View>(R.id.open_tabs_menu_button)
                    .setOnClickListener(View.OnClickListener { mTabGroupBottomSheetController.get().show(1) })
            }
            mSyncPromoView!!.visibility = View.VISIBLE
            // Locks the screen to portrait while the promo is shown; onHide resets the orientation
            // to unspecified.
            mActivity.setRequestedOrientation(1)
        } else if (mForeignSessionsAdapter.isEmpty) {
            showEmptyScreen()
        } else {
            super.showContentScreen()
        }
        if (mNeedLogEntering) {
            logOpened()
        }
    }

    /**
     * Favicons are drawn by the adapter's rows, so rebinding them picks up the new icons.
     */
    override fun updateFavicons() {
        mForeignSessionsAdapter.notifyDataSetChanged()
    }

    override fun updateTheme() {
        super.updateTheme()
        mForeignSessionsAdapter.notifyDataSetChanged()
    }

    /**
     * Holds the empty layout's title, two message views and sync button, found once and kept in
     * the empty view's tag.
     */
    class EmptyViewHolder(view: View) {
        @JvmField
        val mEmptyMessage: TextView

        @JvmField
        val mSyncMessage: TextView

        @JvmField
        val mSyncButton: Button

        @JvmField
        val mTitle: TextView

        init {
            mTitle = view.findViewById<TextView>(R.id.bro_tab_group_empty_title_msg)
            // showEmptyView sets this title again each time it runs.
            mTitle.setText(R.string.bro_foreign_sessions_empty_screen_title_text)
            mSyncMessage = view.findViewById<TextView>(R.id.bro_tab_group_empty_msg_sync)
            mSyncButton = view.findViewById<Button>(R.id.bro_tab_group_empty_button_sync)
            mEmptyMessage = view.findViewById<TextView>(R.id.bro_tab_group_empty_msg)
        }
    }

    /**
     * Keeps only the group and child positions, and resolves the tab through the fragment's
     * adapter when a menu item is chosen.
     */
    class ForeignSessionsContextMenuListener(private val fragment: ForeignSessionsFragment,
                                             mGroup: Int,
                                             mChild: Int) : ContextMenuListener {
        override fun onMenuCanceled() {}

        override fun onMenuHide() {}

        @JvmField
        val mGroup: Int
        @JvmField
        val mChild: Int

        init {
            this.mGroup = mGroup
            this.mChild = mChild
        }

        /**
         * Copy link puts the tab URL on the clipboard. Open in background builds parameters for a
         * new tab that is not activated, tags the source, and adds the request to the opener's
         * mBackgroundResults list instead of loading it here. Any other item id is ignored.
         */
        override fun onItemClicked(item: ContextMenuItem) {
            val itemId = item.mId
            if (itemId == R.string.bro_history_copy_link) {
                val activity: Activity = fragment.mActivity
                val spec: String =
                    fragment.mForeignSessionsAdapter.getChild(mGroup, mChild).url.spec
                Command.copyStringToClipboard(activity, spec)
            } else if (itemId == R.string.bro_history_open_in_background) {
                val spec: String =
                    fragment.mForeignSessionsAdapter.getChild(mGroup, mChild).url.spec
                val uri = Uri.parse(spec)
                val params = LoadUriParams(uri)
                params.setOpenInNewTab()
                params.mActivateTab = false
                params.mSource = "open_url.sessions"
                params.mExtendedTransition = 8704
                (fragment.mUrlOpener as ModernLinkLibrary).mBackgroundResults.add(Result(params))
            }
        }
    }
}
