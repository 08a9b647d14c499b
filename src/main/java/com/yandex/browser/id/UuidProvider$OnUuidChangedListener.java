/*
 * Callback that receives the uuid string once it is known. UuidProvider then drops the callback
 * from its pending list.
 */
package com.yandex.browser.id;

public interface UuidProvider$OnUuidChangedListener {
    void onUUIDChanged(String uuid);
}
