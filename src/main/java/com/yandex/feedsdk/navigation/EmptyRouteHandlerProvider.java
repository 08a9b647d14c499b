/*
 * Serves as both the route-handler provider and the route handler itself. Each navigation method
 * ignores its arguments, writes one info log line through Timber naming the method, and returns
 * true. No document, overlay, popup or back-stack state is ever touched. Calls may arrive in any
 * order and have no effect on later calls.
 */
package com.yandex.feedsdk.navigation;

import flex.core.model.Action;
import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.feature.navigation.RouteHandler;
import flex.feature.navigation.RouteHandlerProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public final class EmptyRouteHandlerProvider implements RouteHandlerProvider, RouteHandler {
    /**
     * Shared instance; get does not hand this one out.
     */
    public static final EmptyRouteHandlerProvider INSTANCE = new EmptyRouteHandlerProvider();

    @Override
    public boolean forward(DocumentQuery query, Document fallback, boolean animated, Map params) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::forward");
        // Returns true even though no navigation took place; every other method does the same.
        return true;
    }

    @Override
    public boolean backward(LinkedHashMap params, boolean animated) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::backward");
        return true;
    }

    @Override
    public boolean dismiss(boolean animated, Action action, LinkedHashMap params) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::dismiss");
        return true;
    }

    @Override
    public boolean overlay(DocumentQuery query, Document fallback, boolean persistent, boolean animated, LinkedHashMap params) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::overlay");
        return true;
    }

    @Override
    public boolean showOverlay(String target, Document document, LinkedHashMap params) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::showOverlay");
        return true;
    }

    @Override
    public boolean hideOverlay(String target, LinkedHashMap params) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::hideOverlay");
        return true;
    }

    @Override
    public boolean showPopup(DocumentQuery query, Document document, boolean animated, boolean closeable, boolean dismissOnTap, boolean dismissOnSwipe, Float heightRatio, boolean matchParent, LinkedHashMap params, Action dismiss) {
        Timber.Forest forest = Timber.Forest;
        forest.i("TODO::RouteHandler::showPopup");
        return true;
    }

    @Override
    public RouteHandler get() {
        return new EmptyRouteHandlerProvider();
    }
}
