package flex.extension.divkit;

import flex.feature.list.action.ListAction$$ExternalSyntheticLambda0;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyKt__LazyJVMKt;
import kotlin.SynchronizedLazyImpl;

/**
 * Holds templates in a concurrent map.
 */
public final class DivkitTemplatesStorage {
    public final ConcurrentHashMap _templates = new ConcurrentHashMap();
    public final ConcurrentHashMap templates;
    public static final SynchronizedLazyImpl instance;

    public DivkitTemplatesStorage() {
        // templates refers to the same map as _templates.
        this.templates = this._templates;
    }

    static {
        // The shared instance is created on first access, once, under a lock.
        instance = LazyKt__LazyJVMKt.lazy( new ListAction$$ExternalSyntheticLambda0(3));
    }

}
