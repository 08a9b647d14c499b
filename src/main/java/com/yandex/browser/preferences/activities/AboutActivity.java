/*
 * Screen that shows the bro_about_activity layout, wraps its base context through the ASM wrapper
 * chain with split-install support, and reports a "back pressed" event when the user goes back.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.report.reporter.EventReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

public class AboutActivity extends BaseBrowserActivity {

  @Override public final void attachBaseContext(Context base) {
    super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
    // Runs after super.attachBaseContext, so the wrapped context is already attached when
    // SplitCompat installs into this activity.
    SplitCompat.installActivity(this);
  }

  @Override public final void onBackPressed() {
    super.onBackPressed();
    ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheEventReporter();
    EventReporter.reportEvent("back pressed");
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Components are marked used before super.onCreate runs.
    ComponentsUsage.setComponentsUsed();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bro_about_activity);
  }
}
