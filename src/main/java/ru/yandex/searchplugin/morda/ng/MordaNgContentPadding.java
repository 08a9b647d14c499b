/*
 * Keeps the main container's padding in step with the offsets that BottomOffsetObserver reports.
 * The container is resolved lazily. onSentryDependenciesCreate subscribes a case-0 listener under
 * the MORDA_CONTENT_PADDING consumer key, and from then on each non-negative offset becomes the
 * container's padding.
 */
package ru.yandex.searchplugin.morda.ng;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;

import kotlin.LazyKt;

import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver;
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver$OffsetConsumer;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

public final class MordaNgContentPadding implements SentryDependenciesCreate {
    public final Activity activity;
    public final Object mainContainer$delegate;
    public final BottomOffsetObserver bottomOffsetObserver;

    public MordaNgContentPadding(YandexBrowserMainActivity activity, BottomOffsetObserver bottomOffsetObserver) {
        this.activity = activity;
        this.bottomOffsetObserver = bottomOffsetObserver;
        // LazyThreadSafetyMode.NONE does no locking, so the container should first be read from a
        // single thread.
        mainContainer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new AppWidgetPopupExternalSyntheticLambda1(this, 14));
    }

    @Override
    public final void onSentryDependenciesCreate() {
        // Case 0 ties the listener to this object's lazily resolved main container.
        MordaNgContentPadding$$ExternalSyntheticLambda1 bottomOffsetMordaContentPadding = new MordaNgContentPadding$$ExternalSyntheticLambda1(this, 0);
        bottomOffsetObserver.subscribeAndNotify(
                BottomOffsetObserver$OffsetConsumer.MORDA_CONTENT_PADDING,
                bottomOffsetMordaContentPadding
        );
    }
}
