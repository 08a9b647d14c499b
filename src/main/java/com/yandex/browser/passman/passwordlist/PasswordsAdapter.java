/*
 * Abstract RecyclerView adapter holding the shown password forms, with hooks for text span
 * highlighting and list decorations. PasswordListViewController calls setPasswordForms, then
 * notifyDataSetChanged, then showListDecorations.
 */
package com.yandex.browser.passman.passwordlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

public abstract class PasswordsAdapter extends RecyclerView.Adapter {
    public abstract void addTextsSpans(HashMap hashMap);

    public abstract void clearTextSpans();

    public abstract List getPasswordForms();

    public abstract boolean isListDecorationsShown();

    public abstract void setPasswordForms(List list);

    public abstract void showListDecorations();
}
