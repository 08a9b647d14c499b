/*
 * Lazily created shared holder of a concurrent map for templates.
 */
package flex.extension.divkit;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class DivkitTemplatesStorage {
    public final ConcurrentHashMap _templates = new ConcurrentHashMap();
    public final ConcurrentHashMap templates;
    public static final Lazy instance;

    public DivkitTemplatesStorage() {
        // Both fields refer to the same map, so writes through either field are seen through the
        // other.
        this.templates = this._templates;
    }

    static {
        instance = LazyKt.lazy(DivkitTemplatesStorage::new);
    }

}
