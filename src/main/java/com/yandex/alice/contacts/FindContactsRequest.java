/*
 * Pairs a tag with values to search for; the array reference is stored uncopied.
 */
package com.yandex.alice.contacts;

public final class FindContactsRequest {
    public final String mTag;
    public final String[] mValues;

    public FindContactsRequest(String tag, String[] values) {
        this.mTag = tag;
        this.mValues = values;
    }
}
