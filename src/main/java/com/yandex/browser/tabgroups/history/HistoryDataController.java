/*
 * Turns pages of history records into the flat row list mGroupedHistory. Requests go to the native
 * history service together with a callback. groupHistory then walks each page in order. It inserts
 * a type 1 header row whenever the day changes and collects consecutive same-day, same-host
 * records in an accumulator, which flushAccumulator turns into one type 0 row. mIsUpdating lets
 * only one request start at a time, a new search query wipes the list before refetching, and a
 * lone type 5 row at index 0 counts as no history.
 */
package com.yandex.browser.tabgroups.history;

import J.N;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.alicekit.core.views.BaseCardHeightCalculator$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.Patterns;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.jetweb.ZeroSerpPreloader$$ExternalSyntheticLambda1;
import com.yandex.browser.popup.PopupWindowsTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupDataController;
import com.yandex.browser.utils.UiThreadMutableList;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import ru.yandex.chromium.kit.HistoryNode;
import ru.yandex.chromium.kit.HistoryService;

public final class HistoryDataController extends AbstractTabletTabGroupDataController {
    /**
     * Row that flushAccumulator compares a new run against; when the run continues it, that row's
     * record and children are replaced instead of a fresh row being built.
     */
    public HistoryDataController$GroupedHistoryNode mBoundaryGroup;
    /**
     * Cleared whenever a fetch of older history starts or the search query changes.
     */
    public boolean mIsHistoryBottomReached;
    /**
     * While true, retrieveHistory and retrieveHistoryBefore return without sending another
     * request.
     */
    public boolean mIsUpdating;
    public UiThreadMutableList mGroupedHistory;
    /**
     * Keys are held weakly, so a client stored here is not kept alive just because it is
     * registered.
     */
    public final WeakHashMap mClients;
    public final SearchEnginesManagerWrapper mSearchEnginesManagerWrapper;
    public final Lazy mService;
    /**
     * Filter sent with every request; retrieveRecentHistory replaces it and clears the list when
     * it changes.
     */
    public String mSearchQuery = "";
    public boolean mShouldRequestHistoryOfSearches;

    public HistoryDataController(Lazy mService, DashboardServiceOld dashboardServiceOld, DashboardInfoUpdateProviderOld dashboardInfoUpdateProviderOld, final SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        super(dashboardServiceOld, dashboardInfoUpdateProviderOld);
        this.mService = mService;
        this.mGroupedHistory = new UiThreadMutableList(100);
        this.mClients = new WeakHashMap();
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper;
        searchEnginesManagerWrapper.addSingletonObserver(new ZeroSerpPreloader$$ExternalSyntheticLambda1(this, 4));
    }

    /**
     * Callers check for an empty list first, since the index would otherwise be -1.
     */
    public static Object getLastItem(final List list) {
        return list.get(list.size() - 1);
    }

    /**
     * Compares day of year (field 6) and year (field 1) in the default time zone, so two records
     * hours apart on one calendar day match, while 23:59 and 00:01 on the next day do not.
     */
    public static boolean haveSameDate(final HistoryNode historyNode, final HistoryNode historyNode2) {
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(historyNode.mCreated);
        final Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(historyNode2.mCreated);
        return instance.get(6) == instance2.get(6) && instance.get(1) == instance2.get(1);
    }

    /**
     * True when the first row is the type 5 node that showHistoryOfSearchesNode inserts; an empty
     * list gives false.
     */
    public static boolean isHistoryOfSearchesNodeShown(final List list) {
        return !list.isEmpty() && ((HistoryDataController$GroupedHistoryNode) list.get(0)).mType == 5;
    }

    /**
     * Two search URLs match only if both the normalized query and the keyword agree, two plain
     * URLs always match, and a search URL never matches a plain one; for example, the same query
     * under two different keywords gives false.
     */
    public static boolean isSameGroupOrSearch(final HistoryNode historyNode, final HistoryNode historyNode2) {
        final boolean mIsSearchUrl = historyNode.mIsSearchUrl;
        final boolean mIsSearchUrl2 = historyNode2.mIsSearchUrl;
        final boolean equals = historyNode.mNormalizedSearchQuery.equals(historyNode2.mNormalizedSearchQuery);
        final boolean equals2 = historyNode.mKeyword.equals(historyNode2.mKeyword);
        boolean b = true;
        if (mIsSearchUrl && mIsSearchUrl2) {
            if (!equals || !equals2) {
                b = false;
            }
            return b;
        }
        return !mIsSearchUrl && !mIsSearchUrl2;
    }

