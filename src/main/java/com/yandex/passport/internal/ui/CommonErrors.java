package com.yandex.passport.internal.ui;

/**
 * The errors of the sign-in screens that view models and interactions hold; callers call no
 * member of it yet.
 */
public class CommonErrors {
}
