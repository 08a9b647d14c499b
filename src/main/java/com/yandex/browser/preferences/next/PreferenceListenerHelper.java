package com.yandex.browser.preferences.next;

import java.util.ArrayList;

/**
 * The click and visibility listener lists of one BoundPreference, and the preference handed to
 * each listener (the role BoundPreference gave the merged QrActivityModule).
 */
public final class PreferenceListenerHelper {
    public BoundPreference preference;
    public ArrayList clickListeners;
    public ArrayList visibilityListeners;
}