    /**
     * Uses the same argument order as retrieveHistoryBefore: time bound -1 as for a first page, a
     * count of one record, and the search-history flag off, with callback variant 2 receiving the
     * answer.
     */
    public final void checkHistoryWiped() {
        N.M$$$oqCL(((HistoryService) this.mService.get()).mNativeAndroidHistoryService, new HistoryDataController$HistoryCallback(this, 2), -1L, 1, "", false);
    }

    /**
     * Removes a row and, if it was the only row under a date header, the header too. For example,
     * in [H1, G, H2], deleting G finds type 1 rows at both index 0 and index 2, so H1 is removed
     * first and G next, leaving [H2].
     */
    public final void deleteEntryFromList(final HistoryDataController$GroupedHistoryNode historyDataController$GroupedHistoryNode) {
        final int index = this.mGroupedHistory.indexOf(historyDataController$GroupedHistoryNode);
        // A row at index 0 has no row before it to check, and a row that is not found (index -1)
        // skips this step too.
        if (index > 0) {
            final AbstractList mGroupedHistory = this.mGroupedHistory;
            final int n = index - 1;
            if (((HistoryDataController$GroupedHistoryNode) mGroupedHistory.get(n)).mType == 1) {
                final int n2 = index + 1;
                if (n2 == this.mGroupedHistory.size() || (index < this.mGroupedHistory.size() - 1 && ((HistoryDataController$GroupedHistoryNode) this.mGroupedHistory.get(n2)).mType == 1)) {
                    // Removing the header shifts the row's index, which is why the row itself is
                    // removed by value below.
                    this.mGroupedHistory.remove(n);
                }
            }
        }
        this.mGroupedHistory.remove(historyDataController$GroupedHistoryNode);
        // If only the type 5 node is left, it is removed as well, so the list becomes empty.
        if (this.mGroupedHistory.size() == 1 && isHistoryOfSearchesNodeShown(this.mGroupedHistory) && isHistoryOfSearchesNodeShown(this.mGroupedHistory)) {
            this.mGroupedHistory.remove(0);
        }
    }

    /**
     * Turns the current run of similar records into one row, appends it and empties the run. A
     * single record yields a row with no children, while two or more yield a row whose children
     * are the whole run, first record included.
     */
    public final void flushAccumulator(final ArrayList list) {
        if (list.isEmpty()) {
            return;
        }
        final AbstractCollection mGroupedHistory = this.mGroupedHistory;
        final HistoryNode historyNode = (HistoryNode) list.get(0);
        final HistoryDataController$GroupedHistoryNode mBoundaryGroup = this.mBoundaryGroup;
        HistoryDataController$GroupedHistoryNode mBoundaryGroup2;
        if (mBoundaryGroup != null) {
            final HistoryNode mHistoryRecord = mBoundaryGroup.mHistoryRecord;
            boolean b2;
            // The run continues mBoundaryGroup under the same test groupHistory uses between
            // neighbours: same day, same host (or the same URL when there is no host), and a
            // matching search status when the URLs differ.
            if (haveSameDate(historyNode, mHistoryRecord)) {
                final String host = historyNode.mUrl.getHost();
                if (host == null) {
                    b2 = historyNode.mUrl.equals(mHistoryRecord.mUrl);
                }
                else {
                    b2 = host.equals(mHistoryRecord.mUrl.getHost());
                }
                if (b2) {
                    b2 = true;
                    if (!historyNode.mUrl.equals(mHistoryRecord.mUrl)) {
                        // With group_searches on, searches group only with the same query and
                        // keyword; with it off, any search URL breaks the group.
                        if (ConfigCore.getParam_gJ3kvFI(Features.HISTORY_OF_SEARCHES, "group_searches", false)) {
                            b2 = isSameGroupOrSearch(historyNode, mHistoryRecord);
                        }
                        else if (historyNode.mIsSearchUrl || mHistoryRecord.mIsSearchUrl) {
                            b2 = false;
                        }
                    }
                }
                else {
                    b2 = false;
                }
            }
            else {
                b2 = false;
            }
            if (b2) {
                final HistoryDataController$GroupedHistoryNode mBoundaryGroup3 = this.mBoundaryGroup;
                final int mType = mBoundaryGroup3.mType;
                // When the row is reused, the run's first record becomes the row's record, and the
                // old children are discarded before the run is copied in.
                mBoundaryGroup3.mHistoryRecord = historyNode;
                mBoundaryGroup3.mChildren.clear();
                if (list.size() > 1) {
                    this.mBoundaryGroup.mChildren.addAll(list);
                }
                mBoundaryGroup2 = this.mBoundaryGroup;
            } else {
                if (list.size() == 1) {
                    mBoundaryGroup2 = new HistoryDataController$GroupedHistoryNode(0, historyNode, Collections.emptyList());
                } else {
                    mBoundaryGroup2 = new HistoryDataController$GroupedHistoryNode(0, historyNode, list);
                }
            }
        }
        else {
            if (list.size() == 1) {
                mBoundaryGroup2 = new HistoryDataController$GroupedHistoryNode(0, historyNode, Collections.emptyList());
            } else {
                mBoundaryGroup2 = new HistoryDataController$GroupedHistoryNode(0, historyNode, list);
            }
        }
        mGroupedHistory.add(mBoundaryGroup2);
        // Cleared after the row is built so the caller can keep using the same accumulator for the
        // next run.
        list.clear();
    }

