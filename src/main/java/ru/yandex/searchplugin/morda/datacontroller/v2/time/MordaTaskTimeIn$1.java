/*
 * Walks two iterators of layout elements in sequence, first the common ones and then the
 * externals, and yields one shared MordaHandlers object at each step. Each step stores the current
 * element in workerHandler and looks up its card wrapper in a map held by the metadata. Common
 * elements are looked up in yandexFiniteSum and externals in singleSample.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.time;

import com.yandex.morda.div2.Div2CardWrapper;
import com.yandex.pulse.histogram.Metadata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.utils.MordaHandlers;

public final class MordaTaskTimeIn$1 implements Iterator<MordaHandlers> {
    public final /* synthetic */ Iterator val$common;
    public final /* synthetic */ Iterator val$externals;
    public final /* synthetic */ MordaHandlers val$iteratorElement;
    public final /* synthetic */ Metadata val$metadata;

    public MordaTaskTimeIn$1(Metadata metadata, Iterator it, Iterator it2, MordaHandlers mordaHandlers) {
        this.val$common = it;
        this.val$externals = it2;
        this.val$iteratorElement = mordaHandlers;
        this.val$metadata = metadata;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // True while either iterator still has items; next drains the common iterator completely
        // before touching externals.
        return this.val$common.hasNext() || this.val$externals.hasNext();
    }

    @Override // java.util.Iterator
    public final MordaHandlers next() {
        if (this.val$common.hasNext()) {
            HomeLayoutElement homeLayoutElement = (HomeLayoutElement) this.val$common.next();
            this.val$iteratorElement.workerHandler = homeLayoutElement;
            // The lookup gives null when the map has no wrapper for this element, and that null is
            // stored as is.
            this.val$iteratorElement.taskExecutor = (Div2CardWrapper) ((HashMap) this.val$metadata.yandexFiniteSum).get(homeLayoutElement);
            // The same holder is returned on every call, so a caller that keeps a result must read
            // or copy its fields before calling next again.
            return this.val$iteratorElement;
        }
        // Reached only when common is exhausted; if externals is also empty, the failure comes
        // from its own next().
        HomeLayoutElement homeLayoutElement2 = (HomeLayoutElement) this.val$externals.next();
        this.val$iteratorElement.workerHandler = homeLayoutElement2;
        this.val$iteratorElement.taskExecutor = (Div2CardWrapper) ((Map) this.val$metadata.singleSample).get(homeLayoutElement2);
        return this.val$iteratorElement;
    }
}
