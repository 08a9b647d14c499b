/*
 * Contract that builds a content controller for a piece of content within a given engine context.
 */
package com.yandex.feedsdk;

import flex.core.model.Content;
import flex.engine.EngineContext;
import flex.engine.ui.content.ContentController;

public interface ContentControllerFactory {
    ContentController getContentController(EngineContext engineContext, Content content);
}
