/*
 * Wraps an immutable list so that two instances are equal, hash alike and print alike when their
 * lists do. Each method simply delegates to the wrapped list.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.data;

import kotlinx.collections.immutable.ImmutableList;

public final class PersonalDataList {
    public final ImmutableList list;

    public PersonalDataList(ImmutableList list) {
        this.list = list;
    }

    /**
     * Returns false for null or any other type, because the instanceof check fails on them before
     * the lists are compared.
     */
    public final boolean equals(Object o) {
        if (o instanceof PersonalDataList) {
            ImmutableList list = ((PersonalDataList) o).list;
            if (this.list.equals(list)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return list.hashCode();
    }

    public final String toString() {
        return "PersonalDataList(list=" + list + ")";
    }
}
