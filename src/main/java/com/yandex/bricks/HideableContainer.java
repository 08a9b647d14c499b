package com.yandex.bricks;

/**
 * A view group that can be hidden from the user while it stays attached; bricks inside it are
 * stopped while it is hidden.
 */
public interface HideableContainer {
    void addObserver(HideableContainer$Observer observer);

    void removeObserver(HideableContainer$Observer observer);

    boolean isVisibleToUser();

    void setVisibleToUser(boolean visible);
}
