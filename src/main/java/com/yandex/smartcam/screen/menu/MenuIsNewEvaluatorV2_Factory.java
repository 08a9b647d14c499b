/*
 * Serves as one Dagger Factory for many unrelated bindings, with classId choosing which object get
 * returns. Most cases build a fresh instance on every call. Cases 1 and 9 return the shared
 * DefaultIoScheduler singleton, case 8 returns the dispatcher from Dispatchers.getDefault(), and
 * case 10 creates a new main scope with a completion handler. Because get has no other state, two
 * factories with the same classId behave the same.
 */
package com.yandex.smartcam.screen.menu;

import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.screen.featuresfeed.di.ScreenFeaturesFeedModule$Companion$provideDivActionHandler$1;
import com.yandex.smartcam.view.VisibleStateControlEnablingStrategy;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryEndpoints;
import com.yandex.smartcamera.promo.impl.ExternalPromoRegistry;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreen;
import com.yandex.smartcamera.search2.di.BaseModule$$ExternalSyntheticLambda0;
import com.yandex.xplat.xflags.EqOperation;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import org.chromium.base.MultiFunctionAdapter;

import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.WordInflectionsStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.DictionaryUiMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExampleContextTypeMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesMapperImpl;
import ru.yandex.mt.translate.translation_dialog.OcrWordExamplesDataFactory;
import ru.yandex.mt.translate_examples.mappers.ExamplesIconMapperImpl;

public final class MenuIsNewEvaluatorV2_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;

    public MenuIsNewEvaluatorV2_Factory(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object get() {
        // Each case returns directly. Any classId outside 0 to 15, negatives included, lands in
        // the default branch.
        switch (this.classId) {
            case 0:
                return new MenuIsNewEvaluatorV2();
            case 1:
                // Reading Dispatchers.INSTANCE loads the Dispatchers class before the IO scheduler
                // object is returned. Case 9 does the same, so both bindings yield the same
                // instance.
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                return DefaultIoScheduler.INSTANCE;
            case 2:
                new EqOperation(10);
                new MultiFunctionAdapter(10);
                return new SplashScreen();
            case 3:
                return new ScreenFeaturesFeedModule$Companion$provideDivActionHandler$1();
            case 4:
                return new VisibleStateControlEnablingStrategy();
            case 5:
                return new TrackerConfig(0.35f, 0.75f, 0.2f, 0.03f, 5, 5, 0L, false);
            case 6:
                return new HistoryEndpoints();
            case 7:
                return new ExternalPromoRegistry();
            case 8:
                // The local's name says main, but the value comes from Dispatchers.getDefault(),
                // so callers of case 8 receive the default dispatcher.
                CoroutineDispatcher mainCoroutineDispatcher = Dispatchers.getDefault();
                UtilsKt.checkNotNullFromProvides(mainCoroutineDispatcher);
                return mainCoroutineDispatcher;
            case 9:
                Dispatchers dispatchers2 = Dispatchers.INSTANCE;
                return DefaultIoScheduler.INSTANCE;
            case 10:
                // MainScope() makes a new scope on each call. The handler is attached to that
                // scope's Job, so it runs once the scope is cancelled or completes.
                CoroutineScope contextScope = CoroutineScopeKt.MainScope();
                JobKt.getJob(contextScope.getCoroutineContext()).invokeOnCompletion(new BaseModule$$ExternalSyntheticLambda0(0));
                return contextScope;
            case 11:
                return new DictionaryUiMapperImpl();
            case 12:
                return new ExamplesIconMapperImpl();
            case 13:
                return new ExamplesMapperImpl();
            case 14:
                return new ExampleContextTypeMapperImpl();
            case 15:
                return new OcrWordExamplesDataFactory();
            // Covers classId 16 and every other unlisted value.
            default:
                return new WordInflectionsStateDelegateImpl();
        }
    }
}
