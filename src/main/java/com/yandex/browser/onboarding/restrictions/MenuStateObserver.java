/*
 * Reacts to the omnibar menu opening and closing on behalf of one of three targets picked by an
 * integer passed to the constructor. Selector 0 forwards both the expanded and collapsed events to
 * a MenuRestriction's observers; selector 1 refreshes the widget container, styles the HTTP
 * warning widget when expansion starts and tracks login info only while the menu is fully
 * expanded; any other selector attaches the power saving model's battery and mode observers when
 * expansion starts and detaches them when collapsed. Each attach is matched by its detach only if
 * expansion precedes collapse.
 */
package com.yandex.browser.onboarding.restrictions;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.commonmenu.widgets.WidgetsContainerViewHolder;
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetController;
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetResourcesProvider;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.menu.widgets.powersaving.PowerSavingWidgetModel;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.omnibarmenu.MenuEventObserver;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.yazeka.R;

import kotlin.Lazy;

// classId selects the target: 0 - MenuRestriction, 1 - WidgetsContainerViewHolder, otherwise PowerSavingWidgetModel.
public final class MenuStateObserver implements MenuEventObserver {

    public final int classId;
    public final Object target;

    /**
     * No selector does any work when collapsing starts; cleanup waits for onCollapsed.
     */
    @Override
    public void onStartCollapsing() {
        int i = this.classId;
    }

    @Override
    public void onStartExpanding() {
        switch (this.classId) {
            case 0:
                break;
            case 1:
                WidgetsContainerViewHolder holder = (WidgetsContainerViewHolder) this.target;
                // Rebinding runs on every expansion so widgets reflect state that changed while
                // the menu was closed.
                holder.widgetsController.rebindWidgets();
                Object value = holder.httpWarningWidgetController.value;
                // A null value means the warning widget controller has not been created, and all
                // styling below is skipped.
                if (value != null) {
                    HttpWarningWidgetController controller = (HttpWarningWidgetController) value;
                    TextView textView = controller.widgetView;
                    HttpWarningWidgetResourcesProvider resourcesProvider = controller.resourcesProvider;
                    Activity activity = (Activity) resourcesProvider.mContext;
                    SwitchThemeController themeController = (SwitchThemeController) resourcesProvider.mThemeController;
                    Drawable drawable = activity.getDrawable(R.drawable.bro_menu_http_widget_background);
                    Resources resources = activity.getResources();
                    ColorTheme currentTheme = themeController.mCurrentTheme;
                    // Light fill is the starting choice and is kept for the Default theme and for
                    // PowerSavingMode with a dark foreground; every other theme switches to the
                    // dark fill, so PowerSavingMode with a light foreground, for example, ends up
                    // dark.
                    int backgroundColorRes = R.color.color_fill_alpha6_light;
                    if (currentTheme != ColorTheme.PowerSavingMode || !currentTheme.mDarkForeground) {
                        switch (currentTheme) {
                            case Default:
                                break;
                            default:
                                backgroundColorRes = R.color.color_fill_alpha6_dark;
                                break;
                        }
                    }
                    // SRC_IN replaces the drawable's colors with the resolved fill while keeping
                    // its alpha shape.
                    drawable.setColorFilter(new PorterDuffColorFilter(resources.getColor(backgroundColorRes, null), PorterDuff.Mode.SRC_IN));
                    textView.setBackground(drawable);
                    textView.setText((String) ((Lazy) resourcesProvider.warningText).getValue());
                    // The text color follows the same theme rule as the background, read again
                    // from the controller, so text and fill pair light with light or dark with
                    // dark.
                    ColorTheme textTheme = themeController.mCurrentTheme;
                    int textColorRes = R.color.color_text_and_icon_primary_light;
                    if (textTheme != ColorTheme.PowerSavingMode || !textTheme.mDarkForeground) {
                        switch (textTheme) {
                            case Default:
                                break;
                            default:
                                textColorRes = R.color.color_text_and_icon_primary_dark;
                                break;
                        }
                    }
                    int color = ContextCompat.getColor(activity, textColorRes);
                    textView.setTextColor(color); // Text color
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) ((Lazy) resourcesProvider.warningIcon).getValue(), null, null, null);
                    // Clipping to the outline keeps the text and icon inside the background's
                    // outline.
                    textView.setClipToOutline(true);

                    textView.setOnClickListener(new MenuStateObserver$WarningClickListener(controller));
                    CacheRequestsQueue visibilityController = controller.visibilityController;

                    // Trigger point 0 is the condition for showing; any other value hides the
                    // widget.
                    boolean isVisibleMenu = ((MenuTriggerPointController) visibilityController.mCurrentRequest).triggerPoint == 0;
                    ProtectStatus lastProtectStatus = ((ProtectStatusObservable) visibilityController.mRequests).mLastProtectStatus;
                    boolean isHttpProtectStatus = lastProtectStatus == ProtectStatus.SECURITY_HTTP_CONNECTION;

                    // Shown only when both hold: trigger point 0 with last protect status HTTP
                    // yields VISIBLE; trigger point 0 with any other status, or a nonzero trigger
                    // point, yields GONE.
                    textView.setVisibility((isVisibleMenu && isHttpProtectStatus) ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                PowerSavingWidgetModel powerSavingWidgetModel = (PowerSavingWidgetModel) this.target;
                // Observers are attached on every expansion start and removed in onCollapsed, so
                // the model only hears battery and mode changes while the menu is open.
                powerSavingWidgetModel.mBatteryMonitor.addObserver(powerSavingWidgetModel.mBatteryObserver);
                powerSavingWidgetModel.mPowerSavingModeController.addObserver(powerSavingWidgetModel.mModeControllerObserver);
                // Pushes the current state at once, since changes that happened while detached
                // were not observed.
                powerSavingWidgetModel.notifyChanged();
                return;
        }
    }

