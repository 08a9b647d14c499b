/*
 * Wires the find-in-page bar. The constructor takes the root, counter, input, search bar and arrow
 * buttons from FindInPageViewProvider, sizes and styles them, and attaches listeners that pass
 * user actions to FindInPageControllerProxy. The previous, next and close buttons each call
 * hideKeyboard first. The arrows then ask the proxy's CustoFindInPageController to search, and
 * close asks the proxy to close. The arrows start hidden, and setPrevNextViewVisibility shows or
 * hides both together.
 */
package com.yandex.browser.omnibar.bars.findinpage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.pdf.find.FindInFileTextWatcher;
import androidx.pdf.find.FindInFileView$5;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.customtab.CustomTabFindInPageViewController$OmniboxBarItem;
import com.yandex.browser.omnibar.OmnibarSwitcher;
import com.yandex.yazeka.R;

public final class FindInPageViewController {
    public String mLastSearch;
    /**
     * Starts false, which matches the arrows being set GONE in the constructor, so a first
     * setPrevNextViewVisibility(false) changes nothing.
     */
    public boolean mShouldShowPrevNextViews;
    public final Activity mActivity;
    public final OmnibarSwitcher mBarDispatcher;
    public final TextView mCounterView;
    public final EditText mInputView;
    public final KeyboardController mKeyboardController;
    public boolean mHasActiveSearch = false;
    public final CustomTabFindInPageViewController$OmniboxBarItem mFindInPageBarItem;
    public final FindInPageControllerProxy mFindInPageControllerProxy;
    public final ImageButton mNextView;
    public final ImageButton mPrevView;
    public final FindInPageRootLayout mView;

    public FindInPageViewController(YandexBrowserMainActivity activity, FindInPageControllerProxy findInPageControllerProxy, BrowserKeyboardController keyboardController, OmnibarSwitcher omnibarSwitcher, FindInPageViewProvider findInPageViewProvider) {
        this.mLastSearch = "";
        this.mFindInPageBarItem = new CustomTabFindInPageViewController$OmniboxBarItem(this, 1);
        this.mActivity = activity;
        this.mKeyboardController = keyboardController;
        keyboardController.addListener(new BrowserKeyboardController$2(this, 7));
        this.mBarDispatcher = omnibarSwitcher;
        this.mFindInPageControllerProxy = findInPageControllerProxy;
        // The provider's root view must be a FindInPageRootLayout, or this cast fails.
        FindInPageRootLayout findInPageRootLayout = (FindInPageRootLayout) findInPageViewProvider.getView();
        this.mView = findInPageRootLayout;
        findInPageRootLayout.setFocusableInTouchMode(true);
        findInPageRootLayout.setOnBackKeyPressedListener(new Storage(findInPageControllerProxy, 24));
        // When isBrowser is false, the bar's height is forced to a dimension resource instead of
        // the layout's value; the existing params are edited and reapplied so the change takes
        // effect.
        if (!SuperAppFeatureHelperKt.isBrowser) {
            ViewGroup.LayoutParams layoutParams = findInPageRootLayout.getLayoutParams();
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.search2bro_omnibox_height);
            findInPageRootLayout.setLayoutParams(layoutParams);
        }
        // The counter view is found once and cached on the provider's public field, because the
        // provider offers no getter for it; later constructions reuse the cached view.
        if (findInPageViewProvider.mCounterView == null) {
            findInPageViewProvider.mCounterView = (TextView) findInPageViewProvider.findViewById(R.id.bro_custo_findinpage_legend);
        }
        this.mCounterView = findInPageViewProvider.mCounterView;
        EditText searchInputView = findInPageViewProvider.getSearchInputView();
        this.mInputView = searchInputView;
        this.mPrevView = findInPageViewProvider.getFindPrevView();
        this.mNextView = findInPageViewProvider.getFindNextView();
        Config.isBrowser();
        if (findInPageViewProvider.mSearchBar == null) {
            findInPageViewProvider.mSearchBar = findInPageViewProvider.findViewById(R.id.bro_findinpage_searchbar);
        }
        View searchBar = findInPageViewProvider.mSearchBar;
        // The cast requires the search bar's parent to use margin-aware params; only the right
        // margin is overwritten.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) searchBar.getLayoutParams();
        marginLayoutParams.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.find_in_page_search_input_right_margin);
        searchBar.setLayoutParams(marginLayoutParams);
        // 8 is View.GONE, so the arrows take no space until setPrevNextViewVisibility(true) shows
        // them.
        this.mPrevView.setVisibility(8);
        this.mNextView.setVisibility(8);
        Config.isBrowser();
        // With the dark theme feature off, both the root and the search bar get the default
        // background drawables; with it on, the layout's own backgrounds stay.
        if (!Features.DARK_THEME.isEnabled()) {
            findInPageRootLayout.setBackgroundResource(R.drawable.bro_default_find_in_page_background);
            searchBar.setBackgroundResource(R.drawable.bro_default_find_in_page_search_input);
        }
        searchInputView.addTextChangedListener(new FindInFileTextWatcher(this, 5));
        searchInputView.setOnEditorActionListener(new FindInFileView$5(this, 2));
        // Each arrow click closes the keyboard first. The search call is skipped when the proxy
        // holds no CustoFindInPageController at that moment.
        findInPageViewProvider.getFindPrevView().setOnClickListener(view -> {
            hideKeyboard();
            CustoFindInPageController custoFindInPageController = mFindInPageControllerProxy.mCustoFindInPageController;
            if (custoFindInPageController != null) {
                custoFindInPageController.find(2, 0);
            }
        });
        findInPageViewProvider.getFindNextView().setOnClickListener(view -> {
            hideKeyboard();
            CustoFindInPageController custoFindInPageController = mFindInPageControllerProxy.mCustoFindInPageController;
            if (custoFindInPageController != null) {
                custoFindInPageController.find(1, 1);
            }
        });
        findInPageViewProvider.getCloseView().setOnClickListener(view -> {
            hideKeyboard();
            mFindInPageControllerProxy.close(6);
        });
    }

    /**
     * Returns false and leaves focus alone when the keyboard is not open. Otherwise it clears the
     * input's focus, asks the keyboard controller to hide the keyboard for that field, and returns
     * true. The cast holds because the constructor only accepts a BrowserKeyboardController.
     */
    public final boolean hideKeyboard() {
        KeyboardController keyboardController = this.mKeyboardController;
        if (!((BrowserKeyboardController) keyboardController).isKeyboardOpened()) {
            return false;
        }
        EditText editText = this.mInputView;
        editText.clearFocus();
        ((BrowserKeyboardController) keyboardController).hideKeyboard(editText);
        return true;
    }

    public final void setPrevNextViewVisibility(boolean shouldShow) {
        Config.isBrowser();
        // Acting only on a change makes repeated calls with the same value no-ops. For example,
        // with the state false, a call with true sets both buttons to 0 (VISIBLE); a second call
        // with true returns at once.
        if (this.mShouldShowPrevNextViews != shouldShow) {
            this.mShouldShowPrevNextViews = shouldShow;
            ImageButton imageButton = this.mPrevView;
            int i = shouldShow ? 0 : 8;
            imageButton.setVisibility(i);
            ImageButton imageButton2 = this.mNextView;
            // This reads the field just updated, so it equals shouldShow and both buttons always
            // end in the same state.
            int i2 = this.mShouldShowPrevNextViews ? 0 : 8;
            imageButton2.setVisibility(i2);
        }
    }
}
