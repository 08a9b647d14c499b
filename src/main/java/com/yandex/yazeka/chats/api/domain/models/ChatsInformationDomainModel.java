/*
 * Holds a list of chats and a list of available tags with value semantics. equals compares both
 * lists, hashCode folds them as availableTags hash plus 31 times chats hash, and toString prints
 * both. The lists are stored as passed, not copied.
 */
package com.yandex.yazeka.chats.api.domain.models;

import java.util.ArrayList;

public final class ChatsInformationDomainModel {
    public final ArrayList chats;
    public final ArrayList availableTags;

    public ChatsInformationDomainModel(ArrayList chats, ArrayList availableTags) {
        this.chats = chats;
        this.availableTags = availableTags;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChatsInformationDomainModel)) {
            return false;
        }
        return this.chats.equals(((ChatsInformationDomainModel)other).chats) && this.availableTags.equals(((ChatsInformationDomainModel)other).availableTags);
    }

    @Override
    public final int hashCode() {
        // Example: a chats hash of 2 and a tags hash of 5 give 5 + 2 * 31 = 67. A null list throws
        // here and in equals.
        return this.availableTags.hashCode() + this.chats.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "ChatsInformationDomainModel(chats=" + this.chats + ", availableTags=" + this.availableTags + ")";
    }
}
