/*
 * Groups a DivParser, a DivDataRepositoryImpl and a DivPreloader in one holder; the constructor
 * sets the three final fields once, stores them as given, and does nothing else.
 */
package com.yandex.divpro.divkit;

import com.yandex.div.core.DivPreloader;
import com.yandex.div.storage.DivDataRepositoryImpl;

public final class DivProScreenSaver {
    public final DivPreloader preloader;
    public final DivParser parser;
    public final DivDataRepositoryImpl storage;

    public DivProScreenSaver(DivParser div2Parser, DivDataRepositoryImpl divDataRepositoryImpl, DivPreloader divPreloader) {
        this.parser = div2Parser;
        this.storage = divDataRepositoryImpl;
        this.preloader = divPreloader;
    }
}
