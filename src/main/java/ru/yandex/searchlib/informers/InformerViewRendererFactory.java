package ru.yandex.searchlib.informers;

import android.content.Context;

import ru.yandex.searchlib.notification.NotificationConfig;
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
        NotificationConfig searchLibBridge,
        InformerData informerData,
        WidgetDeepLinkBuilder linkBuilder
    );
}
