/*
 * A Snackbar callback that logs a "SHOW" UI action when the bar appears and a "HIDE" action when
 * it is dismissed. Both log calls pass the scope type and the same JSON text describing the
 * message and actions, which is built on first use and cached.
 */
package ru.yandex.searchplugin.log;

import android.text.TextUtils;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import flex.command.Command;

import org.json.JSONException;
import org.json.JSONObject;

public final class SnackbarLogHelper$SnackbarBaseCallbackImpl extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    /**
     * Stays null until getAdditionalInfo first runs, then holds the JSON text reused by every
     * later log call.
     */
    public String mAdditionalInfo;
    public final String mScopeType;
    public final String mMessage;
    public final String mAction;
    public final String mSecondAction;

    public SnackbarLogHelper$SnackbarBaseCallbackImpl(String str, String message, String action, String secondAction) {
        this.mScopeType = str;
        this.mMessage = message;
        this.mAction = action;
        this.mSecondAction = secondAction;
    }

    /**
     * With message "Saved", action "Undo" and an empty second action, this returns
     * {"message":"Saved","action":"Undo"}; a null or empty action is left out rather than logged
     * as blank.
     */
    public final String getAdditionalInfo() {
        if (this.mAdditionalInfo == null) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("message", this.mMessage);
                if (!TextUtils.isEmpty(this.mAction)) {
                    jSONObject.put("action", this.mAction);
                }
                if (!TextUtils.isEmpty(this.mSecondAction)) {
                    jSONObject.put("second_action", this.mSecondAction);
                }
                this.mAdditionalInfo = jSONObject.toString();
            } catch (JSONException unused) {
                this.mAdditionalInfo = "{}";
            }
        }
        return this.mAdditionalInfo;
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
    public final void onDismissed(Snackbar baseTransientBottomBar, int i) {
        ((Snackbar) baseTransientBottomBar).removeCallback(this);
        Command.getLogsProvider().logUiAction("snackbar", "HIDE", this.mScopeType, getAdditionalInfo());
    }

    @Override // com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback
    public final void onShown(Snackbar baseTransientBottomBar) {
        Snackbar snackbar = (Snackbar) baseTransientBottomBar;
        // The local cast result is not used; logging depends only on this callback's stored
        // fields.
        Command.getLogsProvider().logUiAction("snackbar", "SHOW", this.mScopeType, getAdditionalInfo());
    }
}
