/*
 * Keeps the Div2CardSpec passed in at construction as its repository field and defines no methods.
 */
package com.yandex.media.domain.interactor;

import com.yandex.morda.div2.Div2CardSpec;

public final class VideoDownloadInteractor {

    public final Div2CardSpec repository;

    public VideoDownloadInteractor(Div2CardSpec repository) {
        this.repository = repository;
    }

}
