package ru.yandex.searchlib.ui.labelinglayout;

/**
 * Receives a seek bar's label events; the seek bar shows them through the labeling layout that
 * owns the adapter.
 */
public interface LabelInfoAdapter {
}
