package com.yandex.alice.icon;

/**
 * The request settings that a Logger of kind 21 answers as Request$Spices: the log type and the
 * two cookie switches. Each request class fills one in a static block and wraps it in
 * new Logger(settings, 21); a switch left unset stays false.
 */
public final class RequestSpicesSettings {
    public String logType;
    public boolean sendCookies;
    public boolean acceptCookies;
}
