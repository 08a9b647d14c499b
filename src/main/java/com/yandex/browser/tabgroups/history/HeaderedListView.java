/*
 * Wraps the history ExpandableListView in a frame with a floating date header drawn over the top
 * of the list. The constructor inflates the layout, finds the list, the header and its date text,
 * and attaches the scroll listener. While the list scrolls, that listener calls
 * updateFloatingView, which picks the title from the group of the first visible row and slides the
 * header up as the next group header reaches it. setAdapter sets the first title from group 0.
 * updateTheme recolors the header and runs when a resolver or dark theme is set or the theme
 * observer fires.
 */
package com.yandex.browser.tabgroups.history;

import com.yandex.browser.report.MainReporter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkTheme$Observer;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yazeka.R;

import java.util.HashMap;

import org.json.JSONObject;

public class HeaderedListView extends FrameLayout {

    public final View mFloatingView;

    public final TextView mDateView;

    public final ExpandableListView mListView;

    public HistoryAdapter mAdapter;

    /**
     * The listener that is notified when a child list last item becomes
     * visible located, thus we download more data in history BEFORE
     * elements
     */
    public HistoryScrollToBottomListener mScrollToBottomListener;

    /**
     * Number of rows before the end at which the scroll listener fetches more history; it defaults
     * to 0, so fetching starts only when the last row is visible.
     */
    public int mOffsetBottomScroll;

    public DarkTheme mDarkTheme;

    public TabListResourceResolver mResourceResolver;

    /**
     * Kept in a field so the same observer instance is registered with the dark theme.
     */
    public final DarkTheme$Observer mThemeObserver = this::updateTheme;

    /**
     * Last title shown in the header; it is reused when a group lookup fails or when the header
     * should keep its current date.
     */
    public String mPrevTitle;

    /**
     * Upward shift last applied to the floating header; layout is redone only when the shift
     * changes.
     */
    public int mPrevDiff;

    public HeaderedListView(Context context) {
        this(context, null);
    }

