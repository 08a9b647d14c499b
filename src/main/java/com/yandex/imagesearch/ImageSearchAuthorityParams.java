/*
 * Maps an integer id to a content authority string, with id 0 returning one fixed authority and
 * any other id returning a second one.
 */
package com.yandex.imagesearch;

import com.yandex.images.ImagesParams;

public final class ImageSearchAuthorityParams implements ImagesParams {

    public final int classId;

    public ImageSearchAuthorityParams(int classId) {
        this.classId = classId;
    }

    @Override
    public final String getAuthority() {
        // Only 0 is matched explicitly, so negative and unexpected ids all fall through to the
        // default authority.
        switch (classId) {
            case 0:
                return "com.yandex.imagesearch";
            default:
                return "com.yandex.quasar.share";
        }
    }

}
