package ru.yandex.searchlib.widget.autoinstall;

/** How often the install result is checked again: needRetry says whether, nextDelay after how long. */
public interface InstallationCheckBackoff {
    long nextDelay();

    boolean needRetry();
}
