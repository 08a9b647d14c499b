/*
 * Creates a new SkeletonContentController for each request, giving it the engine context's
 * animation player and a function object that routes color strings through ColorConverter.convert.
 */
package com.yandex.feedsdk.internal;

import com.yandex.feedsdk.ContentControllerFactory;
import com.yandex.io.all.AllLauncher$initialize$2;

import flex.core.model.Content;
import flex.engine.EngineContext;
import flex.engine.ui.content.ContentController;
import flex.feature.skeleton.content.SkeletonContentController;

public final class SkeletonContentControllerFactory implements ContentControllerFactory {

    /**
     * Nothing is cached, so each call allocates both a fresh controller and a fresh function
     * wrapper.
     */
    @Override
    public final ContentController getContentController(EngineContext context, Content content) {
        // Colors are converted through a function reference to ColorConverter.convert
        return new SkeletonContentController(context.animationPlayer,
                new AllLauncher$initialize$2(1, null, ColorConverter.class, "convert",
                        "convert(Ljava/lang/String;)Ljava/lang/String;", 0, 18));
    }
}
