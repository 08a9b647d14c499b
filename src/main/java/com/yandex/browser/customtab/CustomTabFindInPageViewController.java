/*
 * Sets up and runs the find-in-page bar of a custom tab activity. The constructor takes the
 * counter, input, previous, next and close views from the view provider, tints the bar from the
 * tab's toolbar color and applies the current theme's text colors. It then attaches listeners to
 * the back key, theme updates, text input, editor actions and the three buttons, each given this
 * controller. Searches go to the find-in-page controller, and the keyboard controller hides the
 * soft keyboard. The previous and next buttons start hidden and are toggled through a cached flag.
 */
package com.yandex.browser.customtab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.os.BundleAppKt;
import androidx.pdf.find.FindInFileView$4;
import androidx.pdf.find.FindInFileView$5;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.config.Config;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.OmnibarSwitcher;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageRootLayout;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.theme.strategies.ColorThemeStrategy;
import com.yandex.yazeka.R;

public final class CustomTabFindInPageViewController {
    public final CustomTabActivity mContext;
    public final FindInPageRootLayout mView;
    public final TextView mCounterView;
    public final ImageButton mNextView;
    public final ImageButton mPrevView;
    public final ImageButton mCloseView;
    public final EditText mInputView;
    public final OmnibarSwitcher mBarDispatcher;

    /**
     * mShouldShowPrevNextViews starts false, which matches the GONE visibility set in the
     * constructor, so the first call to setPrevNextViewVisibility with true actually shows the
     * buttons.
     */
    public boolean mIsFirstSearch;
    public boolean mShouldShowPrevNextViews;
    public String mLastSearch;
    public final CustomTabFindInPageViewController$OmniboxBarItem mFindInPageBarItem;

    public final CustomTabFindInPageController mFindInPageController;
    public final BrowserKeyboardController mKeyboardController;

    /**
     * Takes the controller as an explicit argument. When hideKeyboard is true, the keyboard is
     * hidden first; this does nothing if the keyboard is closed. The search then always runs,
     * passing 1 and moveMode to the find-in-page controller.
     */
    public static void _$$Nest$mfindNext(CustomTabFindInPageViewController controller, boolean hideKeyboard, int moveMode) {
        if (hideKeyboard) {
            controller.hideKeyboard();
        }
        controller.mFindInPageController.find(1, moveMode);
    }

