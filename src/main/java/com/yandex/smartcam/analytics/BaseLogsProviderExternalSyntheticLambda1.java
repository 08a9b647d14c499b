/*
 * Wraps one string and, by the case number fixed at construction, applies it to the argument of
 * invoke. Most cases add it as an analytics parameter under a fixed name. Others set a Compose
 * pane title, run it as JavaScript in a WebView, or put it into a user-settings, contact-edit,
 * bank-search or 3-D Secure state. The rest bind it into SQLite statements over a note-to-calendar
 * mapping table and a notes table. State cases take the current state directly or from a
 * StateContext and return a new state. Database cases prepare, bind, step and close their
 * statement within the one call, so the caller supplies the connection but never holds the
 * statement.
 */
package com.yandex.smartcam.analytics;

import com.yandex.pay.base.core.models.contacts.FieldValidationStatus$Success;
import com.yandex.pay.base.core.models.settings.UserSettingsState$Empty;
import com.yandex.pay.base.core.models.settings.UserSettingsState$Error;
import com.yandex.pay.base.core.models.settings.UserSettingsState$Initial;
import com.yandex.pay.base.core.models.settings.UserSettingsState$Updated;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.yandex.passport.common.logger.KLog;
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus;
import com.yandex.pay.base.core.models.settings.UserSettings;
import com.yandex.pay.base.core.models.settings.UserSettingsState;
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState;
import com.yandex.pay.base.presentation.confirm3ds.State;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState;
import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.mvi.components.StateContext;
import com.yandex.pay.presentation.features.paymentflow.bankselection.BankSelectionState;
import com.yandex.quark.notes.calendar.storage.SystemCalendarIdMapping;
import com.yandex.smartcamera.multiplatform.analytics.Analytics;

import flex.command.Command;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/** Function over a captured string; the behaviour is selected by {@code classId}. */
public final class BaseLogsProviderExternalSyntheticLambda1 implements Function1 {
    /**
     * Selects the case on each call; any number outside 0 to 28 takes the default branch, which
     * logs the string under "selectedMode" just as case 26 does.
     */
    public final int classId;
    public final String value;

