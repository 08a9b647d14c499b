/*
 * Performs one-time setup on views once a BaseViewProvider reports they were created, choosing
 * among four setups by the integer passed to the constructor. Case 0 wires back handling and focus
 * keeping for the sliding menu list. Case 1 ties a context-search bottom-sheet state to a crutch
 * accessor for an activity's lifetime. Case 2 sets up a turbo-app header's icon, text size,
 * buttons and thickness, and every other value styles the turbo-app splash from its splash data.
 * The three argument fields are untyped and cast per case, so callers must pass them in the order
 * that case expects.
 */
package com.yandex.browser.menu.chinese;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState;
import com.yandex.browser.lib.contextsearch.crutch.CrutchBottomSheetAccessor;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.tabs.turboapps.TurboAppSplashDataProvider;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.turboapps.wow.SplashTuner$Data;
import com.yandex.browser.turboapps.wow.SplashTunerWrapper;
import com.yandex.browser.turboapps.wow.WowHeaderViewController;
import com.yandex.browser.turboapps.wow.WowHeaderViewController$Header;
import com.yandex.browser.turboapps.wow.WowIconProvider;
import com.yandex.browser.turboapps.wow.WowViewProvider;
import com.yandex.browser.turboapps.wow.WowViewStateController;
import com.yandex.browser.turboapps.wow.splash.WowSplashViewController;
import com.yandex.browser.turboapps.wow.splash.WowSplashViewProvider;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.views.SlidingMenuRecyclerView;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

import okhttp3.internal.concurrent.TaskRunner$runnable$1;

