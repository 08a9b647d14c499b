/*
 * Routes deep links whose scheme is either the configured app scheme or a fixed search-app scheme.
 * handle rejects any other link, throws NotImplementedError for a few "action" values, then takes
 * a nested link from the "uri" or "url" query parameter. A nested link with an accepted scheme is
 * handled by this class again; any other nested link goes to a lazily obtained generic handler.
 */
package com.yandex.iot.web.domain.link;

import com.galraro.url.CommonUrl;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.iot.interfaces.IotUiSettings;
import com.yandex.iot.links.LinkHandler;
import com.yandex.util.Icons;

import dagger.Lazy;

import java.util.List;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;

public final class IotLinkHandler implements LinkHandler {
    public final Lazy<LinkHandler> genericLinkHandlerProvider;
    /**
     * Holds exactly two schemes, set once in the constructor; canHandle accepts a link only if its
     * scheme matches one of them.
     */
    public final List<String> schemes;
    public final IotUiSettings settings;

    public IotLinkHandler(Lazy<LinkHandler> genericLinkHandlerProvider, Lazy lazy, IotUiSettings settings, FlavorConfig config) {
        List<String> listOf;
        this.genericLinkHandlerProvider = genericLinkHandlerProvider;
        this.settings = settings;
        listOf = CollectionsKt.listOf(new String[]{(String) config.deepLinkScheme, "ya-search-app-open"});
        this.schemes = listOf;
    }

    @Override
    public final boolean canHandle(String link) {
        return this.schemes.contains(CommonUrl.getScheme_impl(link));
    }

    @Override
    public final void handle(String link) {
        boolean isHierarchical_impl;
        // Callers must check canHandle first, because a link with an unlisted scheme throws here.
        if (!canHandle(link)) {
            throw new IllegalArgumentException("Illegal argument: " + CommonUrl.toString_impl(link));
        }
        String action = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "action");
        if (action != null) {
            switch (action) {
                case "open_searchapp_debug_panel":
                case "open_debug_panel":
                    throw new NotImplementedError("An operation is not implemented: open debug panel");
                case "copy_uuid":
                    throw new NotImplementedError("An operation is not implemented: make getUuid accessible from here via abstraction");
                case "show_clids":
                    throw new NotImplementedError("An operation is not implemented: do we need to support this action???");
                // Any other action value, or a missing action, continues to nested-link routing.
                default:
                    break;
            }
        }
        isHierarchical_impl = CommonUrl.isHierarchical_impl(link);
        String target = null;
        String nestedLink = null;
        // Only hierarchical links are searched for parameters; any other link leaves target null
        // and returns. When both are present, "uri" takes priority over "url".
        if (isHierarchical_impl) {
            // The nested link may come in either the "uri" or the "url" parameter
            if (Icons.getQueryParameterNames_hmGENKo(link).contains("uri")) {
                nestedLink = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "uri");
            } else if (Icons.getQueryParameterNames_hmGENKo(link).contains("url")) {
                nestedLink = LeftSheetDelegateApp.getQueryParameterSafe_f_rP_lE(link, "url");
            }
        }
        if (nestedLink != null) {
            target = nestedLink;
        }
        if (target == null) {
            return;
        }
        if (canHandle(target)) {
            handle(target);
            return;
        }
        this.settings.getClass();
        // The generic handler is obtained only when the link reaches this step.
        LinkHandler linkHandler = this.genericLinkHandlerProvider.get();
        // A target the generic handler rejects is dropped without an error.
        if (linkHandler.canHandle(target)) {
            linkHandler.handle(target);
        }
    }
}
