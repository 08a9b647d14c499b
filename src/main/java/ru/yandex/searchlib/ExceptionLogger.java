package ru.yandex.searchlib;

/**
 * The search library's exception logger that SearchLibInternalCommon keeps; no file calls a member
 * of it.
 */
public final class ExceptionLogger {
}
