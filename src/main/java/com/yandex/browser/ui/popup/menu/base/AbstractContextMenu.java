/*
 * Shows a list of menu items inside a dialog sized to the display minus horizontal margins, with
 * an optional title above the list. The dialog, its wrapper frame and the inflated content are
 * each created lazily and cached in fields, so show, through prepareDialog, builds them on first
 * use and reuses them afterwards. The adapter holds the item list, which changeItem and
 * updateHeader edit in place before refreshing it. The constructor records the current rotation
 * and registers an observer with the display info listeners, and show hands the menu to its
 * controller once the dialog is visible.
 */
package com.yandex.browser.ui.popup.menu.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.browser.extensions.ExtensionInstallPromptDelegateDismissListener;
import com.yandex.browser.speech.StandbyDialog$1;
import com.yandex.browser.ui.popup.menu.base.adapter.AbstractContextMenuAdapter;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.browser.ui.popup.menu.base.widget.MenuListViewBase;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import org.chromium.base.SafeDialog;

public abstract class AbstractContextMenu {
    public Rect mAccessibleRegion;
    public final Activity mActivity;
    public AbstractContextMenuAdapter mAdapter;
    public View mContentView;
    public ContextMenuController mContextMenuController;
    public SafeDialog mDialog;
    public final DisplayInfo mDisplayInfo;
    public final AbstractContextMenuObserver mDisplayInfoChangeObserver;
    public TextView mLinkView;
    public int mMarginLeft;
    public int mMarginRight;
    public MenuListViewBase mListView;
    public AbstractContextMenu$ContextMenuListener mListener;
    public final StandbyDialog$1 mOnCancelListener;
    public final ContextMenuItemClickListener mOnItemClickListener;
    public final ExtensionInstallPromptDelegateDismissListener mOnDismissListener;
    public String mTitle;
    public TextView mTitleView;
    public FrameLayout mViewWrapper;
    public int mLayoutId;
    public int mRotation;

    /**
     * Listeners are built once per menu; the item listener is attached in getContentView and the
     * cancel and dismiss listeners in prepareDialog each time it runs.
     */
    public AbstractContextMenu(Activity activity, DisplayInfo displayInfo) {
        this.mActivity = activity;
        this.mDisplayInfo = displayInfo;
        this.mOnItemClickListener =
                new ContextMenuItemClickListener(this);
        this.mOnCancelListener =
                new StandbyDialog$1(this, 2);
        this.mOnDismissListener =
                new ExtensionInstallPromptDelegateDismissListener(this, 1);
        AbstractContextMenuObserver abstractContextMenuObserver =
                new AbstractContextMenuObserver(this, 0);
        this.mDisplayInfoChangeObserver = abstractContextMenuObserver;
        this.mRotation = displayInfo.getRotation();
        displayInfo.mDisplayInfoChangeListeners.addObserver(abstractContextMenuObserver);
    }

    /**
     * The dismiss listener is cleared first so cancelling fires only the cancel listener;
     * getDialog creates the dialog if none exists, so a dialog is present by the time cancel is
     * called on it.
     */
    public final void cancel() {
        getDialog().setOnDismissListener(null);
        SafeDialog safeDialog = this.mDialog;
        if (safeDialog != null) {
            safeDialog.cancel();
        }
    }

    /**
     * Whatever the passed item's id, the slot replaced is the first one whose id is
     * R.string.bro_menu_newfavorites; if no such item exists the list is left unchanged.
     */
    public final void changeItem(ContextMenuItem item) {
        AbstractContextMenuAdapter adapter = this.mAdapter;
        if (adapter == null) {
            return;
        }
        int i = -1;
        for (int i2 = 0; i2 < adapter.mItems.size(); i2++) {
            if (((ContextMenuItem) adapter.mItems.get(i2)).mId
                    == R.string.bro_menu_newfavorites) {
                i = i2;
                break;
            }
        }
        AbstractContextMenuAdapter adapter2 = this.mAdapter;
        ArrayList arrayList = adapter2.mItems;
        if (i < 0 || i >= arrayList.size()) {
            return;
        }
        arrayList.set(i, item);
        adapter2.notifyDataSetChanged();
    }

    public void cycleTextViewExpansion(View contentView) {}

    /**
     * Computed once from the screen rect and cached: for a 1080x1920 screen with margins 24 and 32
     * it becomes (24, 0, 1048, 1920), 1024 wide. Later changes to the margins or display size are
     * not reflected while the cached value is kept.
     */
    public final Rect getAccessibleRegion() {
        if (this.mAccessibleRegion == null) {
            Rect screenRect = getScreenRect();
            Rect rect = this.mAccessibleRegion;
            Rect rect2 = rect != null ? rect : screenRect;
            this.mAccessibleRegion =
                    new Rect(
                            rect2.left + this.mMarginLeft,
                            rect2.top,
                            rect2.right - this.mMarginRight,
                            rect2.bottom);
        }
        return this.mAccessibleRegion;
    }

