/*
 * Receives the cold-expand flag and trigger point whenever a facade is asked to expand.
 */
package com.yandex.omnibarmenu;

public interface MenuExpandRequestObserver {
    void onMenuExpandRequested(MenuExpandRequestObserver$ExpandData menuExpandData);
}
