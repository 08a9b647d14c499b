/*
 * Contract for storage that loads an object and saves a map, each possibly failing with an I/O
 * exception.
 */
package flex.network.cache.repository;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

public interface TypedStorage {
    Object load() throws FileNotFoundException;

    void save(Map map) throws IOException;
}
