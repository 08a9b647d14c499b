/*
 * Lazily finds and caches the views of the find-in-page layout. For its base class it supplies
 * R.layout.bro_custo_findinpage as the layout and the omnibar provider's view as the root. Each
 * getter does its lookup only on the first call, and the button getters set an accessibility
 * content description at that point. The counter and search bar fields are public and are filled
 * by code that reads them.
 */
package com.yandex.browser.omnibar.bars.findinpage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.viewprovider.InflateViewProvider;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.ui.ForceKeyboardEditText;
import com.yandex.yazeka.R;

public class FindInPageViewProvider extends InflateViewProvider {
    /**
     * Handed to the search input field in getSearchInputView.
     */
    public final KeyboardController mKeyboardController;
    public ImageButton mCloseView;
    public TextView mCounterView;
    public ForceKeyboardEditText mInputView;
    public ImageButton mNextView;
    public final OmnibarViewProvider mOmnibarViewProvider;
    public ImageButton mPrevView;
    public View mSearchBar;

    public FindInPageViewProvider(OmnibarViewProvider omnibarViewProvider, BaseBrowserActivity baseBrowserActivity, BrowserKeyboardController browserKeyboardController) {
        super(baseBrowserActivity, 0);
        this.mOmnibarViewProvider = omnibarViewProvider;
        this.mKeyboardController = browserKeyboardController;
    }

    /**
     * Later calls return the cached button, so the content description is set only once per
     * provider.
     */
    public final ImageButton getCloseView() {
        if (this.mCloseView == null) {
            ImageButton imageButton = (ImageButton) findViewById(R.id.bro_findinpage_button_close);
            this.mCloseView = imageButton;
            imageButton.setContentDescription(this.mActivity.getString(R.string.bro_close_descr));
        }
        return this.mCloseView;
    }

    public final ImageButton getFindNextView() {
        if (this.mNextView == null) {
            ImageButton imageButton = (ImageButton) findViewById(R.id.bro_findinpage_button_next);
            this.mNextView = imageButton;
            imageButton.setContentDescription(this.mActivity.getString(R.string.bro_findinpage_button_next_descr));
        }
        return this.mNextView;
    }

    public final ImageButton getFindPrevView() {
        if (this.mPrevView == null) {
            ImageButton imageButton = (ImageButton) findViewById(R.id.bro_findinpage_button_previous);
            this.mPrevView = imageButton;
            imageButton.setContentDescription(this.mActivity.getString(R.string.bro_findinpage_button_previous_descr));
        }
        return this.mPrevView;
    }

    // Inflated without a stub (class id 0), so no stub id is read.
    @Override
    public int getViewStubResource() {
        return 0;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.bro_custo_findinpage;
    }

    @Override
    public final ViewGroup getRoot(Activity activity) {
        // The omnibar provider's view must be a ViewGroup, or this cast fails.
        return (ViewGroup) this.mOmnibarViewProvider.getView();
    }

    /**
     * On the first call it also stores the keyboard controller on the ForceKeyboardEditText and
     * only then calls updateKeyboardState. This way the update sees the controller; reversing
     * those two lines would run the update before the controller is assigned.
     */
    public final EditText getSearchInputView() {
        if (this.mInputView == null) {
            ForceKeyboardEditText forceKeyboardEditText = (ForceKeyboardEditText) findViewById(R.id.bro_custo_findinpage_input);
            forceKeyboardEditText.mKeyboardController = this.mKeyboardController;
            forceKeyboardEditText.updateKeyboardState();
            this.mInputView = forceKeyboardEditText;
        }
        return this.mInputView;
    }
}