    /**
     * Returns child n2 of row n, or null when the row does not exist or n2 is negative or not
     * below the child count.
     */
    public final HistoryNode getChild(final int n, final int n2) {
        final HistoryDataController$GroupedHistoryNode groupInternal = this.getGroupInternal(n);
        if (groupInternal == null || n2 < 0) {
            return null;
        }
        int size = 0;
        final HistoryDataController$GroupedHistoryNode groupInternal2 = this.getGroupInternal(n);
        if (groupInternal2 != null) {
            size = groupInternal2.mChildren.size();
        }
        if (n2 < size) {
            return (HistoryNode)groupInternal.mChildren.get(n2);
        }
        return null;
    }

    /**
     * Bounds-checked lookup that returns null for any index outside the list.
     */
    public final HistoryDataController$GroupedHistoryNode getGroupInternal(final int n) {
        if (n >= 0 && n < this.mGroupedHistory.size()) {
            return (HistoryDataController$GroupedHistoryNode)this.mGroupedHistory.get(n);
        }
        return null;
    }

    /**
     * Finds the record grouping of the next page continues from. It takes the last row, steps back
     * one row if that row is type 3, and returns that row's last child, or the row's own record
     * when it has no children.
     */
    public final HistoryNode getOldestNode() {
        if (this.historyIsEmpty()) {
            return null;
        }
        HistoryDataController$GroupedHistoryNode historyDataController$GroupedHistoryNode = (HistoryDataController$GroupedHistoryNode)getLastItem(this.mGroupedHistory);
        if (!historyDataController$GroupedHistoryNode.isUrlType()) {
            historyDataController$GroupedHistoryNode.isSearchLink();
        }
        if (historyDataController$GroupedHistoryNode.isSearchLink()) {
            final UiThreadMutableList mGroupedHistory = this.mGroupedHistory;
            historyDataController$GroupedHistoryNode = (HistoryDataController$GroupedHistoryNode)mGroupedHistory.get(mGroupedHistory.size() - 2);
        }
        final ArrayList mChildren = historyDataController$GroupedHistoryNode.mChildren;
        if (mChildren.isEmpty()) {
            return historyDataController$GroupedHistoryNode.mHistoryRecord;
        }
        return (HistoryNode)getLastItem(mChildren);
    }