    public HeaderedListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context is cast to YandexBrowserMainActivity, so this view can only be built inside
        // that activity; the layout id comes from its component.
        LayoutInflater.from(context).inflate(((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) ((YandexBrowserMainActivity) context)
                .getComponent()).cacheLinkLibraryLayoutBookmarkComeback()
                .$$delegate_0.getHistoryListViewLayout(), this);
        mListView = (ExpandableListView) ViewUtils.findViewById(R.id.bro_history_expandable_list, this);
        // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO for the list view itself; its rows stay
        // reachable.
        mListView.setImportantForAccessibility(2);
        mFloatingView = ViewUtils.findViewById(R.id.bro_history_expandable_list_floating_view, this);
        mDateView = (TextView) ViewUtils.findViewById(R.id.bro_history_time, this);
        mListView.setOnScrollListener(new HeaderedListView$ScrollListener(this));
    }

    private void setProperTitle(String title) {
        // Skips setText when the title is unchanged; the null check makes sure the first title is
        // always applied.
        if (mPrevTitle == null || !TextUtils.equals(title, mPrevTitle)) {
            mDateView.setText(title);
            mPrevTitle = title;
        }
    }

    public final void updateFloatingView(int firstVisible) {
        // getChildAt takes an index among the displayed rows, so the adapter position is shifted
        // by the first visible position; an out-of-range index yields null.
        View firstChild = mListView.getChildAt(firstVisible - mListView.getFirstVisiblePosition());
        HistoryAdapter$BaseViewHolder firstHolder = firstChild == null ? null
                : (HistoryAdapter$BaseViewHolder) firstChild.getTag();
        int firstType = firstHolder != null ? firstHolder.mType : -1;
        boolean firstVisibleIsChild = firstType == 5;
        // The header is hidden at the very top of the list, when the first row has no holder, and
        // when the first row's holder type is 5.
        if (firstVisible != 0 && firstType != -1 && !firstVisibleIsChild) {
            mFloatingView.setVisibility(View.VISIBLE);

            // Find the first visible group header, which pushes the floating header up
            View secondChild = null;
            // Scans the displayed rows top-down for the first one whose holder type is 1 and stops
            // at a null child.
            for (int i = 0; i < mListView.getChildCount(); ++i) {
                View child = mListView.getChildAt(i);
                if (child == null) {
                    break;
                } else {
                    HistoryAdapter$BaseViewHolder holder = (HistoryAdapter$BaseViewHolder) child.getTag();
                    if (holder != null && holder.mType == 1) {
                        secondChild = child;
                        break;
                    }
                }
            }

            // With no such row on screen, the header returns to its normal position at the top.
            if (secondChild == null) {
                mFloatingView.layout(0, 0, mFloatingView.getWidth(), mFloatingView.getHeight());
            } else {
                int top = secondChild.getTop();
                // Example: header height 48 and next row top 30 give a shift of 18, so the header
                // is laid out from -18 to 30 and its bottom meets that row. A top of 60 gives -12
                // and a top of -5 gives 53; both are out of range and reset to 0.
                int height = mFloatingView.getHeight() - top;
                if (height < 0 ||
                        height > mFloatingView.getHeight()) {
                    height = 0;
                }

                if (mPrevDiff != height) {
                    int topBound = -height;
                    mFloatingView.layout(0, topBound, mFloatingView.getWidth(),
                            topBound + mFloatingView.getHeight());

                    mPrevDiff = height;
                }
            }

            String title;
            if (mAdapter == null) {
                title = mPrevTitle;
            } else {
                int topMargin = secondChild != null ? secondChild.getTop() : 0;
                // The previous title is kept when the found row starts at or below the header's
                // bottom edge and a previous title exists; otherwise the title is taken from the
                // first visible row's group.
                if (((mFloatingView.getHeight() - topMargin) <= 0) && (secondChild != null) && (mPrevTitle != null)) {
                    title = mPrevTitle;
                } else {
                    // The flat list position is converted to a packed group/child position, and
                    // the group index is taken from it.
                    long packedPosition = mListView.getExpandableListPosition(firstVisible);
                    int group = ExpandableListView.getPackedPositionGroup(packedPosition);
                    HistoryDataController$GroupedHistoryNode groupInfo = mAdapter.mHistoryDataController.getGroupInternal(group);
                    if (groupInfo != null) {
                        title = DaggerKt.getFormattedTitleDate(getContext(), groupInfo.mHistoryRecord.mCreated,
                                !Features.HISTORY_SEARCH.isEnabled());
                    } else {
                        // If the group cannot be found, the position details are logged as an
                        // error and the header keeps its previous title.
                        HashMap reportMap = CachePolicy$EnumUnboxingLocalUtility.m("message",
                                "firstVisible doesn't have group in ExpandableListView");
                        reportMap.put("firstVisible", firstVisible);
                        long expandable = mListView.getExpandableListPosition(firstVisible);
                        reportMap.put("expandableListPosition", expandable);
                        reportMap.put("childCount", mListView.getChildCount());
                        MainReporter.logError("ABRO-15816", new JSONObject(reportMap).toString(), new Throwable());
                        title = mPrevTitle;
                    }
                }
            }
            setProperTitle(title);
        } else {
            mFloatingView.setVisibility(View.GONE);
        }
    }

    public void setAdapter(HistoryAdapter adapter) {
        mListView.setAdapter(adapter);
        mAdapter = adapter;
        // Seeds the title from group 0 so the header has text before any scroll; if there is no
        // group 0, the earlier title, possibly null, is shown.
        HistoryDataController$GroupedHistoryNode node = adapter.mHistoryDataController.getGroupInternal(0);
        if (node != null) {
            mPrevTitle = DaggerKt.getFormattedTitleDate(getContext(), node.mHistoryRecord.mCreated,
                    !Features.HISTORY_SEARCH.isEnabled());
        }
        mDateView.setText(mPrevTitle);
    }

    public void setChildClickListener(ExpandableListView.OnChildClickListener listener) {
        mListView.setOnChildClickListener(listener);
    }

    public void setDarkTheme(DarkTheme darkTheme) {
        mDarkTheme = darkTheme;
        // The observer is added on every call, and the colors are applied right away instead of
        // waiting for the next theme change.
        mDarkTheme.addObserver(mThemeObserver);
        updateTheme();
    }

    public void setOnGroupClickListener(ExpandableListView.OnGroupClickListener listener) {
        mListView.setOnGroupClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mListView.setOnItemLongClickListener(listener);
    }

    /**
     * Touch listeners go to the inner list rather than to this frame.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mListView.setOnTouchListener(listener);
    }

    public void setResourceResolver(TabListResourceResolver resolver) {
        mResourceResolver = resolver;
        updateTheme();
    }

    public final void updateTheme() {
        // Nothing is colored until a resolver is present; setResourceResolver calls this again
        // once one is set.
        if (mResourceResolver == null) {
            return;
        }
        if (mAdapter != null) {
            // Rebinding all rows makes them pick up the new colors as well.
            mAdapter.notifyDataSetChanged();
        }
        Context context = getContext();

        // The resolver returns color resource ids, which ContextCompat turns into color values.
        int mainBackgroundColor = mResourceResolver.getBackgroundColor(false);
        int backgroundColor = ContextCompat.getColor(context, mainBackgroundColor);
        mFloatingView.setBackgroundColor(backgroundColor);

        int mainTextColor = mResourceResolver.getMainTextColor(false);
        int textColor = ContextCompat.getColor(context, mainTextColor);
        mDateView.setTextColor(textColor);
    }
}
