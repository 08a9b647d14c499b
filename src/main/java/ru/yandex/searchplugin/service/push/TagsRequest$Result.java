/*
 * Empty result of a tag upload; its validity check always passes, so getting one back means the
 * upload succeeded.
 */
package ru.yandex.searchplugin.service.push;

import com.yandex.android.websearch.net.Result;

public final class TagsRequest$Result implements Result {
    @Override // com.yandex.android.websearch.net.Result
    public final boolean isValid() {
        return true;
    }
}
