/*
 * Wires a tab-counter view that arrives through LiveData of weak references. Each new view gets a
 * click listener and a ripple background. The counter widget inside the view is then found, given
 * background drawables, and filled with the tab count and an accessibility description from the
 * model's counterLiveData. The constructor sets the mode. Mode 0 stores the counter in a
 * BottomBarTabCounterViewControllerDelegate, tints it from the color LiveData, and observes both
 * with the activity's lifecycle. Mode 1 stores the counter directly in the delegate field and
 * observes forever. The delegate field is the state shared between onChanged and the two update
 * methods. updateTabCounter assumes mode 0 and updateOmniboxTabCounter assumes mode 1, since each
 * casts delegate to its own type.
 */
package com.yandex.searchapp.flexntp.divcustom;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.bottombar.BottomBarButtonColorVariableController;
import com.yandex.browser.config.Features;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.toolbar.BottomNavigationTabCounter;
import com.yandex.browser.ytp.ui.DomainsListPopupObserver;
import com.yandex.smartcam.menu.MenuControllerImpl$$ExternalSyntheticLambda4;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;

import ru.yandex.searchplugin.tabs.CountInfo;
import ru.yandex.searchplugin.tabs.TabSwitcherModel;

import yads.sb$$ExternalSyntheticLambda0;

public final class FlexBottomBarTabSwitcherViewController implements Observer<WeakReference<View>> {

    /** 0: bottom bar counter held by a delegate, 1: omnibox counter held directly. */
    public final int mode;
    @NonNull
    public final TabSwitcherModel model;
    @NonNull
    public final Lazy tabManagerOpener;
    /**
     * A reference that has been cleared by the garbage collector is handled the same as a missing
     * view.
     */
    @NonNull
    public final LiveData<WeakReference<View>> tabCounterViewLiveData;
    /** Color controller in mode 0, context in mode 1. */
    @NonNull
    public final Object variablesController;
    /** Counter delegate in mode 0, the counter view itself in mode 1. */
    public Object delegate;
    @NonNull
    public final Observer<Object> tabCountObserver;
    @NonNull
    public final View.OnClickListener tabCounterOnClickListener;
    /**
     * While true, onChanged ignores incoming views, so the last counter stays as it is.
     */
    public boolean isDestroyed;

    /**
     * Omnibox variant: sets mode 1 and keeps the context in variablesController for resource
     * lookups.
     */
    public FlexBottomBarTabSwitcherViewController(@NonNull Context context,
                                           @NonNull TabSwitcherModel model,
                                           @NonNull Lazy tabManagerOpener,
                                           @NonNull LiveData<WeakReference<View>> tabCounterViewLiveData) {
        this.mode = 1;
        this.variablesController = context;
        this.model = model;
        this.tabManagerOpener = tabManagerOpener;
        this.tabCounterViewLiveData = tabCounterViewLiveData;
        this.tabCounterOnClickListener = new sb$$ExternalSyntheticLambda0(this, 2);
        tabCountObserver = new DomainsListPopupObserver(this, 9);
        // Registered last because observeForever delivers any value already set straight away into
        // onChanged, which reads the fields assigned above. The observer stays attached regardless
        // of any lifecycle until it is removed.
        tabCounterViewLiveData.observeForever(this);
    }

    /**
     * The activity must implement LifecycleOwner, or the cast below throws ClassCastException.
     * Both observations then stop when that owner is destroyed.
     */
    public FlexBottomBarTabSwitcherViewController(@NonNull Activity activity,
                                           @NonNull TabSwitcherModel model,
                                           @NonNull Lazy tabManagerOpener,
                                           @NonNull LiveData<WeakReference<View>> tabCounterViewLiveData,
                                           @NonNull BottomBarButtonColorVariableController variablesController,
                                           @NonNull BottomBarTabCounterViewControllerDelegate tabCounterViewControllerDelegate) {
        this.mode = 0;
        this.model = model;
        this.tabManagerOpener = tabManagerOpener;
        this.tabCounterViewLiveData = tabCounterViewLiveData;
        this.variablesController = variablesController;
        this.delegate = tabCounterViewControllerDelegate;
        this.tabCounterOnClickListener = new MenuControllerImpl$$ExternalSyntheticLambda4(this, 4);
        // Ignores the emitted value and recomputes from the model's current count.
        tabCountObserver = o -> updateTabCounter();
        final LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
        tabCounterViewLiveData.observe(lifecycleOwner, this);
        // Retints the current counter on every color change. With SRC_IN, the color replaces the
        // background's colors and keeps its alpha, so 0xFF000000 paints opaque parts black. If no
        // counter is attached yet, the tint waits until the next view arrives.
        variablesController.color.observe(lifecycleOwner, color -> {
            final int intValue = (Integer) color;
            final BottomBarTabCounterViewControllerDelegate currentDelegate =
                    (BottomBarTabCounterViewControllerDelegate) this.delegate;
            final PorterDuffColorFilter filter = new PorterDuffColorFilter(intValue, PorterDuff.Mode.SRC_IN);
            final BottomNavigationTabCounter tabCounter = currentDelegate.tabCounter;
            if (tabCounter != null) {
                tabCounter.mBackgroundFilter = filter;
                tabCounter.mTextColor = intValue;
                tabCounter.mIncognitoTextColor = intValue;
                tabCounter.updateUi();
            }
        });
    }

