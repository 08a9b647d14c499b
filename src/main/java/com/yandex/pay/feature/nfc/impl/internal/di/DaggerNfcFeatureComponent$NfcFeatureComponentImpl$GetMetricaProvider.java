/*
 * One Provider class hands out one of five dependencies from NfcFeatureDependencies, chosen by the
 * classId fixed at construction. Each instance serves only its own id, so the component factory
 * creates several instances with different ids. get() reads the dependency again on every call and
 * caches nothing.
 */
package com.yandex.pay.feature.nfc.impl.internal.di;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.nfc.api.NfcFeatureDependencies;

import dagger.internal.Provider;

@SuppressWarnings("all")
public final class DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider implements Provider {
  public final int classId;

  public DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider(
      NfcFeatureDependencies nfcFeatureDependencies, int classId) {

    this.classId = classId;
    this.nfcFeatureDependencies = nfcFeatureDependencies;
  }

  public final NfcFeatureDependencies nfcFeatureDependencies;

  @Override
  public Object get() {
    // Ids 0 and 2, and any id outside 0 to 3 (including negatives), pass through
    // checkNotNullFromComponent before being returned. Ids 1 and 3 are returned unchecked. For
    // example, classId 4 falls to default and yields the fullscreen router.
    switch (classId) {
      case 0: {
        Metrica metrica = nfcFeatureDependencies.getMetrica();
        UtilsKt.checkNotNullFromComponent(metrica);
        return metrica;
      }
      case 1:
        return nfcFeatureDependencies.getApplicationContext();
      case 2: {
        BottomSheetRouterImpl bottomSheetRouter = nfcFeatureDependencies.getBottomSheetRouter();
        UtilsKt.checkNotNullFromComponent(bottomSheetRouter);
        return bottomSheetRouter;
      }
      case 3:
        return nfcFeatureDependencies.getCoroutineDispatchers();
      default: {
        FullscreenRouterImpl fullscreenRouter = nfcFeatureDependencies.getFullscreenRouter();
        UtilsKt.checkNotNullFromComponent(fullscreenRouter);
        return fullscreenRouter;
      }
    }
  }
}
