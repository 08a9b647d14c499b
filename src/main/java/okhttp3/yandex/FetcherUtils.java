/*
 * Holds a static lookup from HTTP method names to integer ids, filled once when the class loads.
 */
package okhttp3.yandex;

import androidx.collection.ArrayMap;

public abstract class FetcherUtils {

    // HTTP method names mapped to numeric method ids.
    public static final ArrayMap sMethodsMap;
    static {
        ArrayMap arrayMap = new ArrayMap();
        sMethodsMap = arrayMap;

        // Keys are uppercase and lookup is case-sensitive, so "get" or PATCH finds no id.
        arrayMap.put("GET", 0);
        arrayMap.put("POST", 1);
        arrayMap.put("PUT", 4);
        arrayMap.put("DELETE", 3);
        arrayMap.put("HEAD", 2);
    }

}
