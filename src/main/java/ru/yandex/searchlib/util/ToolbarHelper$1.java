/*
 * Dispatches view clicks to one handler chosen by an integer kind fixed at construction, with one
 * stored object as that handler's target. Each branch casts the stored object to the type it
 * expects, so kind and object must be paired correctly when the listener is built, or the cast
 * fails only when the view is clicked. Some branches act on the target alone, such as finishing an
 * activity or logging an event, while others read the clicked view's state, size and position, as
 * the password toggle and the tooltip do. Kinds not handled explicitly fall through to the
 * region-selection branch.
 */
package ru.yandex.searchlib.util;

import J.N;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.pdf.view.TileBoard$Tile;

import com.yandex.browser.preferences.activities.SearchRegionSettingsActivity;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.yazeka.R;

import flex.command.Command;

import kotlin.jvm.functions.Function1;

import org.chromium.content.browser.picker.DateTimeSuggestionListAdapter;
import org.chromium.ui.widget.Toast;

import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity;
import ru.yandex.searchlib.widget.ext.preferences.ExpandableViewContainer;
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetAccountViewHolder;
import ru.yandex.searchplugin.modernsettings.SettingsActivity;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.settings.weather.WeatherWidgetSettingsActivity;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.settings.WeatherWidgetSettingsController;
import ru.yandex.weatherplugin.widgets.settings.WeatherWidgetSettingsInfoFragment;

/**
 * Holds no state beyond its two final fields, and onClick reads only those and the clicked view,
 * so one instance can serve several views.
 */