    public CustomTabFindInPageViewController(CustomTabActivity customTabActivity, CustomTabFindInPageController findInPageController, BrowserKeyboardController keyboardController, OmnibarSwitcher barDispatcher, SwitchThemeController switchThemeController, CustomTabDataHandler featuresCommon, CustomTabFindInPageViewProvider findInPageViewProvider) {
        this.mLastSearch = "";
        this.mFindInPageBarItem = new CustomTabFindInPageViewController$OmniboxBarItem(this, 0);
        this.mContext = customTabActivity;
        this.mKeyboardController = keyboardController;
        this.mBarDispatcher = barDispatcher;
        this.mFindInPageController = findInPageController;
        // The cast requires the provider's view to be a FindInPageRootLayout; any other view type
        // throws ClassCastException here.
        this.mView = (FindInPageRootLayout) findInPageViewProvider.getView();

        this.mView.setOnBackKeyPressedListener(new InsideView2(this, 2));

        TextView counterView = findInPageViewProvider.mCounterView;
        if (counterView == null) {
            counterView = (TextView) findInPageViewProvider.findViewById(R.id.bro_custo_findinpage_legend);
            findInPageViewProvider.mCounterView = counterView;
        }

        this.mCounterView = findInPageViewProvider.mCounterView;
        this.mInputView = findInPageViewProvider.getSearchInputView();
        this.mPrevView = findInPageViewProvider.getFindPrevView();
        this.mNextView = findInPageViewProvider.getFindNextView();
        this.mCloseView = findInPageViewProvider.getCloseView();

        Config.isBrowser();
        View findInPageSearchBarView = findInPageViewProvider.mSearchBar;
        if (findInPageSearchBarView == null) {
            findInPageSearchBarView = findInPageViewProvider.findViewById(R.id.bro_findinpage_searchbar);
            findInPageViewProvider.mSearchBar = findInPageSearchBarView;
        }
        // The cast requires the search bar's parent to supply margin layout params. Only the right
        // margin is replaced, with the value taken from a dimension resource.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) findInPageSearchBarView.getLayoutParams();
        layoutParams.rightMargin = customTabActivity.getResources().getDimensionPixelSize(R.dimen.find_in_page_search_input_right_margin);
        findInPageSearchBarView.setLayoutParams(layoutParams);

        this.mPrevView.setVisibility(View.GONE);
        this.mNextView.setVisibility(View.GONE);

        Integer toolbarColor = featuresCommon.getToolbarColor();
        // A null toolbar color becomes 0, and 0 means no tint. For example, with no color both
        // drawables keep their resource colors, while a color such as 0xFF2196F3 tints both. A
        // toolbar color of exactly 0 is also left untinted.
        int currentColor = (toolbarColor != null) ? toolbarColor : 0;

        Drawable backgroundDrawable = BundleAppKt.getDrawable(customTabActivity, R.drawable.bro_custom_tab_find_in_page_background);
        if (backgroundDrawable != null) {
            if (currentColor != 0) {
                backgroundDrawable.setTint(currentColor);
            }
        }
        // If the drawable could not be loaded, the view's background is set to null.
        this.mView.setBackground(backgroundDrawable);

        Drawable searchInputDrawable = BundleAppKt.getDrawable(customTabActivity, R.drawable.bro_default_find_in_page_search_input);
        if (searchInputDrawable != null) {
            if (currentColor != 0) {
                searchInputDrawable.setTint(currentColor);
            }
        }
        findInPageSearchBarView.setBackground(searchInputDrawable);

        // The current theme is applied once right away; the listener registered next handles later
        // theme changes.
        setTextColorForTheme(switchThemeController.mCurrentTheme);

        switchThemeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 1));

        this.mInputView.addTextChangedListener(new FindInFileView$4(this, 2));
        this.mInputView.setOnEditorActionListener(new FindInFileView$5(this, 1));

        ImageButton findPrevView = findInPageViewProvider.getFindPrevView();
        ImageButton findNextView = findInPageViewProvider.getFindNextView();
        ImageButton closeView = findInPageViewProvider.getCloseView();

        // Each button gets the same listener type with a different integer (0, 1, 2) in the order
        // previous, next, close.
        findPrevView.setOnClickListener(new CustomTabFindInPageViewController$2(this, 0));
        findNextView.setOnClickListener(new CustomTabFindInPageViewController$2(this, 1));
        closeView.setOnClickListener(new CustomTabFindInPageViewController$2(this, 2));
    }
    /**
     * Returns true only when the keyboard was open and a hide was requested. Focus is cleared from
     * the input before the keyboard is hidden through the input's window token.
     */
    public final boolean hideKeyboard() {
        BrowserKeyboardController browserKeyboardController = this.mKeyboardController;
        if (!browserKeyboardController.isKeyboardOpened()) {
            return false;
        }

        this.mInputView.clearFocus();
        browserKeyboardController.hideKeyboard(this.mInputView.getWindowToken());
        return true;
    }

    public final void setPrevNextViewVisibility(boolean shouldShow) {
        Config.isBrowser();
        // The views are touched only when the requested state differs from the cached flag, so
        // repeated calls with the same value do nothing.
        if (this.mShouldShowPrevNextViews != shouldShow) {
            this.mShouldShowPrevNextViews = shouldShow;

            this.mPrevView.setVisibility(this.mShouldShowPrevNextViews ? View.VISIBLE : View.GONE);
            this.mNextView.setVisibility(this.mShouldShowPrevNextViews ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both colors come from the theme's strategy, and a result of 0 leaves the current colors in
     * place. The title color tints the three icons through color filters and colors the input text
     * and counter. The URL color is used only for the input's hint.
     */
    public final void setTextColorForTheme(ColorTheme theme) {
        ColorThemeStrategy strategy = theme.mStrategy;
        CustomTabActivity activity = this.mContext;
        int textColor = strategy.getCustomTabTitleColor(activity);
        EditText editText = this.mInputView;

        if (textColor != 0) {
            this.mPrevView.setColorFilter(textColor);
            this.mNextView.setColorFilter(textColor);
            this.mCloseView.setColorFilter(textColor);
            editText.setTextColor(textColor);
            this.mCounterView.setTextColor(textColor);
        }

        int hintColor = theme.mStrategy.getCustomTabUrlColor(activity);
        if (hintColor != 0) {
            editText.setHintTextColor(hintColor);
        }
    }
}
