/*
 * Gathers many small interface implementations in one stateless class: it has no fields, so every
 * method depends only on its arguments and any instance behaves the same. Most of it is a
 * tab-state factory that builds concrete tab states. It turns pending, turbo app, split view and
 * old-format tabs into versioned web states, and packs native and context data into Bundles under
 * fixed keys that createWebStateFromOld reads back. Static helpers find the preference path to a
 * fragment, copy an XML element into a StringBuilder, build lifecycle-aware snackbars and report
 * tab restores. The threading strategy maps its thread onto the UI thread, and the remaining
 * callbacks return fixed resource ids or constants, or do nothing.
 */
package com.yandex.browser.startup;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.autocomplete.BroSearchContext;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.lib.sync.onboarding.SyncViewFactory;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.linklibrary.LinkLibraryLayoutHistory;
import com.yandex.browser.messenger.MessengerSenderIdChecker;
import com.yandex.browser.nightmode.LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0;
import com.yandex.browser.nightmode.LightSensor;
import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutUpdater;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter$GestureTracker;
import com.yandex.browser.panels.touch.ScrollGestureInterpreter$ScrollGestureConsumer;
import com.yandex.browser.passman.selectlogin.LoginCreationDialogController$Listener;
import com.yandex.browser.personaldata.ui.snackbar.PersonalDataSnackbarManager$createSnackbar$1$1$1;
import com.yandex.browser.preferences.views.BasePreference;
import com.yandex.browser.profile.login.impl.internal.changeauth.resource.ProfileLoginChangeAuthScreenResourcesProvider;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper;
import com.yandex.browser.protect.holders.SimpleWidgetHolder;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.rating.RateUsInfoBarLayout;
import com.yandex.browser.report.realtime.InvokingRunnable;
import com.yandex.browser.report.realtime.internal.ThreadingStrategy;
import com.yandex.browser.session.tabstates.api.BookViewerTabState;
import com.yandex.browser.session.tabstates.api.BooksTabState;
import com.yandex.browser.session.tabstates.api.InitialContentState;
import com.yandex.browser.session.tabstates.api.PdfViewerTabState;
import com.yandex.browser.session.tabstates.api.PendingWebTabState;
import com.yandex.browser.session.tabstates.api.RestoreErrorTabState;
import com.yandex.browser.session.tabstates.api.SplitViewState;
import com.yandex.browser.session.tabstates.api.TabGroupTabState;
import com.yandex.browser.session.tabstates.api.TranslateTabState;
import com.yandex.browser.session.tabstates.api.TurboAppTabState;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelContextAliceState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNativeState;
import com.yandex.browser.speech.alice.PhraseSpotterWrapper;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.tabs.SearchTabState;
import com.yandex.browser.tabs.WebSearchTabState;
import com.yandex.browser.tabs.content.WebTabState;
import com.yandex.browser.tabs.singletab.StandaloneTabState;
import com.yandex.music.MusicListener;
import com.yandex.pay.base.api.YPay;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.yandex.searchplugin.snackbar.SnackbarBuilder;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;

public final class XmlStartupInfoParser implements SyncViewFactory, LinkLibraryLayoutHistory, MessengerSenderIdChecker, LightSensor.SensorState, ToolbarLayoutUpdater, ScrollGestureInterpreter$ScrollGestureConsumer, LoginCreationDialogController$Listener, ProfileLoginChangeAuthScreenResourcesProvider, AntiAdPromoCounterIconHelper, RateUsInfoBarLayout, ThreadingStrategy, TabStatesFactory, PhraseSpotterWrapper, MusicListener {
    /**
     * Both books overloads pass the same leading 1; this one keeps the caller's id and sync id,
     * while the no-argument overload uses -1 and null for them.
     */
    @Override
    public BooksTabState createBooksState(int id, UUID syncId) {
        return new com.yandex.browser.tabs.books.tab.BooksTabState(1, id, syncId);
    }

