/*
 * Keeps one insertion-ordered map whose meaning depends on which constructor built the instance.
 * The list constructor fills it with serializer factories keyed by type name, which select then
 * looks up. The int constructor starts it empty, for use as string-keyed value storage through set
 * and get, or as weak view references per source. All roles share the same map field, so each
 * instance should stick to one kind of key.
 */
package com.yandex.browser.accessibility;

import com.yandex.browser.report.realtime.internal.silencer.BaseSilencer$ValueStorage;

import android.view.View;

import com.yandex.feedsdk.actions.ActionDescriptor;

import core.kotlinx.parser.polymorphic.SerializerSelector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

/**
 * A single class that serves several map-backed roles: key-value storage, serializer lookup by
 * type name, and weak view references per source (the decoder-query logging role is
 * ru.yandex.video.player.LoggingMediaCodecSelector).
 */
public final class LastFocusHolder implements BaseSilencer$ValueStorage, SerializerSelector {
    // Tells which of the map-backed roles this instance plays; only role 0 prints its map in toString().
    public final int classId;
    /**
     * Keys are Strings or InaccessibilitySource values, depending on the role in use.
     */
    public final LinkedHashMap lastFocusState;

    public LastFocusHolder(ArrayList descriptors) {
        this.classId = 2;
        // Sizes the map from the list size so it can be filled without rehashing, with 16 as the
        // minimum; for example, three descriptors give a value below 16, which is raised to 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(descriptors, 10));
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        for (Object element : descriptors) {
            ActionDescriptor actionDescriptor = (ActionDescriptor) element;
            // If two descriptors share a type, the later one overwrites the earlier.
            map.put(actionDescriptor.type, actionDescriptor.serializer);
        }
        this.lastFocusState = map;
    }

    @Override // com.yandex.browser.report.realtime.internal.silencer.BaseSilencer.ValueStorage
    public void set(String key, Object value) {
        this.lastFocusState.put(key, value);
    }

    @Override // core.kotlinx.parser.polymorphic.SerializerSelector
    public KSerializer select(String typeName) {
        // Stored values are cast to Function0, so the serializer is produced by invoking the
        // factory on every lookup; an unknown type name yields null.
        Function0 it = (Function0) this.lastFocusState.get(typeName);
        if (it != null) {
            return (KSerializer) it.invoke();
        }
        return null;
    }

    @Override // com.yandex.browser.report.realtime.internal.silencer.BaseSilencer.ValueStorage
    public Object get(String key) {
        // Returns null for a key that was never set.
        Object obj = this.lastFocusState.get(key);
        return obj;
    }

    /**
     * Every branch creates an empty map, so only classId varies.
     */
    public LastFocusHolder(int i) {
        this.classId = i;
        switch (i) {
            case 1:
                this.lastFocusState = new LinkedHashMap<>();
                return;
            case 3:
                this.lastFocusState = new LinkedHashMap<>();
                return;
            case 4:
                this.lastFocusState = new LinkedHashMap<>();
                return;
            default:
                this.lastFocusState = new LinkedHashMap<>();
                return;
        }
    }

    public void set(InaccessibilitySource source, View view) {
        LinkedHashMap map = this.lastFocusState;
        // A null view clears the source's entry instead of storing null.
        if (view == null) {
            map.remove(source);
        } else {
            // A weak reference lets the view be collected; the entry itself stays until it is
            // replaced or removed.
            map.put(source, new WeakReference<>(view));
        }
    }

    @Override
    public String toString() {
        switch (this.classId) {
            case 0:
                return this.lastFocusState.toString();
            default:
                return super.toString();
        }
    }
}
