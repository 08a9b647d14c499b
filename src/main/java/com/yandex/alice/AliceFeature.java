/*
 * Builds the default feature-name sets: a core set, and an extended set that adds card,
 * image-recognition and dialog features on top of it.
 */
package com.yandex.alice;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

public abstract class AliceFeature {
    public static final Set<String> DEFAULT_ALICENGER_FEATURES;
    public static final Set<String> DEFAULT_ALICE_CORE_FEATURES;

    static {
        // The core list is turned into a set, so its eight distinct names form the core defaults.
        Set set = ArraysKt.toSet(new String[]{"music_recognizer", "open_link_intent", "server_action", "set_alarm", "set_timer", "cloud_push_implementation", "supports_device_local_reminders", "set_input_mode"});
        DEFAULT_ALICE_CORE_FEATURES = set;
        // The plus call returns a new set, so the core set stays unchanged, and names found in
        // both inputs appear once.
        DEFAULT_ALICENGER_FEATURES = SetsKt.plus(set, (Iterable) ArraysKt.toSet(new String[]{"div_cards", "div2_cards", "image_recognizer", "open_dialogs_in_tabs", "open_link", "messengers_calls"}));
        SetsKt.plus(set, (Iterable) ArraysKt.toSet(new String[]{"div_cards", "div2_cards", "cloud_ui", "cloud_ui_2", "cloud_ui_filling", "show_view_layer_content", "show_view_layer_footer", "show_view_bug_fixes", "change_cloud_ui_state", "supports_directives_in_open_chat_directive"}));
    }
}