    public BaseLogsProviderExternalSyntheticLambda1(String value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    public BaseLogsProviderExternalSyntheticLambda1(BaseEditContactViewModel model, String value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ((Analytics.ParamsBuilder) obj).param(this.value, "camera");
                return Unit.INSTANCE;
            case 1:
                SemanticsPropertiesKt.setPaneTitle((SemanticsPropertyReceiver) obj, this.value);
                return Unit.INSTANCE;
            case 2: {
                WebView webView = (WebView) obj;
                String script = this.value;
                // The log message is built only when the logger delegate is enabled, so no string
                // concatenation happens otherwise; evaluateJavascript runs either way and has no
                // result callback.
                if (KLog.INSTANCE.getDelegate().isEnabled()) {
                    KLog.INSTANCE.print(2, null, "execJsAsync(" + script + ")", null);
                }
                webView.evaluateJavascript(script, null);
                return Unit.INSTANCE;
            }
            case 3: {
                UserSettingsState state = (UserSettingsState) obj;
                // Empty and Error states are returned as they are, so the string is dropped in
                // those states.
                if (state instanceof UserSettingsState$Empty || state instanceof UserSettingsState$Error) {
                    return state;
                }
                if (state instanceof UserSettingsState$Initial) {
                    // Initial and Updated both yield an Updated state whose settings copy carries
                    // the string as the second value argument; case 4 puts it in the first
                    // position instead.
                    UserSettings settings = UserSettings.copy_E5zLT2s$default(((UserSettingsState$Initial) state).value, null, this.value, 23);
                    return new UserSettingsState$Updated(settings);
                }
                if (state instanceof UserSettingsState$Updated) {
                    UserSettings settings = UserSettings.copy_E5zLT2s$default(((UserSettingsState$Updated) state).value, null, this.value, 23);
                    return new UserSettingsState$Updated(settings);
                }
                // Reached only for a UserSettingsState subtype that none of the four checks match.
                throw new NoWhenBranchMatchedException();
            }
            case 4: {
                UserSettingsState state = (UserSettingsState) obj;
                if (state instanceof UserSettingsState$Empty || state instanceof UserSettingsState$Error) {
                    return state;
                }
                if (state instanceof UserSettingsState$Initial) {
                    UserSettings settings = UserSettings.copy_E5zLT2s$default(((UserSettingsState$Initial) state).value, this.value, null, 30);
                    return new UserSettingsState$Updated(settings);
                }
                if (state instanceof UserSettingsState$Updated) {
                    UserSettings settings = UserSettings.copy_E5zLT2s$default(((UserSettingsState$Updated) state).value, this.value, null, 30);
                    return new UserSettingsState$Updated(settings);
                }
                throw new NoWhenBranchMatchedException();
            }
            case 5:
                // Copies the current contact-edit state with the string in one text position and
                // Success in one validation position, then passes the copy through
                // refreshSavingStatus, whose result is returned.
                return BaseEditContactViewModel.refreshSavingStatus(EditContactUiState.copy_SjxedoY$default((EditContactUiState) ((StateContext) obj).getState(),
                        null, null, null, this.value, false, false, null, FieldValidationStatus$Success.INSTANCE, null, 3551));
            case 6:
                // Like case 5, but the string and Success go into the preceding positions of the
                // copy arguments.
                return BaseEditContactViewModel.refreshSavingStatus(EditContactUiState.copy_SjxedoY$default((EditContactUiState) ((StateContext) obj).getState(),
                        null, null, this.value, null, false, false, FieldValidationStatus$Success.INSTANCE, null, null, 3823));
            case 7: {
                BankSelectionState state = (BankSelectionState) ((StateContext) obj).getState();
                ContactEditText.ErrorState errorState = state.getSearchingBankText().getErrorState();
                // Replaces only the text of the bank search field, keeping its existing error
                // state, and carries the other three parts of the state over unchanged.
                return state.copy(state.getMainState(), state.getPopularBanksList(), state.getBanksByLetterContractList(),
                        new ContactEditText.EditTextState(this.value, errorState));
            }
            case 8: {
                State state = (State) ((StateContext) obj).getState();
                // Keeps the description and switches to opening 3-D Secure with the string and an
                // empty map.
                return state.copy(state.getDescription(), new Confirm3DsUiState.Open3DS(this.value, MapsKt.emptyMap()));
            }
            case 9: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("SELECT * FROM note_to_calendar_event_id_mapping WHERE schedule_note_id = ?");
                try {
                    // A null string is bound as SQL NULL, and "= NULL" never matches a row, so the
                    // lookup then returns null.
                    if (this.value == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, this.value);
                    }
                    int noteIdIndex = Command.getColumnIndexOrThrow(statement, "schedule_note_id");
                    int calendarIdIndex = Command.getColumnIndexOrThrow(statement, "system_calendar_id");
                    SystemCalendarIdMapping mapping = null;
                    // Only the first matching row is read; when no row matches, null is returned.
                    if (statement.step()) {
                        // The note id column may be NULL and is then passed on as a null Java
                        // string.
                        String scheduleNoteId = statement.isNull(noteIdIndex) ? null : statement.getText(noteIdIndex);
                        mapping = new SystemCalendarIdMapping(scheduleNoteId, statement.getLong(calendarIdIndex));
                    }
                    return mapping;
                } finally {
                    // The finally block closes the statement on every path, including when binding
                    // or stepping throws.
                    statement.close();
                }
            }
            case 10: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("DELETE FROM note_to_calendar_event_id_mapping WHERE schedule_note_id = ?");
                try {
                    if (this.value == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, this.value);
                    }
                    // A single step runs the delete; a null string deletes nothing, as in case 9.
                    statement.step();
                } finally {
                    statement.close();
                }
                // Returns null, whereas case 11 returns Unit after the same kind of delete.
                return null;
            }
            case 11: {
                // Deletes the note whose id equals the string; binding follows the same null rule
                // as cases 9 and 10.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM notes WHERE id = ?");
                try {
                    if (this.value == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, this.value);
                    }
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            // Cases 12, 14, 27 and 28 all log the string under "type" and differ only in their
            // number.
            case 12:
                ((Analytics.ParamsBuilder) obj).param(this.value, "type");
                return Unit.INSTANCE;
            case 13:
                ((Analytics.ParamsBuilder) obj).param(this.value, "appearance");
                return Unit.INSTANCE;
            case 14:
                ((Analytics.ParamsBuilder) obj).param(this.value, "type");
                return Unit.INSTANCE;
            case 15:
                ((Analytics.ParamsBuilder) obj).param(this.value, "additionalInfo");
                return Unit.INSTANCE;
            case 16:
                ((Analytics.ParamsBuilder) obj).param(this.value, "selected_text");
                return Unit.INSTANCE;
            case 17: {
                Analytics.ParamsBuilder builder = (Analytics.ParamsBuilder) obj;
                // Cases 17 and 18 log the same pair of parameters: the fixed type "qr" and the
                // string as "target".
                builder.param("qr", "type");
                builder.param(this.value, "target");
                return Unit.INSTANCE;
            }
            case 18: {
                Analytics.ParamsBuilder builder = (Analytics.ParamsBuilder) obj;
                builder.param("qr", "type");
                builder.param(this.value, "target");
                return Unit.INSTANCE;
            }
            case 19:
                ((Analytics.ParamsBuilder) obj).param(this.value, "additionalInfo");
                return Unit.INSTANCE;
            case 20:
                ((Analytics.ParamsBuilder) obj).param(this.value, "view");
                return Unit.INSTANCE;
            case 21:
                ((Analytics.ParamsBuilder) obj).param(this.value, "view");
                return Unit.INSTANCE;
            case 22:
                ((Analytics.ParamsBuilder) obj).param(this.value, "url");
                return Unit.INSTANCE;
            case 23:
                ((Analytics.ParamsBuilder) obj).param(this.value, "id");
                return Unit.INSTANCE;
            case 24:
                ((Analytics.ParamsBuilder) obj).param(this.value, "status");
                return Unit.INSTANCE;
            case 25:
                ((Analytics.ParamsBuilder) obj).param(this.value, "menuItem");
                return Unit.INSTANCE;
            case 26:
                ((Analytics.ParamsBuilder) obj).param(this.value, "selectedMode");
                return Unit.INSTANCE;
            case 27:
                ((Analytics.ParamsBuilder) obj).param(this.value, "type");
                return Unit.INSTANCE;
            case 28:
                ((Analytics.ParamsBuilder) obj).param(this.value, "type");
                return Unit.INSTANCE;
            default:
                ((Analytics.ParamsBuilder) obj).param(this.value, "selectedMode");
                return Unit.INSTANCE;
        }
    }
}
