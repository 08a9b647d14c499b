/*
 * Indexes a list of SectionTypeDescriptor objects into a LinkedHashMap from each section class to
 * its controller provider, kept in list order, which is then exposed as a final public field.
 */
package com.yandex.feedsdk.internal.adapters;

import com.yandex.feedsdk.SectionTypeDescriptor;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class SectionControllerFactoryAdapter {

    public final LinkedHashMap classToControllerProvider;

    public SectionControllerFactoryAdapter(ArrayList list) {
        // The capacity comes from Kotlin's mapCapacity for the list size and is raised to at least
        // 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // Map each section class to its controller provider
        LinkedHashMap map = new LinkedHashMap(mapCapacity);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SectionTypeDescriptor descriptor = (SectionTypeDescriptor) list.get(i);
            // A repeated class overwrites the earlier provider but keeps its original position in
            // the map.
            map.put(descriptor.clazz, descriptor.controllerProvider);
        }
        classToControllerProvider = map;
    }
}
