/*
 * Holds a page of DialogItem objects together with an int originalSize. Equality, hash code and
 * text form all use both fields, so two responses are equal when their lists are equal element by
 * element and their sizes agree.
 */
package com.yandex.alice.histories.storage;

import com.yandex.alice.model.DialogItem;

import java.util.ArrayList;

public final class PageMessagesResponse {
    public final ArrayList<DialogItem> items;
    public final int originalSize;

    public PageMessagesResponse(ArrayList<DialogItem> items, int originalSize) {
        this.items = items;
        this.originalSize = originalSize;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageMessagesResponse) {
                PageMessagesResponse other = (PageMessagesResponse)obj;
                if (!this.items.equals(other.items) || this.originalSize != other.originalSize) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: originalSize 5 and a list hash of 2 give 2*31+5 = 67. items must be non-null
        // here and in equals, or a NullPointerException follows.
        return Integer.hashCode(originalSize) + (items.hashCode() * 31);
    }

    public final String toString() {
        return "PageMessagesResponse(items=" + items + ", originalSize=" + originalSize + ")";
    }
}
