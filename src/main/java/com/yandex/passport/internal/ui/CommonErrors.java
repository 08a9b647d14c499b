package com.yandex.passport.internal.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The errors of the sign-in screens that view models and interactions hold: the table from a
 * backend error code to the string resource of its message, which each screen fills in.
 */
public class CommonErrors {
    public final Map<String, Integer> errorToMessage = new HashMap<>();
}
