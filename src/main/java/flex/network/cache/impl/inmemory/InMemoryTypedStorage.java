package flex.network.cache.impl.inmemory;

import flex.network.cache.repository.TypedStorage;
import java.util.Map;

/** Keeps the saved map in memory only; load returns the last saved map, or null. */
public final class InMemoryTypedStorage implements TypedStorage {
    public volatile Object data;

    @Override
    public Object load() {
        return this.data;
    }

    @Override
    public void save(Map map) {
        this.data = map;
    }
}
