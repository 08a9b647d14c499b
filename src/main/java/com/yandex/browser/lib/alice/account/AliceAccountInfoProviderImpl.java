/*
 * Adapts the portal account facade to the Alice account provider interface. getAccountInfo reads
 * the current portal account and converts it through toAliceAccount, or returns null when there is
 * none. observeChanges stores callbacks in the inherited observers set and hooks the two listener
 * fields onto the account facade and the display-info provider when the first callback arrives.
 * requestAuthForResult starts the portal login flow through a caller-supplied result launcher.
 */
package com.yandex.browser.lib.alice.account;

import androidx.activity.result.ActivityResultLauncher;

import com.yandex.alice.AliceAccountInfoProvider;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.auth.AccountInfo;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.bricks.Brick$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.menu.widgets.DisplayInfoUpdateObserver;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl;
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver;

import kotlin.jvm.functions.Function1;

public final class AliceAccountInfoProviderImpl extends AliceAccountInfoProvider {
  public final PortalAccountFacadeImpl portalAccountProvider;
  public final PortalDisplayInfoProviderImpl displayInfoProvider;
  public final PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher;
  /**
   * Both listeners are built once in the constructor with this provider, so the same instances are
   * what observeChanges registers on the sources.
   */
  public final TotalSyncCoordinatorObserver accountListener;
  public final DisplayInfoUpdateObserver displayInfoListener;

  public AliceAccountInfoProviderImpl(
      PortalAccountFacadeImpl portalAccountProvider,
      PortalDisplayInfoProviderImpl displayInfoProvider,
      PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher) {
    super(0);
    this.portalAccountProvider = portalAccountProvider;
    this.displayInfoProvider = displayInfoProvider;
    this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
    this.accountListener = new TotalSyncCoordinatorObserver(this, 3);
    this.displayInfoListener = new DisplayInfoUpdateObserver(this, 1);
  }

  public final AccountInfo getAccountInfo() {
    PortalAccountInfo accountInfo = this.portalAccountProvider.getAccountInfo();
    if (accountInfo != null) {
      return toAliceAccount(accountInfo);
    }
    // Null means no portal account is present, so callers must handle a null result.
    return null;
  }

  public final Disposable observeChanges(Function1 function) {
    // Source listeners are attached only once, for the first observer.
    if (this.observers.isEmpty()) {
      this.portalAccountProvider.addAccountObserver(this.accountListener);
      this.displayInfoProvider.addObserver(this.displayInfoListener);
    }
    // The callback is added after the emptiness check, so that check sees the set as it was before
    // this call.
    this.observers.addObserver(function);
    // The returned handle captures this provider and the callback it was created for.
    return new Brick$$ExternalSyntheticLambda1(2, this, function);
  }

  public final void requestAuthForResult(ActivityResultLauncher activityResultLauncher) {
    // All launch parameters are fixed, so only the launcher passed in differs between calls.
    PortalLoginFlowActivityLaunchParams portalLoginFlowActivityLaunchParams =
        new PortalLoginFlowActivityLaunchParams("{browser_android_login_}alicekit", null, null, true, false);
    this.portalLoginFlowActivityLauncher.launchForResult(
        activityResultLauncher, portalLoginFlowActivityLaunchParams);
  }

  public final AccountInfo toAliceAccount(PortalAccountInfo portalAccountInfo) {
    String displayName = portalAccountInfo.getDisplayName();
    long uid = portalAccountInfo.getUid();
    // The account environment reaches AccountInfo only as its integer value.
    int value = portalAccountInfo.getAccountUid().getEnvironment().getValue();
    PortalDisplayInfoProviderImpl portalDisplayInfoProviderImpl = this.displayInfoProvider;
    // Called only for its effect on the display-info provider; nothing it returns goes into the
    // AccountInfo.
    portalDisplayInfoProviderImpl.restoreFromCacheIfNeeded();
    return new AccountInfo(displayName, uid, value);
  }
}
