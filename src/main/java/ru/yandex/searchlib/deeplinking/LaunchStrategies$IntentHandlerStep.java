/*
 * Launch step with two modes chosen by the constructor. Mode 0 launches a fixed intent. Mode 1
 * wraps another step, tags that step's intent with a widget type extra and hands the launch back
 * to the wrapped step. mIntent and mBackstackIntents hold different types depending on mKind.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaunchStrategies$IntentHandlerStep extends LaunchStrategies$BaseIntentHandlerStep {

    // 0: plain intent, 1: wrapped step with widget type
    public final int mKind;
    /**
     * Mode 0 reads this as the back stack list, but the plain-intent constructor sets it to null;
     * mode 1 stores the widget type string here.
     */
    public final Serializable mBackstackIntents;
    public final Object mIntent;

    public LaunchStrategies$IntentHandlerStep(LaunchStrategies$BaseIntentHandlerStep step, String widgetType) {
        mKind = 1;
        mIntent = step;
        mBackstackIntents = widgetType;
    }

    /**
     * The int argument is not used; it only tells this constructor apart from the wrapping one.
     */
    public LaunchStrategies$IntentHandlerStep(int _dummy, Intent intent) {
        mKind = 0;
        mIntent = intent;
        mBackstackIntents = null;
    }

    @Override
    public List<Intent> getBackstack() {
        switch (mKind) {
            case 0:
                return (ArrayList) mBackstackIntents;
            default:
                return super.getBackstack();
        }
    }

    @Override
    public String launchIntentInternal(Context context, Intent intent) {
        switch (mKind) {
            case 1:
                // Delegates to the wrapped step, so its own null check and back stack apply
                // instead of this class's.
                return ((LaunchStrategies$BaseIntentHandlerStep) mIntent).launchIntentInternal(context, intent);
            default:
                return super.launchIntentInternal(context, intent);
        }
    }

    @Override
    public Intent getIntent() {
        switch (mKind) {
            case 0:
                return (Intent) mIntent;
            default: {
                Intent intent = ((LaunchStrategies$BaseIntentHandlerStep) mIntent).getIntent();
                if (intent != null) {
                    // Adds the widget type to the wrapped step's intent; a null intent passes
                    // through, and the launch then returns null.
                    intent.putExtra("searchlib_widget_type", (String) mBackstackIntents);
                }
                return intent;
            }
        }
    }
}
