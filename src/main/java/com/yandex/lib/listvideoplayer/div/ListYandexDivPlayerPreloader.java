/*
 * Turns a list of video URIs into one-stream MediaData entries and asks the list player manager to
 * prepare them. It returns an empty preload reference in every case.
 */
package com.yandex.lib.listvideoplayer.div;

import android.net.Uri;

import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.player.DivPlayerPreloader;
import com.yandex.lib.listvideoplayer.ListYandexPlayerManagerProviderImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.list_player_manager.ListYandexPlayerManager;
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerImpl;
import ru.yandex.video.list_player_manager.model.MediaData;
import ru.yandex.video.list_player_manager.model.Stream;

public final class ListYandexDivPlayerPreloader implements DivPlayerPreloader {

    public final ListYandexPlayerManagerProviderImpl listYandexPlayerManagerProvider;

    public ListYandexDivPlayerPreloader(ListYandexPlayerManagerProviderImpl listYandexPlayerManagerProvider) {
        this.listYandexPlayerManagerProvider = listYandexPlayerManagerProvider;
    }

    @Override
    public final DivPreloader.PreloadReference preloadVideo(List uris) {
        ArrayList mediaDataList = new ArrayList(CollectionsKt.collectionSizeOrDefault(uris, 10));

        int size = uris.size();
        int index = 0;

        // The indexed loop keeps the input order, so entry i of mediaDataList comes from uris[i].
        while (index < size) {

            Uri uri = (Uri) uris.get(index);
            index++;

            // The stream type is left null and only the URI string is given.
            MediaData mediaData = new MediaData(Collections.singletonList(new Stream(null, uri.toString())));

            mediaDataList.add(mediaData);
        }

        // Any failure in looking up the manager or in prepareItems is swallowed, so preloading
        // never throws to the caller.
        try {
            ((ListYandexPlayerManagerImpl) (ListYandexPlayerManager) this.listYandexPlayerManagerProvider.playerManager$delegate.getValue()).prepareItems(mediaDataList);
        } catch (Throwable e) {
            // empty catch block
        }

        // EMPTY is returned even when preparation succeeded.
        return DivPreloader.PreloadReference.EMPTY;
    }



}
