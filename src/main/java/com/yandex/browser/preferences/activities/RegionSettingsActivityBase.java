/*
 * Base activity for the region settings screens. onCreate sets the layout, inflates the toolbar
 * stub, hides every header control and then shows only the start button, with a back arrow image
 * and a back description. Fragments go into one container through openFragment, and each is added
 * to the back stack. While resumed, the activity listens for back stack changes and finishes once
 * the stack is empty. The activity component comes from a LazyProvider that is read through
 * getComponent.
 */
package com.yandex.browser.preferences.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import coil.util._Collections;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.promopopup.pages.PromoPopupAdapter$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

public abstract class RegionSettingsActivityBase extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * The supplier is bound to this activity and handed to LazyProvider.lazy; getComponent reads
     * it through get() and casts the result.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new
            RegionSettingsActivityBase$ComponentSupplier(this));

    @Override
    public final void onBackStackChanged() {
        // Zero entries means the last fragment was popped: one fragment opened, one back press,
        // the count goes from 1 to 0 and the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any view lookup; without a content view, findViewAndCast has nothing to
        // search.
        setContentView(R.layout.activity_region_settings);

        Config.isBrowser();
        ViewStub stub = (ViewStub) Safe.findViewAndCast(this, R.id.region_settings_n21_toolbar_stub);
        // Inflating replaces the stub with the header layout, so n21_header_root exists only after
        // this call.
        stub.inflate();
        SearchAppOmniboxView header = (SearchAppOmniboxView) Safe.findViewAndCast(this, R.id.n21_header_root);
        DivPopup$$ExternalSyntheticLambda0 runnable = new DivPopup$$ExternalSyntheticLambda0(this, 29);
        TextView titleView = header.findViewById(R.id.n21_header);
        ImageButton startButton = header.findViewById(R.id.n21_header_button_start);
        ImageButton firstEndButton = header.findViewById(R.id.n21_header_button_end_first);
        ImageButton secondEndButton = header.findViewById(R.id.n21_header_button_end_second);
        TextView startText = header.findViewById(R.id.n21_text_button_start);
        TextView endText = header.findViewById(R.id.n21_text_button_end);
        ImageButton headerMenuButton = header.findViewById(R.id.n21_header_menu_button);
        // Every header control is hidden first; only the start button is made visible again
        // further down.
        startButton.setVisibility(View.GONE);
        firstEndButton.setVisibility(View.GONE);
        secondEndButton.setVisibility(View.GONE);
        startText.setVisibility(View.GONE);
        endText.setVisibility(View.GONE);
        headerMenuButton.setVisibility(View.GONE);

        // Passing zero for all four sides removes any compound drawables from the title.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        startButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, startButton);
        // The click listener wraps the runnable built above, which holds a reference to this
        // activity.
        startButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(runnable, 6));
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so the listener is never registered twice
        // and stack changes made while paused do not finish the activity.
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    public final void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Whatever fragment the container holds is replaced, and the transaction joins the back
        // stack so a back press pops it; commit schedules the change rather than applying it
        // immediately.
        transaction.replace(R.id.region_settings_fragment_container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl getComponent() {
        // The cast assumes the supplier produces this component type.
        return (Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl) this.mComponent.get();
    }
}
