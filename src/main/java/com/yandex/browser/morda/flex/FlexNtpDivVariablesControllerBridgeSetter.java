/*
 * Ties the bridge's controller to the activity lifecycle. On create, it registers itself with the
 * dispatcher and puts the injected controller into the bridge. On destroy, it clears the bridge
 * again. Code reading the bridge therefore sees null before create and after destroy, and must
 * handle that case.
 */
package com.yandex.browser.morda.flex;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class FlexNtpDivVariablesControllerBridgeSetter
    implements ActivityCreate, ActivityDestroy {

  public final ActivityCallbackDispatcher activityCallbackDispatcher;
  public final DivVariableController divVariableController;
  public final FlexNtpDivVariablesControllerBridge bridge;

  public FlexNtpDivVariablesControllerBridgeSetter(
      DivVariableController divVariableController,
      ActivityCallbackDispatcher activityCallbackDispatcher,
      FlexNtpDivVariablesControllerBridge bridge) {
    this.divVariableController = divVariableController;
    this.activityCallbackDispatcher = activityCallbackDispatcher;
    this.bridge = bridge;
  }

  @Override
  public final void onActivityCreate(Intent intent, Bundle bundle) {
    // Registration happens at create time, so only activities that were created add this listener
    // to the dispatcher.
    this.activityCallbackDispatcher.addListener(this);
    this.bridge.divVariablesController = this.divVariableController;
  }

  @Override
  public final void onActivityDestroy() {
    // Only the bridge reference is cleared; the controller itself and the dispatcher registration
    // are left untouched.
    this.bridge.divVariablesController = null;
  }
}