    /** Returns the chain of preferences leading to the one whose fragment has the given class name. */
    public static List buildInitPath(String fragmentName, List preferences) {
        // Searches depth first in list order and stops at the first match. For a root A whose
        // child B has the matching fragment, the result is [A, B]; a matching node's own children
        // are never searched.
        Iterator it = preferences.iterator();
        while (it.hasNext()) {
            BasePreference basePreference = (BasePreference) it.next();
            Class fragment = basePreference.getFragment();
            // A null fragment never matches here, but that node's children are still searched
            // below.
            if (fragment != null && fragmentName.equals(fragment.getName())) {
                ArrayList path = new ArrayList();
                path.add(0, basePreference);
                return path;
            }
            List children = basePreference.getChildren();
            if (!children.isEmpty()) {
                List childPath = buildInitPath(fragmentName, children);
                // Only a non-empty result is prepended to. Such a list is always the fresh
                // ArrayList built at the match, while the empty result is the shared immutable
                // empty list, which must not be modified.
                if (!childPath.isEmpty()) {
                    childPath.add(0, basePreference);
                    return childPath;
                }
            }
        }
        // Also returned for an empty input list, so callers get an immutable list on failure and a
        // mutable one on success.
        return Collections.EMPTY_LIST;
    }

    /**
     * Short form for opening a PDF by URL: tab id -1, and no title or sync id, unlike the full
     * overload that takes them from the caller.
     */
    @Override
    public PdfViewerTabState createPdfViewerState(String url) {
        return new com.yandex.browser.tabs.pdfviewer.PdfViewerTabState(1, -1, url, null, null);
    }

    /**
     * Keeps the caller's id and sync id; the url-and-title overload passes the same leading 4 with
     * -1 and null instead.
     */
    @Override
    public TranslateTabState createTranslateState(int id, String url, String title, UUID syncId) {
        return new com.yandex.browser.tabs.translate.TranslateTabState(4, id, url, title, syncId);
    }

    /**
     * Compared with the full overload, the id is -1 and both format and sync id are null.
     */
    @Override
    public BookViewerTabState createBookViewerState(String url, String title, String filePath) {
        return new com.yandex.browser.tabs.bookviewer.BookViewerTabState(1, -1, url, title, filePath, null, null);
    }

    /**
     * Promotes a pending tab to a versioned one. URL, title, native state and user-agent override
     * carry over, while the thumbnail id is a new random UUID, enter time and sync version start
     * at 0, the tab id is -1 and the map is empty.
     */
    @Override
    public VersionedWebTabState createWebState(PendingWebTabState pendingWebTabState) {
        return new com.yandex.browser.tabs.content.VersionedWebTabState(pendingWebTabState.getUrl(), pendingWebTabState.getTitle(), UUID.randomUUID(), 0, -1, pendingWebTabState.getNativeState(), pendingWebTabState.getUserAgentOverride(), new ArrayMap(0), null, 0, null, null);
    }

    /**
     * Keeps the turbo app's tab id, thumbnail id, enter time and sync version. The native state is
     * passed as null, so no saved page state reaches the web state from here.
     */
    @Override
    public VersionedWebTabState createWebState(TurboAppTabState turboAppTabState) {
        return new com.yandex.browser.tabs.content.VersionedWebTabState(turboAppTabState.getUrl(), turboAppTabState.getTitle(), turboAppTabState.getThumbnailId(), turboAppTabState.getEnterTime(), turboAppTabState.getTabId(), null, turboAppTabState.getUserAgentOverride(), new ArrayMap(0), null, turboAppTabState.getSyncVersion(), null, null);
    }

    /**
     * Unlike the pending overload, this keeps the split view's tab id, yet it still draws a new
     * thumbnail UUID and resets enter time and sync version to 0.
     */
    @Override
    public VersionedWebTabState createWebState(SplitViewState splitViewState) {
        return new com.yandex.browser.tabs.content.VersionedWebTabState(splitViewState.getUrl(), splitViewState.getTitle(), UUID.randomUUID(), 0, splitViewState.getTabId(), splitViewState.getNativeState(), splitViewState.getUserAgentOverride(), new ArrayMap(0), null, 0, null, null);
    }

