/*
 * Hosts the clear-data settings screen. onCreate sets the title, an up arrow and the layout. Each
 * lifecycle callback is reported to ReportManager, and the first resume logs a settings-opened
 * event with "clear data" as its source.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.root.ClearDataRoot;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import flex.utils.android.DimensionKt;

public class ClearDataActivity extends BaseBrowserActivity {
  /**
   * Guards the one-time settings-opened log; because it is an instance field, a recreated activity
   * starts at false and logs again.
   */
  public boolean mLoggedActivityOpened;

  @Override
  public final void attachBaseContext(Context context) {
    super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
    SplitCompat.installActivity(this);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    ComponentsUsage.setComponentsUsed();
    // Referencing the singleton forces ClearDataRoot's class to initialise before super.onCreate
    // runs.
    ClearDataRoot.INSTANCE.getClass();
    super.onCreate(bundle);
    ReportManager.onActivityCreate(this, bundle);
    getSupportActionBar().setTitle(R.string.bro_settings_main_clear_data);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setContentView(R.layout.bro_cleardata_activity);
  }

  @Override
  public final void onDestroy() {
    ReportManager.onActivityDestroy(this);
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    ReportManager.onActivityPause(this);
    super.onPause();
  }

  @Override
  public final void onResume() {
    ReportManager.onActivityResume(this);
    // The flag is set only after logging, so later resumes of the same instance, such as returning
    // from another screen, skip the log.
    if (!this.mLoggedActivityOpened) {
      DimensionKt.sOpenSettingsSource = "clear data";
      DimensionKt.logSettingsOpened();
      this.mLoggedActivityOpened = true;
    }
    super.onResume();
  }

  @Override
  public final void onStart() {
    super.onStart();
    ReportManager.onActivityStart(this);
  }

  @Override
  public final void onStop() {
    ReportManager.onActivityStop(this);
    super.onStop();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only the toolbar up arrow is handled here, and it acts like back; every other item falls
    // through to the superclass.
    if (menuItem.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(menuItem);
    }
    super.onBackPressed();
    return true;
  }
}
