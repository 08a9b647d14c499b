package ru.yandex.searchlib.splash;

import android.content.Context;

/**
 * One component the splash offers to install (the bar or the widget); SplashComponents holds one
 * per requested component and reads only whether it is there.
 */
public final class BarSplashComponent {
    public final Context mAppContext;

    public BarSplashComponent(Context context) {
        mAppContext = context.getApplicationContext();
    }
}
