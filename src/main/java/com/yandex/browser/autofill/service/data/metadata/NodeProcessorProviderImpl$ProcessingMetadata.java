/*
 * Mutable accumulator for one processing pass. It has collections for found field type names,
 * field data by id, ignored ids and report data. It also has a save type that starts at 0 and a
 * focus flag that starts false, while the web domain it was created for stays fixed.
 */
package com.yandex.browser.autofill.service.data.metadata;

import android.util.ArrayMap;
import android.util.ArraySet;

import java.util.ArrayList;

public final class NodeProcessorProviderImpl$ProcessingMetadata {

    /**
     * ArraySet keeps each field type name once, however many fields share it.
     */
    public final ArraySet fieldTypeNames;
    public int saveType;
    public final ArrayMap autofillFieldDataById;
    public final ArrayList ignoredIds ;
    public final ArrayList reportInputTypes;
    public final ArrayList reportNodeIds;
    public final ArrayList reportViewNodeHints;
    public final String originalWebDomain;
    public boolean isFocused;

    public NodeProcessorProviderImpl$ProcessingMetadata(String originalWebDomain) {
        fieldTypeNames = new ArraySet();
        saveType = 0;
        autofillFieldDataById = new ArrayMap();
        ignoredIds = new ArrayList();
        reportInputTypes = new ArrayList();
        reportNodeIds = new ArrayList();
        reportViewNodeHints = new ArrayList();
        this.originalWebDomain = originalWebDomain;
        isFocused = false;
    }

}
