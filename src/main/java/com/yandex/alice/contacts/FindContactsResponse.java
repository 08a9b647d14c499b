package com.yandex.alice.contacts;

import java.util.List;

/**
 * The contacts a find-contacts directive found.
 */
public final class FindContactsResponse {
    public final List<ContactInfo> mContactInfo;

    public FindContactsResponse(List<ContactInfo> contactInfo) {
        this.mContactInfo = contactInfo;
    }
}
