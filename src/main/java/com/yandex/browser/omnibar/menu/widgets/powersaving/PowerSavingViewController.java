/*
 * Shows or hides one text line in the menu from PowerSavingWidgetModel state. The TextView is
 * built lazily. After the sliding menu provider notifies its listener, the controller subscribes
 * its observer to the model and runs update once. After that, the model's notifyChanged runs
 * update again. update shows the saving estimate when on battery with the mode on. It shows the
 * auto-off string when on battery with the mode off and a threshold strictly between 0 and 100,
 * and hides the line otherwise.
 */
package com.yandex.browser.omnibar.menu.widgets.powersaving;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PowerSavingViewController {

    public final Yatagan$FeedSdkComponent$DoubleCheck model;
    /**
     * Holds a Lazy made with LazyThreadSafetyMode.NONE whose TextView is first created when update
     * reads it.
     */
    public final Object powerSavingView;

    public final PowerSavingObserver observer;

    public PowerSavingViewController(YandexBrowserMainActivity activity, SlidingMenuViewProvider provider, Yatagan$FeedSdkComponent$DoubleCheck model) {

        this.model = model;
        powerSavingView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WebViewLambda4(8, provider, activity));
        observer = new PowerSavingObserver(this);

        // Once the menu view exists, the line follows the model and is shown in its current state.
        provider.addListener(viewProvider -> {
            ((PowerSavingWidgetModel) this.model.get()).addObserver(this.observer);
            update();
        });
    }

    public final void update() {

        TextView powerSavingView = (TextView) ((Lazy) this.powerSavingView).getValue();
        // Marks the line as a button for accessibility on every update, including the first, which
        // creates the view.
        AccessibilityUtils.markAsAccessibilityButton(powerSavingView);

        Yatagan$FeedSdkComponent$DoubleCheck model = this.model;

        PowerSavingWidgetModel widgetModel = (PowerSavingWidgetModel) model.get();
        PowerSavingModeController modeController = widgetModel.mPowerSavingModeController;

        // Charging always hides the line, whatever the mode or threshold.
        if (!widgetModel.mBatteryMonitor.getBatteryStatus().charging) {
            if (modeController.isEnabled()) {

                powerSavingView.setVisibility(View.VISIBLE);
                // The estimate is passed as an Integer format argument, and Html.fromHtml with
                // flag 0 (legacy mode) turns the string's markup into styled text.
                powerSavingView.setText(Html.fromHtml(powerSavingView.getContext().getString(R.string.bro_common_menu_saving_estimation, Integer.valueOf(((PowerSavingWidgetModel) model.get()).mPowerSavingModeEstimation.getSavingEstimation())), 0));

                return;
            }

            // Reached only with the mode off: a threshold of 20 shows the auto-off text, while 0,
            // 100 or higher hide the line.
            if (modeController.mCurrentThreshold > 0 && modeController.mCurrentThreshold < 100) {

                powerSavingView.setVisibility(View.VISIBLE);
                powerSavingView.setText(powerSavingView.getContext().getString(R.string.bro_common_menu_power_saving_auto_off));

                return;
            }
        }
        powerSavingView.setVisibility(View.GONE);
    }
}
