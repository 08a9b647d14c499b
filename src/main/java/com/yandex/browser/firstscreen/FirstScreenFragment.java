/*
 * Base class for onboarding screens. It holds a listener to tell when the screen ends and a
 * controller for background visibility. finish(int) goes through onScreenFinished, which reports
 * this fragment and the result code to the listener. Status bar and navigation bar colours both
 * derive from getBackgroundColor, which subclasses may override.
 */
package com.yandex.browser.firstscreen;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.bar.NavigationBarColorOverride;

import ru.yandex.searchplugin.morda.standalone.welcome.StubTutorialFragment;

public abstract class FirstScreenFragment extends Fragment {

    public final OnFirstScreenFinishListener mFinishListener;
    public final BackgroundVisibilityController mBackgroundVisibilityController;

    /**
     * Both dependencies are kept for the fragment's lifetime. The finish listener must be
     * non-null, because onScreenFinished calls it directly.
     */
    public FirstScreenFragment(OnFirstScreenFinishListener finishListener, BackgroundVisibilityController backgroundVisibilityController) {
        mFinishListener = finishListener;
        mBackgroundVisibilityController = backgroundVisibilityController;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        context.getApplicationContext();
    }

    /**
     * Stub tutorial screens are never shown.
     */
    public boolean shouldShow$1() {
        return !(this instanceof StubTutorialFragment);
    }

    public void finish(int resultCode) {
        // Goes through onScreenFinished, so a subclass overriding that method changes what finish
        // reports.
        onScreenFinished(resultCode);
    }

    public abstract boolean onBackPressed();

    public void onScreenFinished(int resultCode) {
        // Passes this fragment itself, so the listener can tell which screen ended.
        mFinishListener.onScreenFinished(this, resultCode);
    }

    /**
     * Color used by default as status and navigation bar background
     * while the fragment is being shown.
     */
    @ColorInt
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * Color used as status bar background
     * while the fragment is being shown.
     */
    @ColorInt
    public int getStatusBarColor() {
        return getBackgroundColor();
    }

    public NavigationBarColorOverride getNavigationBarColorOverride() {
        int color = getBackgroundColor();
        // Built fresh on each call from getBackgroundColor, so a subclass that overrides only that
        // method changes both bars together. The boolean is the inverse of CommonKt.isDarkColor
        // for that colour.
        return new NavigationBarColorOverride(color, !CommonKt.isDarkColor(color), null, false);
    }
}