    @Override
    public void onChanged(WeakReference<View> weakView) {
        // Only modes 0 and 1 are ever set, so default handles the omnibox counter.
        switch (mode) {
            case 0: {
                final BottomBarTabCounterViewControllerDelegate tabCounterViewControllerDelegate =
                        (BottomBarTabCounterViewControllerDelegate) delegate;
                if (!isDestroyed) {
                    View view = weakView.get();
                    if (view != null) {
                        view.setOnClickListener(tabCounterOnClickListener);
                    }
                    if (view != null) {
                        view.setBackgroundResource(R.drawable.ripple_on_light);
                    }
                    // Replaced on every emission, and cleared to null when the view is gone, so
                    // later updates never touch a detached counter.
                    tabCounterViewControllerDelegate.tabCounter = view != null
                            ? (BottomNavigationTabCounter) view.findViewById(R.id.bottombar_tab_switcher_counter)
                            : null;
                    final BottomNavigationTabCounter tabCounter = tabCounterViewControllerDelegate.tabCounter;
                    // The feature flag picks between two drawable sets for regular, incognito and
                    // both infinity states.
                    if (Features.SEARCHAPP_GREY_ALICE.isEnabled()) {
                        if (tabCounter != null) {
                            tabCounter.setRegularBackground(R.drawable.bnt_tab_manager_outline_2);
                            tabCounter.setIncognitoBackground(R.drawable.bnt_tab_manager_outline_incognito_2);
                            tabCounter.setInfinityBackground(R.drawable.bnt_tab_manager_infinity_2);
                            tabCounter.setInfinityIncognitoBackground(R.drawable.bnt_tab_manager_infinity_incognito_2);
                        }
                    } else {
                        if (tabCounter != null) {
                            tabCounter.setRegularBackground(R.drawable.bnt_tab_manager_outline);
                            tabCounter.setIncognitoBackground(R.drawable.bnt_tab_manager_outline_incognito);
                            tabCounter.setInfinityBackground(R.drawable.bnt_tab_manager_infinity_n21);
                            tabCounter.setInfinityIncognitoBackground(R.drawable.bnt_tab_manager_infinity_incognito_n21);
                        }
                    }
                    // Runs after the new counter is stored, because it reads delegate.tabCounter.
                    updateTabCounter();
                    // Precondition: the color LiveData must already hold a value, since unboxing
                    // null here throws NullPointerException.
                    final int color = ((Number) ((BottomBarButtonColorVariableController) variablesController).color
                            .getValue()).intValue();
                    final PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
                    // Repeats the tint from the color observer so a newly arrived view matches the
                    // current color without waiting for a color change.
                    final BottomNavigationTabCounter coloredCounter = tabCounterViewControllerDelegate.tabCounter;
                    if (coloredCounter != null) {
                        coloredCounter.mBackgroundFilter = filter;
                        coloredCounter.mTextColor = color;
                        coloredCounter.mIncognitoTextColor = color;
                        coloredCounter.updateUi();
                    }
                }
                return;
            }
            default: {
                if (!isDestroyed) {
                    View view = weakView.get();
                    if (view != null) {
                        // Only this mode passes the listener through AsmOnClick.wrapClickListener;
                        // mode 0 sets it unwrapped.
                        view.setOnClickListener(AsmOnClick.wrapClickListener(tabCounterOnClickListener));
                    }
                    if (view != null) {
                        view.setBackgroundResource(R.drawable.ripple_on_light);
                    }
                    final BottomNavigationTabCounter counter = view != null
                            ? (BottomNavigationTabCounter) view.findViewById(R.id.bender_omnibox_tab_switcher_counter)
                            : null;
                    // The delegate field now holds the counter view itself, or null when the view
                    // or its counter is missing.
                    delegate = counter;
                    if (counter != null) {
                        // Only the two infinity backgrounds are set here; the regular and
                        // incognito ones stay as the widget already has them.
                        counter.setInfinityBackground(R.drawable.bnt_tab_manager_infinity_n21);
                    }
                    final BottomNavigationTabCounter tabCounter = (BottomNavigationTabCounter) delegate;
                    if (tabCounter != null) {
                        tabCounter.setInfinityIncognitoBackground(R.drawable.bnt_tab_manager_infinity_incognito_n21);
                    }
                    updateOmniboxTabCounter();
                }
                return;
            }
        }
    }

    /**
     * Mode 0 only. An unset count falls back to CountInfo.EMPTY. getQuantityString picks the
     * plural form for count and also formats count into the text, so 3 tabs gives the form for 3
     * with "3" inserted.
     */
    public void updateTabCounter() {
        CountInfo countInfo = (CountInfo) model.counterLiveData.getValue();
        if (countInfo == null) countInfo = CountInfo.EMPTY;
        final BottomBarTabCounterViewControllerDelegate tabCounterViewControllerDelegate =
                (BottomBarTabCounterViewControllerDelegate) delegate;
        final int count = countInfo.count;
        final BottomNavigationTabCounter tabCounter = tabCounterViewControllerDelegate.tabCounter;
        if (tabCounter != null) {
            tabCounter.setTabCount(count, countInfo.incognito);
            tabCounter.setContentDescription(tabCounter.getResources()
                    .getQuantityString(R.plurals.tablist_all_tabs_title_count, count, Integer.valueOf(count)));
        }
    }

    /**
     * Mode 1 counterpart: it reads the counter straight from delegate and resolves the plural
     * through the stored Context instead of the view's resources.
     */
    public void updateOmniboxTabCounter() {
        CountInfo countInfo = (CountInfo) model.counterLiveData.getValue();
        if (countInfo == null) countInfo = CountInfo.EMPTY;
        final int count = countInfo.count;
        final BottomNavigationTabCounter tabCounter = (BottomNavigationTabCounter) delegate;
        if (tabCounter != null) {
            tabCounter.setTabCount(count, countInfo.incognito);
            tabCounter.setContentDescription(((Context) variablesController).getResources()
                    .getQuantityString(R.plurals.tablist_all_tabs_title_count, count, Integer.valueOf(count)));
        }
    }
}
