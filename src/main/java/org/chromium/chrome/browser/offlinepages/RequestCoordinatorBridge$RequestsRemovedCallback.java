package org.chromium.chrome.browser.offlinepages;

import java.util.ArrayList;

import ru.rustore.sdk.pushclient.app.b;

public final class RequestCoordinatorBridge$RequestsRemovedCallback {
    // Called with two arrays, first of item request ids, that was attempted to remove,
    // second of its status.
    public final void onResult(long[] itemAdaptorIds, int[] itemAdaptorStatuses) {
        ArrayList<b> list = new ArrayList<>();
        // The two arrays are parallel. A status array shorter than the id array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < itemAdaptorIds.length; i++) {
            long requestId = itemAdaptorIds[i];
            int status = itemAdaptorStatuses[i];
            list.add(new b());
        }
        throw null;
    }
}
