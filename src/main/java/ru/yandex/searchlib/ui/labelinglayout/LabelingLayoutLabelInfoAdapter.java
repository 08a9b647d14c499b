package ru.yandex.searchlib.ui.labelinglayout;

/**
 * The labeling layout's adapter for its seek bar; the seek bar reaches the layout's popup label
 * through {@link #a}.
 */
public final class LabelingLayoutLabelInfoAdapter implements LabelInfoAdapter {
    public final Object a;

    public LabelingLayoutLabelInfoAdapter(LabelingLayout layout) {
        this.a = layout;
    }
}
