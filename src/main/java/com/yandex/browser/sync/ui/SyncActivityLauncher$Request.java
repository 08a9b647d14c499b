/*
 * Immutable value holding a login source, with equality and hashing by that string and a bracketed
 * text form.
 */
package com.yandex.browser.sync.ui;

import com.android.tools.r8.RecordTag;

public final class SyncActivityLauncher$Request extends RecordTag {

    public final String loginSource;

    public SyncActivityLauncher$Request(String loginSource) {
        this.loginSource = loginSource;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another instance with an equal loginSource; loginSource must not be null,
        // or equals throws NullPointerException.
        return (obj instanceof SyncActivityLauncher$Request) && loginSource.equals(((SyncActivityLauncher$Request) obj).loginSource);
    }

    @Override
    public final int hashCode() {
        // Mixes in Boolean.hashCode(true), which is 1231: for loginSource "a" (hash 97), (97 +
        // 1231 * 31) * 31 = 38258 * 31 = 1185998.
        return (loginSource.hashCode() + (Boolean.hashCode(true) * 31)) * 31;
    }

    @Override
    public final String toString() {
        Object[] objs = new Object[1];
        objs[0] = loginSource;

        // Splitting the single name gives a one-element array, so the loop pairs it with objs[0];
        // for "menu" the text is the class's simple name followed by [loginSource=menu].
        String[] names = "loginSource".length() == 0 ? new String[0] : "loginSource".split(";");
        StringBuilder tag = new StringBuilder();
        tag.append(SyncActivityLauncher$Request.class.getSimpleName());
        tag.append("[");
        for (int idx = 0; idx < names.length; ++idx) {
            tag.append(names[idx]);
            tag.append("=");
            tag.append(objs[idx]);
            if (idx != names.length - 1) {
                tag.append(", ");
            }
        }
        tag.append("]");
        return tag.toString();
    }
}
