/*
 * Two no-argument hooks, onAttach and onDetach, for implementers to react to.
 */
package com.yandex.browser.turboapps.wow;

public interface WowAttachDispatcher$Attachable {
    void onAttach();

    void onDetach();
}
