// Stand-in for the browser engine's ResourceRequestBody (its native library is not available).
package org.chromium.content_public.common;

public class ResourceRequestBody {
    public ResourceRequestBody() {
    }

    public ResourceRequestBody(Object p0) {
    }
}
