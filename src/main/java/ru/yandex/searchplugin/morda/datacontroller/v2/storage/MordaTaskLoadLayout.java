/*
 * Reads two layout strings through two loaders and parses each into layout elements. It returns
 * the first list with every element that also appears in the second list removed.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;

public final class MordaTaskLoadLayout {

    public final OkHttpCallbackApp mLoadBannedLayout;

    public final OkHttpCallbackApp mLoadTask;

    /**
     * Both loaders share the card manager and differ only in the string name each is given.
     */
    public MordaTaskLoadLayout(final MordaCardManagerImpl cardManager) {
        this.mLoadTask = new OkHttpCallbackApp(cardManager, "morda_layout");
        this.mLoadBannedLayout = new OkHttpCallbackApp(cardManager, "morda_banned_layout");
    }

    /**
     * Main-layout order is kept, and matching uses equals on the elements. For example, main [a,
     * b, c] with banned [b] gives [a, c]. Duplicates in the main list that are not banned all
     * stay. The returned list cannot be modified.
     */
    public final List doWork() {
        List list = HomeMapperUtils.fromLayoutString(this.mLoadTask.doWork());
        List list2 = HomeMapperUtils.fromLayoutString(this.mLoadBannedLayout.doWork());
        ArrayList arrayList = new ArrayList(list.size());
        for (HomeLayoutElement homeLayoutElement : (List<HomeLayoutElement>) list) {
            if (!list2.contains(homeLayoutElement)) {
                arrayList.add(homeLayoutElement);
            }
        }
        return Collections.unmodifiableList(arrayList);
    }
}