    public final void groupHistory(List list) {
        if (list != null && !list.isEmpty()) {
            if (Config.isYazekaApp()) {
                list = (List)list.stream().filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(13)).collect(Collectors.toList());
            }
            // A Yandex Direct click-counter entry takes the URL of the entry that follows it.
            HistoryNode counterNode = null;
            for (final Object o : list) {
                final HistoryNode historyNode = (HistoryNode)o;
                final String string = historyNode.mUrl.toString();
                final Pattern ipv4_IPV6_PATTERN = UrlUtils.IPV4_IPV6_PATTERN;
                if (!TextUtils.isEmpty(string)) {
                    final Uri parse = Uri.parse(string);
                    if (!UrlUtils.schemeIsInvalid(parse)) {
                        final String host = parse.getHost();
                        if (host != null && Patterns.YANDEX_DIRECT_HOST_PATTERN.matcher(host).matches()) {
                            final String path = parse.getPath();
                            // The counter entry is held back until the next non-counter entry
                            // supplies its URL. When two counters come in a row, the first keeps
                            // its URL; a counter at the end of the page also keeps its own URL.
                            if (path != null && path.startsWith("/count")) {
                                counterNode = historyNode;
                                continue;
                            }
                        }
                    }
                }
                if (counterNode != null) {
                    counterNode.mUrl = historyNode.mUrl;
                    counterNode = null;
                }
            }
            // Grouping continues from the record already shown, so a page that starts on the same
            // day and host extends the current run rather than opening a new header.
            HistoryNode oldestNode = this.getOldestNode();
            final ArrayList<HistoryNode> accumulator = new ArrayList<HistoryNode>();
            for (final Object o : list) {
                final HistoryNode historyNode2 = (HistoryNode)o;
                // Only the first record can see null, because oldestNode is set at the end of each
                // pass; it then starts with a header.
                if (oldestNode == null) {
                    this.mGroupedHistory.add(new HistoryDataController$GroupedHistoryNode(1, historyNode2, Collections.emptyList()));
                }
                else if (!haveSameDate(oldestNode, historyNode2)) {
                    this.flushAccumulator(accumulator);
                    this.mGroupedHistory.add(new HistoryDataController$GroupedHistoryNode(1, historyNode2, Collections.emptyList()));
                }
                else {
                    final boolean b;
                    final String host2 = oldestNode.mUrl.getHost();
                    if (host2 == null) {
                        b = oldestNode.mUrl.equals(historyNode2.mUrl);
                    }
                    else {
                        b = host2.equals(historyNode2.mUrl.getHost());
                    }
                    if (b) {
                        // An exact repeat of the previous URL is not added. Only its
                        // mOldestCollapsed is copied onto the earlier record, which stays the
                        // comparison point.
                        if (oldestNode.mUrl.equals(historyNode2.mUrl)) {
                            oldestNode.mOldestCollapsed = historyNode2.mOldestCollapsed;
                            continue;
                        }
                        if (ConfigCore.getParam_gJ3kvFI(Features.HISTORY_OF_SEARCHES, "group_searches", false)) {
                            if (!isSameGroupOrSearch(oldestNode, historyNode2)) {
                                this.flushAccumulator(accumulator);
                            }
                        }
                        else if (oldestNode.mIsSearchUrl || historyNode2.mIsSearchUrl) {
                            this.flushAccumulator(accumulator);
                        }
                    }
                    else {
                        this.flushAccumulator(accumulator);
                    }
                }
                // Each record that reaches here joins the run and becomes the one the next record
                // is compared with. For example, with group_searches off, take A (site.test/a), B
                // (site.test/b) and C (other.test) on one day and D on the next. B extends the run
                // to [A, B]. C flushes row A with children [A, B]. D flushes C alone and adds a
                // header.
                accumulator.add(historyNode2);
                oldestNode = historyNode2;
            }
            // Flushes the last run, which no later record could close.
            this.flushAccumulator(accumulator);
        }
    }

    /**
     * A list holding only the type 5 node counts as empty.
     */
    public final boolean historyIsEmpty() {
        final boolean empty = this.mGroupedHistory.isEmpty();
        return empty || (this.mGroupedHistory.size() == 1 && ((HistoryDataController$GroupedHistoryNode)this.mGroupedHistory.get(0)).mType == 5);
    }

    /**
     * With no history, this loads a first page of n records. Otherwise it asks for records created
     * after the first row's record, using that record's time plus one millisecond so the record is
     * not returned again.
     */
    public final void retrieveHistory(final int n) {
        if (this.historyIsEmpty()) {
            this.retrieveHistoryBefore(n, -1L);
        }
        else {
            final long mCreated = ((HistoryDataController$GroupedHistoryNode)this.mGroupedHistory.get(0)).mHistoryRecord.mCreated;
            if (this.mIsUpdating) {
                return;
            }
            this.mIsUpdating = true;
            N.MoUEYq80(((HistoryService)this.mService.get()).mNativeAndroidHistoryService, new HistoryDataController$HistoryCallback(this, 1), mCreated + 1L, this.mSearchQuery, this.mShouldRequestHistoryOfSearches);
        }
    }

    /**
     * Loads up to n records before time n2, with -1 passed for the first page, and hands n to the
     * callback lambda; starting the fetch resets mIsHistoryBottomReached.
     */
    public final void retrieveHistoryBefore(final int n, final long n2) {
        if (this.mIsUpdating) {
            return;
        }
        this.mIsUpdating = true;
        this.mIsHistoryBottomReached = false;
        N.M$$$oqCL(((HistoryService)this.mService.get()).mNativeAndroidHistoryService, new BaseCardHeightCalculator$$ExternalSyntheticLambda0(this, n, 7), n2, n, this.mSearchQuery, this.mShouldRequestHistoryOfSearches);
    }

    /**
     * A different query throws away the old rows and the bottom flag before fetching, while the
     * same query keeps the rows and only fetches newer records.
     */
    public final void retrieveRecentHistory(final String s) {
        if (!s.equals(this.mSearchQuery)) {
            this.mSearchQuery = s;
            this.mGroupedHistory.clear();
            this.mIsHistoryBottomReached = false;
        }
        this.retrieveHistory(100);
    }

    /**
     * Puts a type 5 row at index 0 with the current time and an empty Uri, unless the config check
     * is true; historyIsEmpty and deleteEntryFromList recognise it by its type.
     */
    public final void showHistoryOfSearchesNode() {
        if (!Config.isYazekaApp()) {
            this.mGroupedHistory.add(0, new HistoryDataController$GroupedHistoryNode(5, new HistoryNode(System.currentTimeMillis(), Uri.EMPTY, "", false, "", "", "", ""), Collections.emptyList()));
        }
    }
}
