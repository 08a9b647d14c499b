/*
 * Reads the attachments currently held by the omnibox attachment state and returns them as a set.
 * Each step may yield null: the LiveData, its current map and that map's values. If any of them
 * does, the result is an empty set instead.
 */
package com.yandex.browser.yazeka.attachments.presentation;

import kotlin.collections.SetsKt;
import androidx.lifecycle.LiveData;

import com.yandex.suggest.attachments.OmniboxAttachmentStateProvider;
import com.yandex.suggest.omnibox.attachments.DefaultOmniboxAttachmentState;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.morda.YazekaOmniboxAttachmentStateProvider;

public final class YazekaOmniboxAttachmentIdsProviderImpl {

    public final OmniboxAttachmentStateProvider attachmentStateProvider;

    public YazekaOmniboxAttachmentIdsProviderImpl(YazekaOmniboxAttachmentStateProvider yazekaOmniboxAttachmentStateProvider) {
        this.attachmentStateProvider = yazekaOmniboxAttachmentStateProvider;
    }

    public final Set getAttachments() {
        // Both casts assume the provider is the Yazeka implementation and its state is
        // DefaultOmniboxAttachmentState. Any other type throws ClassCastException.
        DefaultOmniboxAttachmentState defaultOmniboxAttachmentState = (DefaultOmniboxAttachmentState) ((YazekaOmniboxAttachmentStateProvider) this.attachmentStateProvider).getAttachmentState();
        LiveData attachmentsLiveData = defaultOmniboxAttachmentState._attachments;
        if (attachmentsLiveData != null) {
            // getValue is null until a map has been posted, which gives the empty-set result.
            LinkedHashMap linkedHashMap = (LinkedHashMap) attachmentsLiveData.getValue();
            if (linkedHashMap != null) {
                Collection values = linkedHashMap.values();
                if (values != null) {
                    // Values come in the map's insertion order, and Kotlin's toSet keeps that
                    // order. Equal attachments collapse into one element.
                    Set set = CollectionsKt.toSet((Iterable) values);
                    if (set != null) {
                        return set;
                    }
                }
            }
        }
        return SetsKt.emptySet();
    }
}