    /**
     * Inflates with attachToRoot false, so the returned view is not yet added to the given parent
     * and the caller must attach it.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.profile_login_sync_onboarding_screen_layout, viewGroup, false);
    }

    /**
     * Only a context that is itself a LifecycleOwner gets the lifecycle hookup. A context wrapped
     * around an owner fails the instanceof check, and the snackbar is then returned without any
     * observer.
     */
    public static YandexSnackbar createSnackbar(View view, int messageRes, int duration) {
        YandexSnackbar snackbar = new SnackbarBuilder(messageRes, duration).build(view);
        Context context = view.getContext();
        LifecycleOwner lifecycleOwnerViaLifecycleOwnerContract = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        if (lifecycleOwnerViaLifecycleOwnerContract != null) {
            // Ties the snackbar to the owner's lifecycle and detaches the observer once the snackbar is gone
            ProfileInfoLifecycleObserver observer = new ProfileInfoLifecycleObserver(snackbar, 7);
            lifecycleOwnerViaLifecycleOwnerContract.getLifecycle().addObserver(observer);
            snackbar.systemSnackbar.addCallback(new PersonalDataSnackbarManager$createSnackbar$1$1$1(lifecycleOwnerViaLifecycleOwnerContract, observer));
        }
        return snackbar;
    }

