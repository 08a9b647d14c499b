/*
 * Lets an informers adapter hand out the JsonAdapter it wraps.
 */
package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.json.JsonAdapter;

public interface WrapperInformersAdapter {
    JsonAdapter getWrappedAdapter();
}
