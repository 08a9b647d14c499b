/*
 * Holds a list of chats and a list of available tags, compared by value: two instances are equal
 * when both lists are equal.
 */
package com.yandex.yazeka.chats.data.models.entity;

import java.util.ArrayList;

public final class ChatsInformationEntity {

    public final ArrayList chats;

    public final ArrayList availableTags;

    /**
     * No null check here; equals and hashCode dereference both lists, so null lists make them
     * throw.
     */
    public ChatsInformationEntity(ArrayList chats, ArrayList availableTags) {
        this.chats = chats;
        this.availableTags = availableTags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatsInformationEntity) {
                ChatsInformationEntity chatsInformationEntity = (ChatsInformationEntity) obj;
                if (this.chats.equals(chatsInformationEntity.chats) && this.availableTags.equals(chatsInformationEntity.availableTags)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two list hashes as chats times 31 plus tags, using the same fields that
        // equals compares.
        return this.availableTags.hashCode() + (this.chats.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChatsInformationEntity(chats=" + this.chats + ", availableTags=" + this.availableTags + ')';
    }
}