    /**
     * Expects the parser to sit on a START_TAG and leaves it on the event that stopped the loop.
     * For <a x="1">hi</a> it appends exactly <a x="1">hi</a>. Child start tags are not copied, and
     * the first end tag met ends the loop.
     */
    public static void dumpTag(XmlPullParser xmlPullParser, StringBuilder sb) throws IOException, XmlPullParserException {
        sb.append("<");
        sb.append(xmlPullParser.getName());
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            sb.append(" ");
            sb.append(xmlPullParser.getAttributeName(i));
            sb.append("=\"");
            sb.append(xmlPullParser.getAttributeValue(i));
            sb.append("\"");
        }
        sb.append(">");
        // Copy text until END_TAG (3) or END_DOCUMENT (1); 4 is TEXT
        int next = xmlPullParser.next();
        // Events other than TEXT, such as comments or child start tags, are consumed without
        // adding output.
        while (next != 3 && next != 1) {
            if (next == 4) {
                sb.append(xmlPullParser.getText());
            }
            next = xmlPullParser.next();
        }
        sb.append("</");
        // Read after the loop, so the closing name comes from the event that ended it rather than
        // from the opening tag.
        sb.append(xmlPullParser.getName());
        sb.append(">");
    }

    @Override
    public InitialContentState createInitialState() {
        return new com.yandex.browser.tabs.InitialContentState();
    }

    /**
     * The history getters only map each row kind to a fixed layout. getHistoryItemLayout and
     * getHistoryDomainItemLayout return the same layout, so both row kinds inflate identical
     * views.
     */
    @Override
    public int getSearchLinkItemLayout() {
        return R.layout.bro_history_search_link;
    }

    @Override
    public int getHistoryDateItemLayout() {
        return R.layout.bro_history_time_group_view_redesign;
    }

    @Override
    public int getEmptyHistoryMessageItemLayout() {
        return R.layout.bro_history_empty_history_message;
    }

    @Override
    public int getHistoryItemLayout() {
        return R.layout.bro_history_domain_redesign;
    }

    @Override
    public int getHistoryOfSearchesItemLayout() {
        return R.layout.bro_history_of_searches_navigation_item;
    }

    @Override
    public int getHistoryListViewLayout() {
        return R.layout.bro_history_headered_list_view_redesign;
    }

    @Override
    public int getHistoryDomainItemLayout() {
        return R.layout.bro_history_domain_redesign;
    }

    /**
     * The lifecycle, dismiss and cache-timeout callbacks are no-ops; the class holds no state for
     * them to update.
     */
    @Override
    public void stop() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void start() {
    }

    @Override
    public void cacheTimeIsOut() {
    }

    @Override
    public BookViewerTabState createBookViewerState(int id, String url, String title, String filePath, String format, UUID syncId) {
        return new com.yandex.browser.tabs.bookviewer.BookViewerTabState(1, id, url, title, filePath, format, syncId);
    }

    @Override
    public BooksTabState createBooksState() {
        return new com.yandex.browser.tabs.books.tab.BooksTabState(1, -1, (UUID) null);
    }

    /**
     * Submitting a login does nothing here, and no result is stored or forwarded.
     */
    @Override
    public void onSubmit(String login) {
    }

    /**
     * The sign-out screen getters return fixed string ids that do not depend on any screen state.
     */
    @Override
    public int getTitleResource() {
        return R.string.profile_login_screen_sign_out_screen_title;
    }

    @Override
    public int getSyncErrorTextResource() {
        return R.string.profile_login_screen_sign_out_saving_error_message;
    }

    @Override
    public int getKeepDataButtonTextResource() {
        return R.string.profile_login_screen_sign_out_screen_keep_data_and_logout;
    }

    @Override
    public int getRemoveDataButtonTextResource() {
        return R.string.profile_login_screen_sign_out_screen_delete_data_and_logout;
    }

    /**
     * With the dedicated thread disabled, the RTM thread is the UI thread: the check below and all
     * three run methods target it.
     */
    @Override
    public boolean isDedicatedThreadEnabled() {
        return false;
    }

    @Override
    public boolean isOnRTMThread() {
        return com.yandex.images.utils.ThreadUtils.isOnUiThread();
    }

    @Override
    public void runOnRTMThread(Runnable runnable) {
        YPay.runOnUiThread(runnable, 7);
    }

    @Override
    public void runOnRTMThreadBlocking(InvokingRunnable runnable) {
        YPay.runOnUiThreadBlocking(runnable);
    }

    /**
     * Wraps the runnable in a FutureTask so the caller can wait on it. get waits at most 2000 ms
     * and then throws TimeoutException; the task is not cancelled and may still run on the UI
     * thread later. Anything the runnable throws comes back wrapped in ExecutionException.
     */
    @Override
    public void runOnRTMThreadBlockingWithTimeout(InvokingRunnable runnable) throws InterruptedException, ExecutionException, TimeoutException {
        FutureTask futureTask = new FutureTask(runnable, null);
        YPay.runOnUiThread(futureTask, 8);
        futureTask.get(2000, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns null only when there is nothing to save, meaning no URL and a closed sheet.
     * Otherwise each key is written only when meaningful: a null URL with the sheet open gives a
     * bundle holding just the sheet flag.
     */
    @Override
    public ContextAliceState createContextAliceState(String url, boolean sheetOpen) {
        if ((url == null || url.length() == 0) && !sheetOpen) {
            return null;
        }
        Bundle bundle = new Bundle();
        if (url != null && url.length() != 0) {
            bundle.putString("context_alice_url_key", url);
        }
        if (sheetOpen) {
            bundle.putBoolean("context_alice_sheet_open_key", true);
        }
        return new ParcelContextAliceState(bundle);
    }

    /**
     * A null byte array means no native state and yields null. decompressedSize is unboxed, so it
     * must be non-null whenever state is. A negative size is left out, so -1 stores only the
     * bytes; createWebStateFromOld reads the size back with -1 as its default, so an omitted key
     * and -1 look the same there.
     */
    @Override
    public NativeState createNativeState(byte[] state, Integer decompressedSize) {
        if (state == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putByteArray("TABBASE_CHROMIUM_STATE", state);
        if (decompressedSize.intValue() >= 0) {
            bundle.putInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", decompressedSize.intValue());
        }
        return new ParcelNativeState(bundle);
    }

    @Override
    public PdfViewerTabState createPdfViewerState(int id, String url, String title, UUID syncId) {
        return new com.yandex.browser.tabs.pdfviewer.PdfViewerTabState(1, id, url, title, syncId);
    }

    /**
     * Arguments pass straight through; createWebState(PendingWebTabState) later turns this state
     * into a versioned one.
     */
    @Override
    public PendingWebTabState createPendingState(String url, String title, NativeState nativeState, UserAgentOverrideParams userAgentOverrideParams) {
        return new com.yandex.browser.tabs.content.PendingWebTabState(url, title, nativeState, userAgentOverrideParams);
    }

    @Override
    public RestoreErrorTabState createRestoreErrorState() {
        return new com.yandex.browser.lib.tab.state.RestoreErrorTabState();
    }

    /**
     * The context is built with the previous query first and the timestamp second, the reverse of
     * this method's parameter order.
     */
    @Override
    public TabSearchContext createSearchContext(long timestamp, String prevQuery) {
        return new BroSearchContext(prevQuery, timestamp);
    }

    /**
     * Answers at once on the calling thread with -1.0f instead of reading a sensor;
     * onSensorDataReady likewise ignores readings.
     */
    @Override
    public void requestLevel(LightLevelTracker$ActiveWebContentsObserver$$ExternalSyntheticLambda0 lightLevelCallback) {
        lightLevelCallback.onReady(-1.0f);
    }

    /**
     * No listener is kept, so nothing here reacts to invalidation; getTrayIconDrawable instead
     * calls updateImage$1 on each request before reading the drawable.
     */
    @Override
    public void addInvalidateListener(SimpleProtectIcon.InvalidateListener protectHost) {
    }

    @Override
    public Drawable getTrayIconDrawable(SimpleProtectIcon icon) {
        icon.updateImage$1();
        return icon.mDrawable;
    }

    /**
     * counter is ignored, which matches hasCounter returning false. The remaining icon arguments
     * are passed as null and zeros, and both the description resource id and the string go to the
     * holder.
     */
    @Override
    public void updateWidgetIconAndDescription(SimpleWidgetHolder widgetHolder, int counter, int iconRes, int iconColor, String description, Integer descriptionRes, ColorFilter colorFilter) {
        widgetHolder.setIconImpl(iconRes, iconColor, null, 0, 0, colorFilter);
        widgetHolder.setDescription(descriptionRes, description);
    }

    @Override
    public SplitViewState createSplitViewState(NativeState nativeState, String url, UserAgentOverrideParams userAgentOverrideParams, boolean primary) {
        return new com.yandex.browser.tabs.SplitViewState(nativeState, url, userAgentOverrideParams, primary);
    }

    @Override
    public StandaloneTabState createStandaloneState(NativeState nativeState) {
        return new StandaloneTabState(nativeState);
    }

    /**
     * Passes -1 as the duration to createSnackbar, so lifecycle handling is the same as for any
     * snackbar built there, and shows it at once.
     */
    public static void showShortSnackbar(int messageRes, View view) {
        createSnackbar(view, messageRes, -1).show();
    }

    @Override
    public TabGroupTabState createTabGroupState(int id, TabGroupTabState tabGroupTabState) {
        return new com.yandex.browser.tabgroups.TabGroupTabState(id, tabGroupTabState);
    }

    @Override
    public TranslateTabState createTranslateState(String url, String title) {
        return new com.yandex.browser.tabs.translate.TranslateTabState(4, -1, url, title, null);
    }

    @Override
    public TurboAppTabState createTurboAppState(int tabId, long enterTime, long syncVersion, NativeState nativeState, String url, String title, String appId, String appName, String iconUrl, UUID thumbnailId, UserAgentOverrideParams userAgentOverrideParams) {
        return new com.yandex.browser.tabs.turboapps.TurboAppTabState(tabId, enterTime, syncVersion, nativeState, url, title, appId, appName, iconUrl, thumbnailId, userAgentOverrideParams);
    }

    /**
     * Any TabSearchContext is copied into a new BroSearchContext, so the stored state always holds
     * that concrete type or null. Unlike the promotion overloads, every field here comes from the
     * caller, including thumbnail id, tab id and sync version.
     */
    @Override
    public VersionedWebTabState createWebState(int tabId, long enterTime, long syncVersion, ContextAliceState contextAliceState, NativeState nativeState, NeuroState neuroState, TabSearchContext tabSearchContext, String url, String title, Map map, UUID thumbnailId, UserAgentOverrideParams userAgentOverrideParams) {
        BroSearchContext broSearchContext;
        if (tabSearchContext != null) {
            broSearchContext = new BroSearchContext(tabSearchContext.getPrevQuery(), tabSearchContext.getTimestamp());
        } else {
            broSearchContext = null;
        }
        return new com.yandex.browser.tabs.content.VersionedWebTabState(url, title, thumbnailId, enterTime, tabId, nativeState, userAgentOverrideParams, map, broSearchContext, syncVersion, contextAliceState, neuroState);
    }

    /**
     * Only WebTabState, SearchTabState and WebSearchTabState are converted, and any other old
     * state yields null. Converted tabs get a new random thumbnail id, tab id -1, enter time and
     * sync version 0, no user-agent override and an empty map.
     */
    @Override
    public VersionedWebTabState createWebStateFromOld(TabState tabState) {
        NativeState nativeState;
        if (!(tabState instanceof WebTabState) && !(tabState instanceof SearchTabState) && !(tabState instanceof WebSearchTabState)) {
            return null;
        }
        if (tabState instanceof WebTabState) {
            // Carry the saved Chromium state over into the new native state bundle
            Bundle bundle = ((WebTabState) tabState).mChromiumState;
            // Saved state survives only for a WebTabState whose bundle holds a byte array. A
            // missing bundle or array, and every search state, falls through to the null native
            // state below.
            if (bundle != null) {
                byte[] byteArray = bundle.getByteArray("TABBASE_CHROMIUM_STATE");
                int decompressedSize = bundle.getInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", -1);
                if (byteArray != null) {
                    // A new bundle is built rather than reusing the old one, so only the state
                    // bytes and a non-negative size carry over, following the same rules as
                    // createNativeState.
                    Bundle bundle2 = new Bundle();
                    bundle2.putByteArray("TABBASE_CHROMIUM_STATE", byteArray);
                    if (decompressedSize >= 0) {
                        bundle2.putInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", decompressedSize);
                    }
                    nativeState = new ParcelNativeState(bundle2);
                    return new com.yandex.browser.tabs.content.VersionedWebTabState(tabState.getUrl(), tabState.getTitle(), UUID.randomUUID(), 0, -1, nativeState, null, new ArrayMap(0), null, 0, null, null);
                }
            }
        }
        nativeState = null;
        return new com.yandex.browser.tabs.content.VersionedWebTabState(tabState.getUrl(), tabState.getTitle(), UUID.randomUUID(), 0, -1, nativeState, null, new ArrayMap(0), null, 0, null, null);
    }

    /**
     * url and source are added as string parameters and tabIndex and tabCount as numeric ones; the
     * event goes to the reporter named main and is sent immediately.
     */
    public static void logRestore(int tabIndex, int tabCount, String url, String source) {
        ReportEventBuilder event = PlayerSpeed$EnumUnboxingLocalUtility.m(ReportManager.getReporter("main"), "recover tabs", "url", url);
        event.addParameter("source", source);
        event.addParameter(tabIndex, "tab N");
        event.addParameter(tabCount, "tab count");
        event.send();
    }

    @Override
    public boolean hasCounter() {
        return false;
    }

    @Override
    public int getSecondaryButtonText() {
        return R.string.bro_rate_us_popup_button_later_short;
    }

    /**
     * The rotation and show callbacks are no-ops.
     */
    @Override
    public void onRotateToLandscape() {
    }

    @Override
    public void onRotateToPortrait() {
    }

    /**
     * Returns false for every gesture, so this consumer never claims a scroll.
     */
    @Override
    public boolean onScroll(ScrollGestureInterpreter$GestureTracker tracker) {
        return false;
    }

    @Override
    public void onShow() {
    }

    /**
     * Accepts every sender id, including null or empty, without looking at it.
     */
    @Override
    public boolean isAllowed(String senderId) {
        return true;
    }

    /**
     * Readings are discarded, and no light level is kept.
     */
    @Override
    public void onSensorDataReady(float lightLevel) {
    }
}
