// Stand-in for the browser engine's BrowsingDataModel (its native library is not available).
package org.chromium.components.browsing_data.content;

public class BrowsingDataModel {
    public BrowsingDataModel() {
    }

    public BrowsingDataModel(long p0) {
    }
}
