package com.yandex.pay.feature.nfc.api;

import android.content.Context;

import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

/**
 * Зависимости NFC-фичи.
 */
public interface NfcFeatureDependencies {

    /**
     * Контекст приложения
     */
    Context getApplicationContext();

    /**
     * Координатор корутин
     */
    DefaultCoroutineDispatchers getCoroutineDispatchers();

    /**
     * Роутер для работы с [BottomSheet]
     */
    BottomSheetRouterImpl getBottomSheetRouter();

    /**
     * Роутер для работы с [FullScreen]
     */
    FullscreenRouterImpl getFullscreenRouter();

    /**
     * Хранилище компонентов фич
     */
    FeaturesComponentsStore getFeaturesComponentsStore();

    /**
     * Интерфейс метрики
     */
    Metrica getMetrica();
}
