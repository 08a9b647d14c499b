package ru.yandex.searchlib.deeplinking;

import android.content.Context;

import java.util.LinkedList;

/**
 * Launch steps tried in the order they were added. The first step that opens something ends the
 * launch and is reported to the listener; when no step opens anything, launch returns false.
 */
public final class LaunchStrategyBuilder implements LaunchStrategy {
    public final LinkedList<LaunchStrategy$Step> mSteps = new LinkedList<>();
    public final WidgetDeepLinkHandler$ApplicationLaunchListener mListener;

    public LaunchStrategyBuilder(WidgetDeepLinkHandler$ApplicationLaunchListener listener) {
        mListener = listener;
    }

    public LaunchStrategyBuilder addStep(LaunchStrategy$Step step) {
        mSteps.add(step);
        return this;
    }

    @Override
    public boolean launch(Context context) {
        for (LaunchStrategy$Step step : mSteps) {
            String launchedApp = step.launch(context);
            if (launchedApp != null) {
                mListener.onApplicationLaunched(launchedApp);
                return true;
            }
        }
        return false;
    }
}
