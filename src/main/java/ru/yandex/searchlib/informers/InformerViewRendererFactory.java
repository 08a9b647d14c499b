package ru.yandex.searchlib.informers;

import android.content.Context;

import ru.rustore.sdk.appupdate.c0;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

/**
 * A factory to create {@link InformerViewRenderer} instances.
 */
public interface InformerViewRendererFactory {

    /**
     * Creates {@link InformerViewRenderer} instances.
     *
     * @param context        {@link Context}.
     * @param informerData   {@link InformerData}.
     * @param linkBuilder    Default deeplink builder.
     */
    InformerViewRenderer create(
        Context context,
        c0 searchLibBridge,
        InformerData informerData,
        WidgetDeepLinkBuilder linkBuilder
    );
}
