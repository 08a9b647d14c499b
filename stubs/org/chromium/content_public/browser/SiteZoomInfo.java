// Stand-in for the browser engine's SiteZoomInfo (its native library is not available).
package org.chromium.content_public.browser;

public class SiteZoomInfo {
    public final String host;
    public final double zoomLevel;

    public SiteZoomInfo(String host, double zoomLevel) {
        this.host = host;
        this.zoomLevel = zoomLevel;
    }
}
