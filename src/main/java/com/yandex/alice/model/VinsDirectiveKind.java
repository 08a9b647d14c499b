/*
 * Enumerates directive kinds, each keyed by a pair of a type string and a name string. from() maps
 * a raw pair back to its constant and falls back to UNKNOWN when nothing matches.
 */
package com.yandex.alice.model;

public enum VinsDirectiveKind {
    /**
     * Constants up to UNLOCK_SCREEN share the type client_action and differ only by name; constant
     * names do not always mirror the name string, as with SET_ALARM and alarm_new.
     */
    OPEN_URI("client_action", "open_uri"),
    TYPE("client_action", "type"),
    TYPE_SILENT("client_action", "type_silent"),
    START_IMAGE_RECOGNIZER("client_action", "start_image_recognizer"),
    START_MUSIC_RECOGNIZER("client_action", "start_music_recognizer"),
    SET_ALARM("client_action", "alarm_new"),
    SHOW_ALARMS("client_action", "show_alarms"),
    SET_TIMER("client_action", "set_timer"),
    SHOW_TIMERS("client_action", "show_timers"),
    FIND_CONTACTS("client_action", "find_contacts"),
    OPEN_DIALOG("client_action", "open_dialog"),
    UPDATE_DIALOG_INFO("client_action", "update_dialog_info"),
    RELOAD_CHAT_HISTORY("client_action", "reload_chat_history"),
    END_DIALOG_SESSION("client_action", "end_dialog_session"),
    OPEN_BOT("client_action", "open_bot"),
    CLOSE_DIALOG("client_action", "close_dialog"),
    CLOSE_ALICE("client_action", "close_alice"),
    SOUND_SET_LEVEL("client_action", "sound_set_level"),
    SOUND_MUTE("client_action", "sound_mute"),
    SOUND_UNMUTE("client_action", "sound_unmute"),
    SOUND_QUITER("client_action", "sound_quiter"),
    SOUND_LOUDER("client_action", "sound_louder"),
    PLAYER_NEXT_TRACK("client_action", "player_next_track"),
    PLAYER_PREVIOUS_TRACK("client_action", "player_previous_track"),
    PLAYER_PAUSE("client_action", "player_pause"),
    PLAYER_CONTINUE("client_action", "player_continue"),
    PLAYER_LIKE("client_action", "player_like"),
    PLAYER_DISLIKE("client_action", "player_dislike"),
    PLAYER_REPLAY("client_action", "player_replay"),
    PLAYER_ORDER("client_action", "player_order"),
    PLAYER_SHUFFLE("client_action", "player_shuffle"),
    PLAYER_REPEAT("client_action", "player_repeat"),
    PLAYER_REWIND("client_action", "player_rewind"),
    SET_COOKIES("client_action", "set_cookies"),
    TAKE_SCREENSHOT("client_action", "take_screenshot"),
    SET_SEARCH_FILTER("client_action", "set_search_filter"),
    LOCAL_REQUEST_PERMISSIONS("client_action", "request_permissions"),
    /**
     * Despite its constant name, this kind is matched with the type client_action, not
     * server_action.
     */
    SERVER_REQUEST_PERMISSION("client_action", "request_permission_directive"),
    SHOW_BUBBLE("client_action", "show_bubble"),
    SHOW_BUTTONS("client_action", "show_buttons"),
    PHONE_CALL_BY_KEY("client_action", "phone_call_by_key"),
    REMINDERS_SET("client_action", "reminders_set"),
    REMINDERS_CANCEL("client_action", "reminders_cancel"),
    REMINDERS_SYNC_ACK("client_action", "reminders_sync_ack"),
    FILL_CLOUD_UI("client_action", "fill_cloud_ui"),
    SHOW_VIEW("client_action", "show_view"),
    CHANGE_CLOUD_UI_STATE("client_action", "change_cloud_ui_state"),
    OPEN_CHAT("client_action", "open_chat"),
    EXECUTE_JS_COMMAND("client_action", "execute_js_command"),
    SHOW_ALICE_PRO_BANNER("client_action", "show_alice_pro_banner"),
    SET_INPUT_MODE("client_action", "set_input_mode"),
    SET_CLOUD_SIZE("client_action", "set_cloud_size"),
    LISTEN("client_action", "listen"),
    MUTE_ALICE_SOUND("client_action", "mute_alice_sound"),
    PRINT_TEXT_IN_MESSAGE_VIEW("client_action", "print_text_in_message_view"),
    SEND_TEXT_INPUT("client_action", "send_text_input"),
    PASTE_TEXT_IN_FIELD("client_action", "paste_text_in_field"),
    CHANGE_LOCALE("client_action", "change_locale"),
    CREATE_CHAT("client_action", "create_chat"),
    LIMIT_INFO("client_action", "limit_info"),
    SHARE_DIALOG("client_action", "share_dialog"),
    RESET_SHARING_STATUS("client_action", "reset_sharing_status"),
    SET_CHAT_REQUEST_MODE("client_action", "set_chat_request_mode_directive"),
    UNLOCK_SCREEN("client_action", "unlock_screen"),

    /**
     * These kinds use the type server_action; matching needs the exact name, including the @@
     * prefix of MM_SEMANTIC_FRAME.
     */
    ON_RESET_SESSION("server_action", "on_reset_session"),
    UPDATE_FORM("server_action", "update_form"),
    ON_GET_GREETINGS("server_action", "on_get_greetings"),
    NEW_DIALOG_SESSION("server_action", "new_dialog_session"),
    MM_SEMANTIC_FRAME("server_action", "@@mm_semantic_frame"),
    /**
     * Listed among the server kinds but matched with the type client_action.
     */
    SHARE_IMAGE("client_action", "share_image"),

    /**
     * Input kinds carry an empty name, so from() matches them only when the name passed in is
     * exactly "".
     */
    IMAGE_INPUT("image_input", ""),
    MUSIC_INPUT("music_input", ""),

    SUGGEST_INPUT("suggested_input", ""),
    TEXT_INPUT("text_input", ""),
    VOICE_INPUT("voice_input", ""),

    /**
     * Only ("", "") matches this pair directly; it is also the result for any unmatched pair.
     */
    UNKNOWN("", "");

    /**
     * mType is the directive group and mName the specific action within it, empty for input kinds.
     */
    public final String mType;
    public final String mName;

    VinsDirectiveKind(String type, String name) {
        mType = type;
        mName = name;
    }

    /**
     * Scans values() in declaration order, so each call copies the constant array and costs a
     * linear search. Both strings must match exactly and case-sensitively. Example:
     * ("client_action", "open_uri") gives OPEN_URI, while ("server_action", "open_uri") gives
     * UNKNOWN. A null argument never matches, since equals(null) is false, so it also yields
     * UNKNOWN without throwing.
     */
    public static VinsDirectiveKind from(final String type, final String name) {
        for (VinsDirectiveKind item : values()) {
            if (item.mType.equals(type) && item.mName.equals(name)) {
                return item;
            }
        }
        return UNKNOWN;
    }
}
