/*
 * Popup search screen built on BaseAnimatedActivity. It runs without a title bar and turns off
 * transition animations when its window attaches and when it finishes. It closes itself when a
 * touch reaches the activity or when the configuration reports the keyboard hidden.
 * mAttachedToPresenter is set by whichever of playStartAnimation or onFocusedWithoutAttach runs
 * first and is cleared in onDestroy.
 */
package ru.yandex.searchlib.search;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yandex.browser.ComponentsUsage;
import com.yandex.yazeka.R;

import jason.statham.tools.JasonNodeFactoryKt;

public class SearchPopupActivity extends BaseAnimatedActivity implements TextView.OnEditorActionListener {

    public boolean mAttachedToPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();
        // A window feature must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchlib_searchui_search_popup);
        JasonNodeFactoryKt.getInstance();
        throw null;
    }

    @Override
    public final void finish() {
        super.finish();
        // Passing 0, 0 replaces the exit transition with none, so the popup vanishes without
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onFocusedWithoutAttach() {
        if (!mAttachedToPresenter) {
            mAttachedToPresenter = true;
            throw null;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        JasonNodeFactoryKt.getInstance();
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        JasonNodeFactoryKt.getInstance();
        throw null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        finish();
        overridePendingTransition(0,0);
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; any other action returns false, so the
        // editor's default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            v.getText().toString();
            throw null;
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        if (mAttachedToPresenter) {
            mAttachedToPresenter = false;
            throw null;
        }
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup closes as soon as a configuration change reports the keyboard hidden; other
        // changes keep it open.
        if (newConfig.keyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
            finish();
        }
    }

    @Override
    public final void playStartAnimation() {
        // Shares the flag with onFocusedWithoutAttach, so whichever runs first sets it and the
        // other then does nothing until onDestroy clears it.
        if (!mAttachedToPresenter) {
            mAttachedToPresenter = true;
            throw null;
        }
    }


}
