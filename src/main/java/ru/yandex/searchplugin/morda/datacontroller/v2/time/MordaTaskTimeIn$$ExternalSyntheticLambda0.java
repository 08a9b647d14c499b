/*
 * Captures a metadata object, two element iterators and one reusable MordaHandlers holder. It
 * exposes them as an Iterable whose iterator() hands all four to a new MordaTaskTimeIn$1.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.time;

import com.yandex.pulse.histogram.Metadata;

import java.util.Iterator;

import ru.yandex.searchplugin.utils.MordaHandlers;

public final /* synthetic */ class MordaTaskTimeIn$$ExternalSyntheticLambda0 implements Iterable {
    public final /* synthetic */ Metadata f$0;
    public final /* synthetic */ Iterator f$1;
    public final /* synthetic */ Iterator f$2;
    public final /* synthetic */ MordaHandlers f$3;

    public /* synthetic */ MordaTaskTimeIn$$ExternalSyntheticLambda0(Metadata metadata, Iterator it, Iterator it2, MordaHandlers mordaHandlers) {
        this.f$0 = metadata;
        this.f$1 = it;
        this.f$2 = it2;
        this.f$3 = mordaHandlers;
    }

    /**
     * Each call builds a new iterator object but reuses the same two captured iterators, so a
     * second traversal continues where the first stopped instead of starting over.
     */
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new MordaTaskTimeIn$1(this.f$0, this.f$1, this.f$2, this.f$3);
    }
}