// Shared view-creation callback; classId selects which setup runs on the captured arguments.
public final class MenuBackDispatcherViewCreateListener implements BaseViewProvider$OnCreateListener {
    /**
     * Selects the branch in onViewCreate: 0, 1 and 2 each have their own setup, and any other
     * value runs the splash setup.
     */
    public final int classId;
    /**
     * Cast per branch to the back dispatcher, bottom-sheet state, header controller or splash
     * state controller, for classId 0, 1, 2 and others.
     */
    public final Object arg0;
    /**
     * Cast per branch as well; a wrong type fails with ClassCastException only when onViewCreate
     * runs, not at construction.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Arguments are stored as given, with classId last; nothing is checked until the view is
     * created.
     */
    public MenuBackDispatcherViewCreateListener(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void onViewCreate(BaseViewProvider provider) {

        switch (this.classId) {
            case 0:
                MenuBackDispatcher backDispatcher = (MenuBackDispatcher) this.arg0;
                SlidingMenuViewProvider viewProvider = (SlidingMenuViewProvider) this.arg1;
                MenuExpandController expandController = (MenuExpandController) this.arg2;
                SlidingMenuRecyclerView recyclerView = viewProvider.getSlidingRecyclerView();
                // Back events from the list are routed to a consumer bound to the back dispatcher.
                recyclerView.setBackConsumer(new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(backDispatcher, 9));
                // One keeper serves as both the list's focus listener and the expand controller's
                // state observer, so focus changes and menu-state changes reach the same object.
                MenuBackDispatcher$FocusKeeper focusKeeper = new MenuBackDispatcher$FocusKeeper(backDispatcher);
                recyclerView.setOnFocusChangeListener(focusKeeper);
                expandController.addStateObserver(focusKeeper);
                // Called once directly, since the listeners registered above only react to later
                // changes.
                focusKeeper.tryRestoreFocus();
                break;
            case 1:
                ContextSearchBottomSheetState bottomSheetState = (ContextSearchBottomSheetState) this.arg0;
                AppCompatActivity activity = (AppCompatActivity) this.arg1;
                CrutchBottomSheetAccessor crutchBottomSheetAccessor = (CrutchBottomSheetAccessor) this.arg2;
                // The observer is registered with the activity as lifecycle owner, so updates to
                // the accessor follow the activity's lifecycle.
                bottomSheetState.state.observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new IotFragmentUi$$ExternalSyntheticLambda0(crutchBottomSheetAccessor, 5), 13));
                break;
            case 2:
                WowHeaderViewController wowHeaderViewController = (WowHeaderViewController) this.arg0;
                WowViewProvider viewProvider2 = (WowViewProvider) this.arg1;
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) this.arg2;
                WowIconProvider wowIconProvider = wowHeaderViewController.iconProvider;
                DataCleaner$$ExternalSyntheticLambda0 iconConsumer = new DataCleaner$$ExternalSyntheticLambda0(viewProvider2, 12);
                TurboAppTabController turboAppTabController = (TurboAppTabController) wowIconProvider.splashTuner.mMetricaInitializer;
                // Splash data is looked up by the tab's base URL; a hit supplies the icon
                // immediately.
                TurboAppSplashDataProvider.Data data = turboAppTabController.mTurboAppSplashDataProvider.getData(turboAppTabController.mBaseUrl);
                if (data != null) {
                    iconConsumer.invoke(data.icon);
                } else if (wowIconProvider.destroyed) {
                    // A destroyed provider does not wait, so the consumer gets null at once.
                    iconConsumer.invoke(null);
                } else {
                    if (wowIconProvider.waitingConsumer != null) {
                        // Only one consumer may wait, so an earlier one is released with null
                        // before it is replaced.
                        wowIconProvider.waitingConsumer.invoke(null);
                    }
                    wowIconProvider.waitingConsumer = iconConsumer;
                    // Schedules the provider's runnable on its handler 100 ms later.
                    wowIconProvider.handler.postDelayed(new TaskRunner$runnable$1(wowIconProvider, 4), 100);
                }
                // Every header text view is set to 16, which setTextSize(float) treats as scaled
                // pixels.
                Iterator iterator = ((List) ((Lazy) viewProvider2.headerTextViews$delegate).getValue()).iterator();
                while (iterator.hasNext()) {
                    ((TextView) iterator.next()).setTextSize(16.0f);
                }
                // Both close buttons share one listener bound to the header controller, and both
                // menu buttons share one bound to the dialog builder.
                ChromiumTabClickListener closeClickListener = new ChromiumTabClickListener(wowHeaderViewController, 21);
                ChromiumTabClickListener menuClickListener = new ChromiumTabClickListener(alertDialogBuilder, 22);
                WowHeaderViewController$Header header = wowHeaderViewController.getHeader();
                // The cast truncates the float height toward zero, so 48.7 becomes 48.
                int headerHeight = (int) wowHeaderViewController.featureHelper.headerHeight;
                WowViewProvider wowViewProvider = header.controller.wowViewProvider;
                ((ImageButton) ((Lazy) wowViewProvider.closeHorizontalButton$delegate).getValue()).setOnClickListener(closeClickListener);
                ((ImageButton) ((Lazy) wowViewProvider.closeVerticalButton$delegate).getValue()).setOnClickListener(closeClickListener);
                ((ImageButton) ((Lazy) wowViewProvider.menuHorizontalButton$delegate).getValue()).setOnClickListener(menuClickListener);
                ((ImageButton) ((Lazy) wowViewProvider.menuVerticalButton$delegate).getValue()).setOnClickListener(menuClickListener);
                // The same value sets the horizontal header's height and the vertical header's
                // width, giving both bars equal thickness; setLayoutParams is called again so the
                // change is applied.
                ViewGroup.LayoutParams layoutParams = wowViewProvider.getHorizontalHeader().getLayoutParams();
                layoutParams.height = headerHeight;
                wowViewProvider.getHorizontalHeader().setLayoutParams(layoutParams);
                ViewGroup.LayoutParams layoutParams2 = wowViewProvider.getVerticalHeader().getLayoutParams();
                layoutParams2.width = headerHeight;
                wowViewProvider.getVerticalHeader().setLayoutParams(layoutParams2);
                break;
            // Any classId other than 0, 1 or 2 lands here.
            default:
                WowViewStateController stateController = (WowViewStateController) this.arg0;
                WowSplashViewController wowSplashViewController = (WowSplashViewController) this.arg1;
                Context context = (Context) this.arg2;
                // Registers the splash controller for position updates before its views are
                // styled.
                stateController.positionObservers.addObserver(wowSplashViewController);
                WowSplashViewProvider wowSplashViewProvider = wowSplashViewController.viewProvider;
                ((ViewGroup) wowSplashViewProvider.getView()).getLayoutTransition().enableTransitionType(4);
                SplashTunerWrapper splashTunerWrapper = wowSplashViewController.splashTunerWrapper;
                TurboAppTabController turboAppTabController2 = (TurboAppTabController) splashTunerWrapper.splashTuner.mMetricaInitializer;
                SplashTuner$Data lastData = turboAppTabController2.mTurboAppSplashDataProvider.getData(turboAppTabController2.mBaseUrl);
                // With no data for the base URL, the wrapper's default data is used instead.
                if (lastData == null) {
                    lastData = splashTunerWrapper.defaultData.getValue();
                }
                // Text colour follows the background: if shouldTextBeLight holds for the
                // background colour, the light error-text colour is used, otherwise the dark one,
                // and title and text share it.
                int color = ContextCompat.getColor(context, CommonKt.shouldTextBeLight(lastData.getBgColor()) ? R.color.bro_wow_splash_error_text_light : R.color.bro_wow_splash_error_text_dark);
                ((TextView) ((Lazy) wowSplashViewProvider.title$delegate).getValue()).setTextColor(color);
                ((TextView) ((Lazy) wowSplashViewProvider.text$delegate).getValue()).setTextColor(color);
                // Icon and label drawables come from the same data, either the per-URL data or the
                // default.
                wowSplashViewProvider.getSplashIcon().setImageDrawable(lastData.getIcon());
                wowSplashViewProvider.getLabel().setImageDrawable(lastData.getLabel());
                break;
        }
    }
}
