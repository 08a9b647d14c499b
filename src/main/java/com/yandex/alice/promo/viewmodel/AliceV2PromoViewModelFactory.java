/*
 * Builds the promotion view model for any requested class, since modelClass is never read. Each
 * call takes a ConfigSaver from divPaywallRepositoryFactory.ac. It reuses the Box stored in that
 * saver's mFlagUpdaterProvider, or creates and stores one. That Box, a wrapper around the
 * application component and a Splitter go into a ComponentRegistry$Builder, which the new
 * AliceV2PromotionViewModel receives along with the background dispatcher.
 */
package com.yandex.alice.promo.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.pdf.view.SelectionRendererLambda0;
import androidx.room.FunctionDispatcher;

import coil.ComponentRegistry$Builder;

import com.google.common.base.Splitter;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.xplat.common.Box;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.yandex.searchplugin.dialog.dagger.AliceApplicationDoubleCheck;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.video.first_frame.ThumbHash$Channel;

public final class AliceV2PromoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final CoroutineDispatcher backgroundDispatcher;
    public final ThumbHash$Channel divPaywallRepositoryFactory;

    public AliceV2PromoViewModelFactory(CoroutineDispatcher backgroundDispatcher, ThumbHash$Channel divPaywallRepositoryFactory) {
        this.backgroundDispatcher = backgroundDispatcher;
        this.divPaywallRepositoryFactory = divPaywallRepositoryFactory;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // These casts throw ClassCastException if the untyped fields hold other types.
        // mVersioningPreferencesManager is read as the application component, not as a preferences
        // manager.
        ConfigSaver configSaver = (ConfigSaver) this.divPaywallRepositoryFactory.ac;
        Box flagUpdaterProvider = (Box) configSaver.mFlagUpdaterProvider;
        Yatagan$AliceApplicationComponent applicationComponent = (Yatagan$AliceApplicationComponent) configSaver.mVersioningPreferencesManager;
        // Created on first use and cached on the config saver
        if (flagUpdaterProvider == null) {
            Context context = applicationComponent.mAliceLib.mContext;
            SelectionRendererLambda0 contextLambda = new SelectionRendererLambda0(context, 3);
            flagUpdaterProvider = new Box(0);
            // The Box starts as new Box(0), and then its value becomes a Lazy, so the context
            // lambda runs only on the first read. Mode NONE means that first read takes no lock.
            flagUpdaterProvider.value = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FunctionDispatcher(contextLambda, 28));
            configSaver.mFlagUpdaterProvider = flagUpdaterProvider;
        }
        return new AliceV2PromotionViewModel(this.backgroundDispatcher, new ComponentRegistry$Builder(flagUpdaterProvider, new AliceApplicationDoubleCheck(applicationComponent, 7), new Splitter(13)));
    }
}
