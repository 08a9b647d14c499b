/*
 * A single Function1 that runs one of many small, unrelated functions, chosen by an integer fixed
 * at construction. invoke switches on that integer and casts its argument to the type the chosen
 * branch expects, so a caller must pair each id with a matching argument or get a
 * ClassCastException. The branches cover several kinds of work: keying tab rows by id, setting
 * Compose semantics, capitalizing text, clearing cached account preferences, querying the
 * tab_group_index table, formatting stack frames, and selecting or testing tab data. Many branches
 * ignore their argument and only return Unit.
 */
package com.yandex.browser.session.tab;

import android.content.SharedPreferences;

import androidx.compose.ui.semantics.CollectionInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.yandex.browser.personaldata.ui.view.EditableDataFieldView;
import com.yandex.browser.personaldata.ui.view.EditableTextView$Icon;
import com.yandex.browser.personalinfo.models.PersonInfo;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.session.api.tab.TabOrders;
import com.yandex.browser.session.api.tab.TabSavableData;
import com.yandex.browser.session.tab.db.TabWithActivation;
import com.yandex.browser.session.tabstates.api.RestoreErrorTabState;

import java.util.LinkedList;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonBuilder;

public final class TabDataCollector$$ExternalSyntheticLambda1 implements Function1 {
    /**
     * Set once in the constructor and never changed afterwards; any value that no case from 0 to
     * 28 matches falls through to the default branch.
     */
    public final int $r8$classId;

    public TabDataCollector$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                // Turns a joined tab row into a pair of its tab's UUID and the row itself, so a
                // sequence of rows can be collected into entries keyed by tab id.
                TabWithActivation tabWithActivation = (TabWithActivation) obj;
                UUID uuid = tabWithActivation.tab.getId();
                return new Pair(uuid, tabWithActivation);
            }
            case 1:
                // Marks the semantics node as a heading for accessibility services.
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 2: {
                // No-op consumer: the cast still runs, so a non-null argument of another type
                // throws, but nothing is changed.
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) obj;
                // Only the first character is title-cased and the rest is kept as is, e.g. "anna"
                // becomes "Anna"; an empty string is returned unchanged because charAt(0) would
                // throw on it.
                return text.length() > 0 ? CharsKt.titlecase(text.charAt(0)) + text.substring(1) : text;
            }
            case 4: {
                // Cases 4 through 17 are no-op consumers of their argument types and return Unit.
                EditableDataFieldView it = (EditableDataFieldView) obj;
                return Unit.INSTANCE;
            }
            case 5: {
                EditableTextView$Icon it = (EditableTextView$Icon) obj;
                return Unit.INSTANCE;
            }
            case 6: {
                EditableTextView$Icon it = (EditableTextView$Icon) obj;
                return Unit.INSTANCE;
            }
            case 7: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 8: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 9: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 10: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 11: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 12: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 13: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 14: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 15: {
                String it = (String) obj;
                return Unit.INSTANCE;
            }
            case 16: {
                PersonInfo it = (PersonInfo) obj;
                return Unit.INSTANCE;
            }
            case 17: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            }
            case 18: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                // Only stages removals of the cached account fields and the cached token on the
                // given editor; apply or commit is left to whoever supplied the editor.
                editor.remove("portal_account_uid_cache");
                editor.remove("portal_account_passport_tld_cache");
                editor.remove("portal_account_portal_url_cache");
                editor.remove("portal_account_passport_env_cache");
                editor.remove("portal_account_display_name_cache");
                editor.remove("portal_account_login_cache");
                editor.remove("portal_account_first_name_cache");
                editor.remove("portal_account_last_name_cache");
                editor.remove("portal_account_email_cache");
                editor.remove("portal_account_avatar_id_cache");
                editor.remove("portal_account_has_plus_cache");
                editor.remove("portal_account_is_child_cache");
                editor.remove("portal_account_is_staff_cache");
                editor.remove("cached_am_token");
                return Unit.INSTANCE;
            }
            case 19: {
                PortalLoginFlowController.LoginCallback listener = (PortalLoginFlowController.LoginCallback) obj;
                // Forwards onAmInterfaceShown to the listener it is applied to, which suits
                // iterating over a set of login callbacks.
                listener.onAmInterfaceShown();
                return Unit.INSTANCE;
            }
            case 20: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                // Declares a collection with 0 rows and 0 columns on this node.
                CollectionInfo collectionInfo = new CollectionInfo(0, 0);
                SemanticsPropertiesKt.setCollectionInfo(semantics, collectionInfo);
                return Unit.INSTANCE;
            }
            case 21:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 22: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                return Unit.INSTANCE;
            }
            case 23: {
                JsonBuilder Json = (JsonBuilder) obj;
                // Lets decoding skip JSON keys that the target class does not declare instead of
                // failing on them.
                Json.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            }
            case 24: {
                // MAX over an empty table still yields one row holding NULL, so the isNull check
                // makes an empty table return null rather than 0.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT MAX(dynamic_index) FROM tab_group_index");
                try {
                    if (statement.step() && !statement.isNull(0)) {
                        // The long is narrowed to int, so an index beyond the int range would
                        // wrap.
                        return Integer.valueOf((int) statement.getLong(0));
                    }
                    return null;
                } finally {
                    // Closing in finally releases the statement on every path, including the early
                    // returns and exceptions.
                    statement.close();
                }
            }
            case 25: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM tab_group_index");
                try {
                    // A single step runs the delete, which empties tab_group_index of all rows.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 26: {
                StackTraceElement it = (StackTraceElement) obj;
                String className = it.getClassName();
                return StringsKt.substringAfterLast(className, '.', className) + "." + it.getMethodName() + ':' + it.getLineNumber();
            }
            case 27:
                return ((TabOrders) obj).defaultOrder;
            case 28: {
                TabSavableData it = (TabSavableData) obj;
                // Predicate that is true only for tabs whose state failed to restore.
                return Boolean.valueOf(it.getState() instanceof RestoreErrorTabState);
            }
            default:
                // Any id not matched above lands here and treats its argument as a LinkedList,
                // returning whether it is empty.
                return Boolean.valueOf(((LinkedList) obj).isEmpty());
        }
    }
}
