package ru.yandex.mt.ocr_dialog_ui_impl.model;

import java.util.List;

/**
 * One loaded page: the flag its loader sets, the item the page was built with, and the page's
 * entries. The home card storages build it for their restored card wrappers.
 */
public final class ExamplePaginationModel {
    public final boolean canLoadMore;

    public final Object paginationItem;

    public final List<?> examples;

    public ExamplePaginationModel(boolean canLoadMore, Object paginationItem, List<?> examples) {
        this.canLoadMore = canLoadMore;
        this.paginationItem = paginationItem;
        this.examples = examples;
    }
}
