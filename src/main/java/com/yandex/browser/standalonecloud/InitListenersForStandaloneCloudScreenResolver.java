/*
 * ActivityCreate hook whose onActivityCreate ignores its intent and bundle and does nothing.
 */
package com.yandex.browser.standalonecloud;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;

public final class InitListenersForStandaloneCloudScreenResolver implements ActivityCreate
{
  @Override
  public final void onActivityCreate(Intent intent, Bundle bundle) {}
}
