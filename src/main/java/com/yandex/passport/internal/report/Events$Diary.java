/*
 * Lists the top-level event groups as static Events$Diary constants, each built with a null
 * parent, a snake_case name and flags 18. The other event classes pass one of these constants as
 * their parent. For example, the first read of Events$Diary.DEEPLINK from another event's static
 * initializer runs this class's initialization first. That creates every constant here in
 * declaration order before the child event is built. A new group is added as one more field of the
 * same form.
 */
package com.yandex.passport.internal.report;

public final class Events$Diary extends Event {

    /**
     * Every constant in this class has a null parent, while child events take one of these
     * constants as parent. The names shown are all distinct, so the name string tells the groups
     * apart.
     */
    public static final Events$Diary ACCOUNT_UPDATE = new Events$Diary(null, "account_update", 18);
    public static final Events$Diary ACCOUNT_UPGRADE = new Events$Diary(null, "account_upgrade", 18);
    public static final Events$Diary AM_DIAGNOSTIC = new Events$Diary(null, "am_diagnostic", 18);
    public static final Events$Diary ANNOUNCEMENT = new Events$Diary(null, "announcement", 18);
    public static final Events$Diary AUTH_SDK = new Events$Diary(null, "auth_sdk", 18);
    public static final Events$Diary AUTHORIZATION = new Events$Diary(null, "authorization", 18);
    public static final Events$Diary AUTOLOGIN = new Events$Diary(null, "autologin", 18);
    public static final Events$Diary BACKEND = new Events$Diary(null, "backend", 18);
    public static final Events$Diary BADGES = new Events$Diary(null, "badges", 18);
    public static final Events$Diary BIND_PHONE_NUMBER = new Events$Diary(null, "bind_phone_number", 18);
    public static final Events$Diary SAFE_BOUNCER = new Events$Diary(null, "safe_bouncer", 18);
    public static final Events$Diary CLIENT_TOKEN = new Events$Diary(null, "client_token", 18);
    public static final Events$Diary CONFIG = new Events$Diary(null, "config", 18);
    public static final Events$Diary COOKIE_BY_TOKEN = new Events$Diary(null, "cookie_by_token", 18);
    public static final Events$Diary CREATE_MASTER_PROFILE = new Events$Diary(null, "create_master_profile", 18);
    public static final Events$Diary CREDENTIAL_MANAGER = new Events$Diary(null, "credential_manager", 18);
    public static final Events$Diary CURRENT_ACCOUNT = new Events$Diary(null, "current_account", 18);
    public static final Events$Diary DEEPLINK = new Events$Diary(null, "deeplink", 18);
    public static final Events$Diary DELAYED_ACCOUNT = new Events$Diary(null, "delayed_account", 18);
    public static final Events$Diary DEPENDENCIES_INFO = new Events$Diary(null, "dependencies_info", 18);
    /**
     * INSTANCE, named "dear_diary", sits in the middle of the list rather than first. It is the
     * parent of Events$Diary$Error, Methods, Params and Upload. Its position does not affect them,
     * because no constructor here reads another field and the whole class initializes before any
     * of them reads it.
     */
    public static final Events$Diary INSTANCE = new Events$Diary(null, "dear_diary", 18);
    public static final Events$Diary ENCRYPTER = new Events$Diary(null, "encrypter", 18);
    public static final Events$Diary ESIA_BINDING = new Events$Diary(null, "esia_binding", 18);
    public static final Events$Diary EXIT_REASON = new Events$Diary(null, "exit_reason", 18);
    public static final Events$Diary EXPERIMENTS = new Events$Diary(null, "experiments", 18);
    public static final Events$Diary FAMILY = new Events$Diary(null, "family", 18);
    public static final Events$Diary GET_AUTHORIZATION_URL = new Events$Diary(null, "get_authorization_url", 18);
    public static final Events$Diary LINK_AUTH = new Events$Diary(null, "link_auth", 18);
    public static final Events$Diary EXIT_SCREEN = new Events$Diary(null, "exit_screen", 18);
    public static final Events$Diary MANAGING_PLUS_DEVICES = new Events$Diary(null, "managing_plus_devices", 18);

    /**
     * Like every event class here, it only forwards its arguments to Event and adds no fields or
     * checks of its own.
     */
    public Events$Diary(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