    public final View getContentView() {
        TextView textView;
        // A layout id of 0 means none was set, so the common context menu layout is used.
        if (this.mLayoutId == 0) {
            this.mLayoutId = R.layout.bro_common_context_menu;
        }
        // The view is inflated only once, so later changes to the title or adapter do not rebuild
        // it; it takes layout params from the wrapper but is not attached here.
        if (this.mContentView == null) {
            View view =
                    LayoutInflater.from(this.mActivity)
                            .inflate(this.mLayoutId, getViewWrapper(), false);
            // The list is wired only when an adapter already exists, and its height is capped at
            // the full screen height.
            if (this.mAdapter != null) {
                this.mListView =
                        (MenuListViewBase)
                                view.findViewById(R.id.bro_common_context_menu_list);
                this.mListView.setMaxHeight(getScreenRect().height());
                MenuListViewBase menuListViewBase = this.mListView;
                if (menuListViewBase != null) {
                    menuListViewBase.setAdapter(this.mAdapter);
                    this.mListView.setOnItemClickListener(this.mOnItemClickListener);
                }
            }
            ViewStub viewStub = (ViewStub) view.findViewById(R.id.title_stub);
            if (viewStub != null && !TextUtils.isEmpty(this.mTitle)) {
                textView =
                        (TextView)
                                viewStub.inflate()
                                        .findViewById(R.id.title_text);
                textView.setText(String.valueOf(this.mTitle));
            }
            this.mContentView = view;
        }
        return this.mContentView;
    }

    public final Dialog getDialog() {
        if (this.mDialog == null) {
            SafeDialog safeDialog = new SafeDialog(this.mActivity);
            this.mDialog = safeDialog;
            // Feature 1 is Window.FEATURE_NO_TITLE, which hides the platform title bar; it must be
            // requested before content is set, which getViewWrapper does afterwards.
            safeDialog.requestWindowFeature(1);
        }
        return this.mDialog;
    }

    public Rect getScreenRect() {
        Point size = this.mDisplayInfo.getSize();
        Rect rect = new Rect(0, 0, size.x, size.y);
        return rect;
    }

    public final FrameLayout getViewWrapper() {
        if (this.mViewWrapper == null) {
            this.mViewWrapper = new FrameLayout(this.mActivity);
            this.mViewWrapper.setLayoutParams(
                    new android.view.ViewGroup.LayoutParams(-2, -2));
            Dialog dialog = getDialog();
            FrameLayout frameLayout = this.mViewWrapper;
            dialog.setContentView(frameLayout, frameLayout.getLayoutParams());
        }
        return this.mViewWrapper;
    }

    public Dialog prepareDialog() {
        FrameLayout viewWrapper = getViewWrapper();
        // The cached content view is removed and re-added on every call, because adding a view
        // that still has a parent throws.
        viewWrapper.removeAllViews();
        android.view.ViewGroup.LayoutParams layoutParams = viewWrapper.getLayoutParams();
        viewWrapper.setLayoutParams(layoutParams);
        int width = getAccessibleRegion().width();
        int height = getAccessibleRegion().height();
        View contentView = getContentView();
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the content may be smaller than the
        // accessible region but not larger. The wrapper width is then the smaller of the two: a
        // measured 600 in a 1024 region gives 600.
        contentView.measure(
                View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE),
                View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE));
        layoutParams.width =
                Math.min(contentView.getMeasuredWidth(), getAccessibleRegion().width());
        viewWrapper.addView(getContentView());
        Dialog dialog = getDialog();
        dialog.setOnCancelListener(this.mOnCancelListener);
        dialog.setOnDismissListener(this.mOnDismissListener);
        return dialog;
    }

    public void setAnchor() {}

    public final void show() {
        // The controller learns of the menu only after the dialog is shown.
        prepareDialog().show();
        ContextMenuController contextMenuController = this.mContextMenuController;
        if (contextMenuController != null) {
            contextMenuController.mContextMenu = this;
        }
    }

    /**
     * Requires at least one item: the icon goes on the item at index 0, and an empty list throws
     * IndexOutOfBoundsException.
     */
    public final void updateHeader(Drawable drawable) {
        AbstractContextMenuAdapter abstractContextMenuAdapter = this.mAdapter;
        if (abstractContextMenuAdapter == null) {
            return;
        }
        ((ContextMenuItem) abstractContextMenuAdapter.mItems.get(0)).mIcon = drawable;
        this.mAdapter.notifyDataSetChanged();
    }
}
