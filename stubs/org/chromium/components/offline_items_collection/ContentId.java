// Stand-in for the browser engine's ContentId (its native library is not available).
package org.chromium.components.offline_items_collection;

public class ContentId {
}
