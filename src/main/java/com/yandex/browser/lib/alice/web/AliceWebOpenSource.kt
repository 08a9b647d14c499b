/*
 * Lists the places an Alice web page can be opened from, each exposing a utm campaign string. Most
 * are singletons with a fixed string. External takes its campaign from the caller, and
 * BackNavigation borrows the campaign of the source it wraps.
 */
package com.yandex.browser.lib.alice.web

public interface AliceWebOpenSource {
    public val utmCampaign: String

    public object Assistant : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "assistant"
    }

    public object Cloud : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "cloud"
    }

    public object ContextSearch : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "context_search"
    }

    /**
     * Unlike the singletons here, the campaign is supplied by the caller, along with the external
     * and navigation source strings.
     */
    public data class External(
        val externalSource: String,
        val navSource: String,
        override val utmCampaign: String
    ) : AliceWebOpenSource

    public object Oknyx : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "oknyx"
    }

    /**
     * Oknyx, OknyxSerp and OknyxSite share a prefix but yield distinct campaigns.
     */
    public object OknyxSerp : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "oknyx_serp"
    }

    public object OknyxSite : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "oknyx_site"
    }

    public object Omnibox : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "omnibox"
    }

    public object Other : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "other"
    }

    /**
     * Shortcut yields pin, not shortcut, as its campaign.
     */
    public object Shortcut : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "pin"
    }

    public object Spotter : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "spotter"
    }

    public object Suggest : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "suggest"
    }

    public object Widget : AliceWebOpenSource {
        override val utmCampaign: String
            get() = "widget"
    }

    /**
     * Lets a back navigation keep the campaign of the source it wraps. Nesting passes straight
     * through: BackNavigation(BackNavigation(Omnibox)) yields omnibox.
     */
    public data class BackNavigation(
        val parent: AliceWebOpenSource
    ) : AliceWebOpenSource {
        /**
         * Read once at construction and stored, rather than asked of parent on each access.
         */
        override val utmCampaign: String = parent.utmCampaign
    }
}
