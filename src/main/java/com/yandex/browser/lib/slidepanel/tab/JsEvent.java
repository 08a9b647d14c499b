/*
 * Defines the events that carry a tab's page messages, one immutable final class per event kind.
 * Every event holds the id of the tab it concerns and that tab's WebContents, and some add payload
 * strings, a page URL, flags or a reply callback. The common getTabId lets code route or filter
 * any event by tab without knowing its concrete class.
 */
package com.yandex.browser.lib.slidepanel.tab;

import org.chromium.base.JniOnceCallback;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

/**
 * Only getTabId is shared; to read the other fields, a consumer has to check the concrete class.
 */
public interface JsEvent {

    String getTabId();

    /**
     * Carries only the tab id and its WebContents, with no payload.
     */
    public final class CloseDetails implements JsEvent {
        public final String tabId;
        public final WebContents webContents;

        public CloseDetails(String tabId, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    /**
     * Same shape as CloseDetails: tab id and WebContents only.
     */
    public final class Disconnect implements JsEvent {
        public final String tabId;
        public final WebContents webContents;

        public Disconnect(String tabId, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    public final class HandleUrl implements JsEvent {
        public final String tabId;
        public final WebContents webContents;
        public final String url;

        /**
         * The url comes before webContents here, but after it in OpenWebDetails, so check the
         * argument order when constructing events.
         */
        public HandleUrl(String tabId, String url, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
            this.url = url;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    /**
     * Carries only the tab id and its WebContents; any navigation details have to be read from the
     * WebContents itself.
     */
    public final class Navigation implements JsEvent {
        public final String tabId;
        public final WebContents webContents;

        public Navigation(String tabId, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    public final class NotifyPromoShown implements JsEvent {
        public final String jsonParams;
        public final String tabId;
        public final WebContents webContents;

        /**
         * The JSON parameters are kept as an unparsed string, and webContents is the last
         * argument.
         */
        public NotifyPromoShown(String tabId, String jsonParams, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
            this.jsonParams = jsonParams;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    public final class OpenWebDetails implements JsEvent {
        public final String body;
        public final String pageType;
        public final String sourceType;
        public final String tabId;
        public final WebContents webContents;
        public final String url;

        /**
         * All four strings are stored exactly as passed; none is parsed or checked here.
         */
        public OpenWebDetails(String tabId, WebContents webContents, String url, String body, String pageType, String sourceType) {
            this.tabId = tabId;
            this.webContents = webContents;
            this.url = url;
            this.body = body;
            this.pageType = pageType;
            this.sourceType = sourceType;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    /**
     * OrchestratorDisabled and OrchestratorEnabled have the same fields, so only the class tells
     * the two states apart.
     */
    public final class OrchestratorDisabled implements JsEvent {
        public final String tabId;
        public final WebContents webContents;

        public OrchestratorDisabled(String tabId, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    public final class OrchestratorEnabled implements JsEvent {
        public final String tabId;
        public final WebContents webContents;

        public OrchestratorEnabled(String tabId, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    /**
     * Holds the page as a GURL rather than a string, plus two independent flags, so a page can be
     * marked as both an ecom page and a reviews page.
     */
    public final class PageInSafeBrowsingDeterminate implements JsEvent {
        public final boolean isEcomPage;
        public final boolean isReviewsPage;
        public final GURL page;
        public final String tabId;
        public final WebContents webContents;

        public PageInSafeBrowsingDeterminate(String tabId, WebContents webContents, GURL page, boolean isEcomPage, boolean isReviewsPage) {
            this.tabId = tabId;
            this.webContents = webContents;
            this.page = page;
            this.isEcomPage = isEcomPage;
            this.isReviewsPage = isReviewsPage;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    /**
     * Of all these events, only this one carries a callback, so only it gives the consumer a way
     * to answer back.
     */
    public final class RequestPromoShow implements JsEvent {
        public final JniOnceCallback callback;
        public final String jsonParams;
        public final String tabId;
        public final WebContents webContents;

        /**
         * webContents is the second argument here, while NotifyPromoShown takes it last, even
         * though both carry jsonParams.
         */
        public RequestPromoShow(String tabId, WebContents webContents, String jsonParams, JniOnceCallback callback) {
            this.tabId = tabId;
            this.webContents = webContents;
            this.jsonParams = jsonParams;
            this.callback = callback;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }
    }

    /**
     * Of all these events, only this one also exposes webContents through a getter, besides the
     * public field.
     */
    public final class UpdateTabUiElements implements JsEvent {
        public final String json;
        public final String tabId;
        public final WebContents webContents;

        public UpdateTabUiElements(String tabId, String json, WebContents webContents) {
            this.tabId = tabId;
            this.webContents = webContents;
            this.json = json;
        }

        @Override
        public final String getTabId() {
            return this.tabId;
        }

        public final WebContents getWebContents() {
            return webContents;
        }
    }
}