    /**
     * The argument must match the type the selector expects, or the first menu event throws
     * ClassCastException.
     */
    public MenuStateObserver(Object obj, int i) {
        super();
        this.classId = i;
        this.target = obj;
    }

    private final void onStartExpandingMenuState() {
    }

    private final void onStartCollapsingPowerSavingModel() {
    }

    private final void onExpandedPowerSavingModel() {
    }

    private final void onStartCollapsingWidgetsMenuEvent() {
    }

    private final void onStartCollapsingMenuState() {
    }

    @Override
    public void onCollapsed() {
        switch (this.classId) {
            case 0:
                ((MenuRestriction) this.target).notifyObservers();
                return;
            case 1:
                WidgetsContainerViewHolder holder = (WidgetsContainerViewHolder) this.target;
                // Pairs with the observe call in onExpanded; removing it here stops login updates
                // from reaching the holder while the menu is closed.
                holder.loginFacade.getLoginInfo().removeObserver(holder.dataProviderListener);
                return;
            default:
                PowerSavingWidgetModel powerSavingWidgetModel = (PowerSavingWidgetModel) this.target;
                // Detaches in reverse order of attachment; both must go, or the model keeps
                // receiving updates after the menu is closed.
                powerSavingWidgetModel.mPowerSavingModeController.removeObserver(powerSavingWidgetModel.mModeControllerObserver);
                powerSavingWidgetModel.mBatteryMonitor.removeObserver(powerSavingWidgetModel.mBatteryObserver);
        }
    }

    @Override
    public void onExpanded() {
        switch (this.classId) {
            case 0:
                ((MenuRestriction) this.target).notifyObservers();
                return;
            case 1:
                WidgetsContainerViewHolder holder = (WidgetsContainerViewHolder) this.target;
                // Bound to the holder's lifecycle owner as well, and removed again in onCollapsed.
                holder.loginFacade.getLoginInfo().observe(holder.lifecycleOwner, holder.dataProviderListener);
                // Refreshes state immediately instead of waiting for the next login info change.
                holder.updateState();
                return;
            // The power saving model needs nothing on full expansion because it attached its
            // observers when expansion started.
            default:
                return;
        }
    }
}
