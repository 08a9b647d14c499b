/*
 * Shows the country choice in the region settings. After the base class's onCreate, it finds the
 * omnibox-style header under n21_header_root, sets its title to the country string and hands a new
 * CountrySettingsFragment to the base class's openFragment.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.android.websearch.util.Safe;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.fragments.CountrySettingsFragment;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.yazeka.R;

public class CountrySettingsActivity extends RegionSettingsActivityBase {
  @Override
  public final void attachBaseContext(Context context) {
    // Same order as the sibling settings activities: the context is wrapped first, then
    // SplitCompat is installed.
    super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
    SplitCompat.installActivity(this);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    ComponentsUsage.setComponentsUsed();
    super.onCreate(bundle);
    TextView textView;
    ImageButton imageButton;
    ImageButton imageButton2;
    ImageButton imageButton3;
    TextView textView2;
    TextView textView3;
    ImageButton imageButton4;
    Config.isBrowser();
    // The header children below are looked up inside this header view only, not across the whole
    // activity.
    View searchAppOmniboxView = (SearchAppOmniboxView) Safe.findViewAndCast(this, R.id.n21_header_root);
    textView = (TextView) searchAppOmniboxView.findViewById(R.id.n21_header);
    imageButton = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_start);
    imageButton2 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_end_first);
    imageButton3 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_button_end_second);
    textView2 = (TextView) searchAppOmniboxView.findViewById(R.id.n21_text_button_start);
    textView3 = (TextView) searchAppOmniboxView.findViewById(R.id.n21_text_button_end);
    imageButton4 = (ImageButton) searchAppOmniboxView.findViewById(R.id.n21_header_menu_button);
    // Only the title is filled in; the start, end, text and menu buttons found above are left
    // unchanged here.
    textView.setText(R.string.bro_region_settings_country);
    // A new fragment instance is created on every call to onCreate, including when the activity is
    // recreated.
    openFragment(new CountrySettingsFragment());
  }
}
