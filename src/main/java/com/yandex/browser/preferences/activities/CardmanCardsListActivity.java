/*
 * Opens the saved-cards list screen. getStartIntent builds the launch intent from a start-source
 * number, and startActivity adds two boolean extras: the master-password request, always false
 * there, and whether back should forward to settings. create() builds this activity's dependency
 * component from the application component held by MainRoot, passing the activity itself in.
 * onCreate applies the personal-data theme before the superclass onCreate runs.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.config.Config;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies$Holder;
import com.yandex.browser.root.MainRoot;
import com.yandex.yazeka.R;

public class CardmanCardsListActivity extends PassmanBaseActivity implements MasterPasswordFlowDelegate$Dependencies$Holder, MasterPasswordStorageController$Dependencies$Holder {
  private static final String FORWARD_TO_SETTING_ON_BACK = "forward_to_setting_on_back";
  private static final String REQUEST_MASTER_PASSWORD = "required_access_request";
  private static final String START_SOURCE_ARGUMENT = "cards_list_start_source";

  /**
   * Only the start-source extra is set here; callers that also need the two boolean extras must go
   * through startActivity.
   */
  public static Intent getStartIntent(Context context, int i) {
    Intent intent = new Intent(context, CardmanCardsListActivity.class);
    intent.putExtra(START_SOURCE_ARGUMENT, i);
    return intent;
  }

  /**
   * i is passed through unchanged as the start source, and z becomes the
   * forward-to-settings-on-back extra.
   */
  public static void startActivity(Context context, int i, boolean z) {
    Intent startIntent = getStartIntent(context, i);
    Config.isBrowser();
    startIntent.putExtra(REQUEST_MASTER_PASSWORD, false);
    startIntent.putExtra(FORWARD_TO_SETTING_ON_BACK, z);
    context.startActivity(startIntent);
  }

  @Override
  public final void attachBaseContext(Context context) {
    // The context is wrapped first, then SplitCompat is installed on this activity so that code
    // and resources from dynamically installed splits can be loaded.
    super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
    SplitCompat.installActivity(this);
  }

  @Override
  public final BaseBrowserActivityComponent create() {
    Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
    // Dereferencing the component makes a null component throw a NullPointerException here rather
    // than inside the component constructor.
    component.getClass();
    return new Yatagan$YazekaAppMainApplicationComponent$CardmanCardsListActivityComponentImpl(component, this);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    ComponentsUsage.setComponentsUsed();
    Config.isBrowser();
    // The theme is set before super.onCreate so that any views created during that call pick it
    // up.
    setTheme(R.style.PersonalDataTheme);
    super.onCreate(bundle);
  }
}