public final class ToolbarHelper$1 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick: 0 through 6 and 8 have their own branches, and every
     * other value reaches the default branch.
     */
    public final int classId;
    /**
     * Click target whose type depends on the kind: an activity, a view holder, an EditText, a
     * tooltip string, a container or a fragment.
     */
    public final Object val$activity;

    public ToolbarHelper$1(Object obj, int i) {
        classId = i;
        val$activity = obj;
    }

    /**
     * Builds the tooltip kind 3 directly; the adapter argument is not kept, and only the text is
     * stored as the target.
     */
    public ToolbarHelper$1(DateTimeSuggestionListAdapter adapter, String tooltipText) {
        classId = 3;
        val$activity = tooltipText;
    }

    @Override
    public final void onClick(View v) {
        int i = classId;
        Object obj = val$activity;
        switch (i) {
            case 0:
                ((AppCompatActivity) obj).finish();
                return;
            case 1:
                // Nothing happens until an item is bound and a listener is set; when both are
                // present, the bound item is passed to the listener.
                MenuItemViewHolder mit = (MenuItemViewHolder) obj;
                BaseOmnibarMenuItem item = mit.boundItem;
                if (item != null) {
                    Function1 listener = mit.clickListener;
                    if (listener != null) {
                        listener.invoke(item);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Flips the checkable view first and then reads it back: unchecked masks the text,
                // and checked shows it plainly.
                boolean isSecretTextEnabled = !((Checkable) v).isChecked();
                ((Checkable) v).setChecked(isSecretTextEnabled);
                EditText editText = (EditText) obj;
                // Swapping the transformation method can move the cursor, so its position is saved
                // here and restored afterwards.
                int cursorPosition = editText.getSelectionStart();
                if (!((Checkable) v).isChecked()) {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                editText.setSelection(cursorPosition);
                return;
            case 3:
                String text = (String) N.MR6Af3ZS((String) obj, 0);
                Context context = v.getContext();
                Resources resources = context.getResources();
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.material_tooltip, null);
                textView.setText(text);
                int[] coords = new int[2];
                v.getLocationOnScreen(coords);
                // Measuring with unspecified specs gives the tooltip's natural size, which the x
                // and y offsets below depend on.
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int x = -1;
                int vw = v.getWidth();
                // In right-to-left layouts the tooltip starts at the view's left screen edge;
                // otherwise its right edge lines up with the view's, e.g. a view at x 100 that is
                // 80 wide with a 120-wide tooltip gives x = 60.
                if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    x = coords[0];
                } else {
                    x = (coords[0] + vw) - textView.getMeasuredWidth();
                }
                int y = -1;
                // When the system status bar dimension is not found, getIdentifier returns 0 and
                // nothing is subtracted for it.
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
                int margin = resources.getDimensionPixelSize(R.dimen.psl_info_tooltip_margin);
                // Places the tooltip above the view: a view top of 500, margin 8, status bar 24
                // and tooltip height 40 give y = 428.
                y = coords[1] - margin - statusBarHeight - textView.getMeasuredHeight();
                int gravity;
                if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    gravity = Gravity.END;
                } else {
                    gravity = Gravity.START;
                }
                Toast toast = new Toast(context, textView);
                toast.mToast.setGravity(Gravity.TOP | gravity, x, y);
                toast.mToast.setDuration(android.widget.Toast.LENGTH_SHORT);
                ((Toast) toast).show();
                return;
            case 4:
                MetricaLogger metricaLogger = (MetricaLogger) ((BaseConfigurationActivity) obj).mWidgetStat.message;
                // getClass() only forces a null check on the logger before the event is reported.
                metricaLogger.getClass();
                metricaLogger.reportEvent("searchlib_widget_preview_expand_button_clicked", MetricaLogger.createParamsBuilder(0));
                return;
            case 5:
                ExpandableViewContainer viewContainer = (ExpandableViewContainer) obj;
                int oldState = viewContainer.mExpandState;
                // States 0 and 3 lead to expanding (to state 2 or 1); any other state leads to
                // collapsing (to state 0 or 3).
                boolean areButtonsVisible = !(oldState != 0 && oldState != 3);
                int newState;
                // Without both measured heights, or when the two are equal, there is nothing to
                // animate, so the state and the arrow rotation jump straight to their end values.
                if (viewContainer.mExpandableViewCollapsedHeight == -1 || viewContainer.mExpandableViewExpandedHeight == -1 || viewContainer.mExpandableViewCollapsedHeight == viewContainer.mExpandableViewExpandedHeight) {
                    if (areButtonsVisible) {
                        viewContainer.mExpandState = 2;
                        viewContainer.mExpandButton.setRotation(180f);
                        newState = 2;
                    } else {
                        viewContainer.mExpandState = 0;
                        newState = 0;
                        viewContainer.mExpandButton.setRotation(0f);
                    }
                } else {
                    float originalHeight = (float) (viewContainer.mExpandableViewExpandedHeight - viewContainer.mExpandableViewCollapsedHeight);
                    float arrowRotationStart = viewContainer.mExpandButton.getRotation();
                    float arrowRotationEnd;
                    float relativeOriginalHeight;
                    if (viewContainer.mExpandState == 0 || viewContainer.mExpandState == 3) {
                        // Fraction of the way already covered: collapsed 100, expanded 300 and
                        // real 150 give 0.25, so the animator runs from 0.25 to 1.0 rather than
                        // restarting.
                        relativeOriginalHeight = ((float) (viewContainer.mExpandableViewRealHeight - viewContainer.mExpandableViewCollapsedHeight)) / originalHeight;
                        newState = 1;
                        // The arrow turns half a circle in the direction of its current sign,
                        // ending at -180 or 180.
                        if (arrowRotationStart <= 0f) {
                            arrowRotationEnd = -180f;
                        } else {
                            arrowRotationEnd = 180f;
                        }
                    } else {
                        // When collapsing, the covered fraction is measured from the expanded
                        // height downward instead.
                        relativeOriginalHeight = ((float) (viewContainer.mExpandableViewExpandedHeight - viewContainer.mExpandableViewRealHeight)) / originalHeight;
                        newState = 3;
                        arrowRotationEnd = 0f;
                    }
                    TileBoard$Tile animationController = viewContainer.mExpandAnimationController;
                    ((ValueAnimator) animationController.offsetPx).setFloatValues(relativeOriginalHeight, 1.0f);
                    ((ObjectAnimator) animationController.exactSizePx)
                            .setValues(PropertyValuesHolder.ofFloat(View.ROTATION, arrowRotationStart, arrowRotationEnd));
                    // Duration is the remaining distance in dp divided by the expand speed
                    Resources containerResources = viewContainer.getResources();
                    // The remaining distance in pixels is converted to dp before dividing by the
                    // speed: 0.25 of 200 px gives |50 - 200| = 150 px, which is 75 dp at density
                    // 2, and that figure is then divided by mExpandSpeed.
                    long duration = (long) (Math.round(Math.abs((int) (relativeOriginalHeight * originalHeight) - (int) originalHeight)
                            / containerResources.getDisplayMetrics().density) / viewContainer.mExpandSpeed);
                    ((AnimatorSet) viewContainer.mExpandAnimationController.rectPx).setDuration(duration);
                    if (viewContainer.mExpandAnimationController != null
                            && ((AnimatorSet) viewContainer.mExpandAnimationController.rectPx).isStarted()) {
                        ((AnimatorSet) viewContainer.mExpandAnimationController.rectPx).cancel();
                    }
                    // The in-flight state (1 or 3) is stored before the animation starts, so a
                    // click during the animation reverses it from the current real height.
                    viewContainer.mExpandState = newState;
                    TileBoard$Tile startingController = viewContainer.mExpandAnimationController;
                    startingController.index = newState;
                    ((AnimatorSet) startingController.rectPx).start();
                }
                // The outer listener is notified on both paths, after the state has changed.
                if (viewContainer.mExpandButtonClickListener != null) {
                    viewContainer.mExpandButtonClickListener.onClick(v);
                    return;
                }
                return;
            case 6:
                // Opens the settings screen through the bottom sheet model and then hides the
                // menu; getClass() is again only a null check.
                BottomSheetModel bottomSheetModel = (BottomSheetModel) ((BottomSheetAccountViewHolder) obj).viewDelegate.missingCardReporter;
                bottomSheetModel.openNativeServiceActions.getClass();
                Context context2 = bottomSheetModel.context;
                Device.safeStartActivity(context2, SettingsActivity.getSettingsIntent(context2, 0), true);
                bottomSheetModel.showMenuAccess.hideMenu();
                return;
            // Kind 7 (a null check of a Room client's private name field) was cut: no file creates it.
            case 8:
                WeatherWidgetSettingsActivity activity = (WeatherWidgetSettingsActivity) obj;
                // Only the accept button acts; clicks from any other view are ignored.
                if (v.getId() == R.id.weather_widget_accept_button) {
                    // -1 is Activity.RESULT_OK, sent back together with the stored result intent.
                    activity.setResult(-1, activity.mResultValue);
                    ConfigSaver controllersProvider = activity.mControllersProvider;
                    // When no controller is registered for the current widget id, no config is
                    // committed, but the update broadcast is still sent.
                    WeatherWidgetSettingsController controller = (WeatherWidgetSettingsController) ((ArrayMap) controllersProvider.mLogsProvider).get(activity.mCurrentWidgetID);
                    if (controller != null) {
                        controller.mWidgetConfig.commit();
                    }
                    int currentWidgetId = activity.mCurrentWidgetID;
                    Intent updateIntent = new Intent(activity, WeatherNowcastWidget.class);
                    updateIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                    updateIntent.putExtra("appWidgetId", currentWidgetId);
                    // Setting the intent's own URI as its data makes the data differ for each
                    // widget id.
                    updateIntent.setData(Uri.parse(updateIntent.toUri(Intent.URI_INTENT_SCHEME)));
                    activity.sendBroadcast(updateIntent);
                    // The ADDED lifecycle event is logged only when the flag shows an existing
                    // widget's settings are not being updated.
                    if (!activity.mIsUpdatingSettingsWidget) {
                        String bucketName = Device.getWidgetSizeForLogs("weather_nowcast_4x2");
                        Command.getLogsProvider().logWidgetLifecycleEvent(bucketName, "ADDED");
                    }
                    activity.finish();
                    return;
                }
                return;
            default:
                // Region selection is launched only when a launcher is registered, carrying the
                // config's current region name and id; initRegionSettings runs before each of the
                // two reads.
                WeatherWidgetSettingsController controller1 = ((WeatherWidgetSettingsInfoFragment) obj).mSettingsController;
                WeatherWidgetConfig config = controller1.mWidgetConfig;
                if (controller1.mSearchRegionActivityLauncher != null) {
                    Intent regionIntent = new Intent(controller1.mContext,
                            SearchRegionSettingsActivity.class);
                    config.initRegionSettings();
                    regionIntent.putExtra("region_name", config.mRegionName);
                    config.initRegionSettings();
                    regionIntent.putExtra("region_id", config.mRegionId);
                    controller1.mSearchRegionActivityLauncher.launch(regionIntent);
                }
                return;
        }
    }
}
