package com.yandex.browser.preferences.fragments;

import androidx.fragment.app.Fragment;

/**
 * The settings screen's main scrolling content fragment. MainFragmentsProvider.mainContent()
 * returns a class of this type, which the settings activity puts in its content pane.
 */
public abstract class MainScrollingFragment<A, B> extends Fragment {
}
