/*
 * Activity that configures one or more weather home-screen widgets, shown as pages of a
 * ViewPager2. onCreate first builds the controllers from the application component and installs a
 * fragment factory, then reads the widget id or ids and the launch mode from the intent. It sets a
 * cancelled result at once and finishes if no usable widget id was found. Otherwise it builds one
 * settings page per widget, a page indicator, and an accept button whose label depends on the
 * launch mode.
 */
package ru.yandex.searchplugin.settings.weather;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.yandex.android.common.logger.Log;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

import java.util.Arrays;

import org.chromium.ui.base.SPenSupport;

import ru.yandex.searchlib.util.ToolbarHelper$1;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.widgets.WidgetPermissionActivity;
import ru.yandex.weatherlib.graphql.interactor.WeatherGraphQlApiServiceImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;
import ru.yandex.weatherplugin.widgets.views.PageIndicatorLayout;

public class WeatherWidgetSettingsActivity
extends WidgetPermissionActivity {

    public static final int classInitFlag = 0;

    public int mCurrentWidgetID = 0;
    /**
     * One entry per settings page; stays null when there are no extras or the action is not one of
     * the three handled.
     */
    public int[] mWidgetsIds;
    public Intent mResultValue;
    public PageIndicatorLayout mWidgetPageIndicator;
    public ConfigSaver mControllersProvider;
    public WeatherSettingsMainFragmentFactory mFragmentFactory;

    /**
     * Only the widget-configure action clears this, and the accept button's label is chosen from
     * it.
     */
    public boolean mIsUpdatingSettingsWidget = true;
    public boolean mIsLaunchedFromWidget = false;

    @Override
    public final void handleAfterRequestPermissions() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        Yatagan$YazekaAppMainApplicationComponent concreteActivityComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        concreteActivityComponent.getClass();
        WeatherGraphQlApiServiceImpl weatherApiService = concreteActivityComponent.cacheGraphQlWeatherApiService();
        concreteActivityComponent.cacheExecutorsProvider();
        // The controllers must exist before the fragment factory is made, because the factory is
        // built from them.
        this.mControllersProvider = new ConfigSaver(concreteActivityComponent.mApplication, weatherApiService, YaExecutor.PARALLEL_EXECUTOR, concreteActivityComponent.cacheImageLoaderAdapter(), concreteActivityComponent.cacheGeoSettingsAdapter(), new Location(concreteActivityComponent.cacheStartupManager(), 12));
        this.mFragmentFactory = new WeatherSettingsMainFragmentFactory(this.mControllersProvider);
        // The factory is set before super.onCreate, because fragments restored from saved state
        // are created during that call and would otherwise bypass it.
        getSupportFragmentManager().setFragmentFactory(this.mFragmentFactory);
        super.onCreate(bundle);
        setContentView(R.layout.widget_weather_nowcast_settings_activity);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A missing extra gives 0, which later counts as "no widget" and finishes the
            // activity.
            this.mCurrentWidgetID = extras.getInt("appWidgetId", 0);
            String action = intent.getAction();
            if ("android.appwidget.action.APPWIDGET_CONFIGURE".equals(action)) {
                this.mIsUpdatingSettingsWidget = false;
                this.mWidgetsIds = new int[]{this.mCurrentWidgetID};
            } else if (".action.ACTION_ALL_WIDGET_SETTINGS_UPDATE".equals(action)) {
                int[] intArray = extras.getIntArray("appWidgetIds");
                this.mWidgetsIds = intArray;
                if (intArray != null && intArray.length != 0) {
                    this.mCurrentWidgetID = intArray[0];
                }
            } else if (".action.ACTION_WIDGET_SETTINGS_UPDATE".equals(action)) {
                this.mWidgetsIds = new int[]{this.mCurrentWidgetID};
                // Marks a launch from the widget itself, so the first click is logged once setup
                // succeeds.
                this.mIsLaunchedFromWidget = true;
            }
        }
        Intent intent2 = new Intent();
        this.mResultValue = intent2;
        intent2.putExtra("appWidgetId", this.mCurrentWidgetID);
        // Result code 0 is RESULT_CANCELED, so leaving before any other setResult call reports
        // cancellation with this widget id.
        setResult(0, this.mResultValue);
        // An unrecognised action leaves mWidgetsIds null, and a missing id leaves it 0; either
        // case ends the activity here.
        if (this.mWidgetsIds == null || this.mCurrentWidgetID == 0) {
            finish();
        } else {
            if (Log.isEnabled()) {
                Arrays.toString(this.mWidgetsIds);
            }
            if (this.mWidgetsIds != null) {
                PageIndicatorLayout pageIndicatorLayout = (PageIndicatorLayout) findViewById(R.id.widget_page_indicator);
                this.mWidgetPageIndicator = pageIndicatorLayout;
                int[] widgetsIds = this.mWidgetsIds;
                // A single widget hides the indicator (8 is View.GONE); three ids give an
                // indicator with three items.
                if (widgetsIds.length == 1) {
                    pageIndicatorLayout.setVisibility(8);
                } else {
                    pageIndicatorLayout.setItemsCount(widgetsIds.length);
                }
                ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.widget_settings_pager);
                viewPager2.setAdapter(new WeatherWidgetSettingsActivity$SettingsFragmentStateAdapter(this, this, this.mWidgetsIds));
                WeatherWidgetSettingsPageChangeCallback pageChangeCallback = new WeatherWidgetSettingsPageChangeCallback(this, this.mWidgetsIds);
                viewPager2.registerOnPageChangeCallback(pageChangeCallback);
                // Page 0 matches mCurrentWidgetID in all three handled actions, since that id is
                // always the first array element.
                viewPager2.setCurrentItem(0);
                Button button = (Button) findViewById(R.id.weather_widget_accept_button);
                // The configure action, which places a new widget, shows "create"; both update
                // actions show "accept".
                button.setText(this.mIsUpdatingSettingsWidget ? R.string.widget_settings_button_accept : R.string.widget_create);
                button.setOnClickListener(AsmOnClick.wrapClickListener(new ToolbarHelper$1(this, 8)));
            }
            if (this.mIsLaunchedFromWidget) {
                SPenSupport.logWidgetFirstClick("weather_nowcast_4x2");
            }
        }
    }
}
