/*
 * A single Predicate whose check is chosen by an integer id that is fixed at construction. The
 * checks cover unrelated objects: popup windows and their auto-close flag, file media types,
 * autofill suggestions and cards, null filtering, tray icons, push topics, accounts, history nodes
 * and tar sparse entries. Ids 0 through 13 each select one case, and any other value falls through
 * to the tar sparse check. Because the id never changes, an instance applies the same check on
 * every call.
 */
package com.yandex.browser.popup;

import android.service.autofill.Dataset;

import com.yandex.attachments.base.FileInfo;
import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.browser.autofill.AutofillSuggestion;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement;
import com.yandex.browser.push.portal.PortalPushTopic;
import com.yandex.browser.push.portal.channels.PushChannelsController;
import com.yandex.browser.yazeka.YazekaUriUtils;
import com.yandex.searchapp.flexntp.InitialPermissionsSessionnessSuppressor;

import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import kotlin.collections.IndexedValue;

import okhttp3.Handshake;

import org.apache.commons.compress.archivers.tar.TarArchiveStructSparse;
import org.chromium.chrome.browser.autofill.PersonalDataManager;

import ru.yandex.chromium.kit.HistoryNode;

public final class PopupWindowsTracker$$ExternalSyntheticLambda0 implements Predicate {
    /**
     * Chooses the branch taken in test; it is assigned once in a constructor.
     */
    public final int $r8$classId;

    public PopupWindowsTracker$$ExternalSyntheticLambda0(int classId) {
        $r8$classId = classId;
    }

    /**
     * This constructor always selects case 11, the push topic importance check.
     */
    public PopupWindowsTracker$$ExternalSyntheticLambda0(PushChannelsController controller) {
        $r8$classId = 11;
    }

    @Override
    public final boolean test(Object o) {
        switch ($r8$classId) {
            case 0:
                return o instanceof PopupWindow;
            case 1:
                {
                    FileInfo info = (FileInfo) o;
                    return info.isImage() || info.isVideo();
                }
            case 2:
                {
                    InitialPermissionsSessionnessSuppressor suppressor = (InitialPermissionsSessionnessSuppressor) o;
                    // Passes only when the welcome fragment is not due for the suppressor's
                    // application and the initial permission status is anything other than 3.
                    return !Handshake.Companion.shouldShowWelcomeFragment(suppressor.application)
                            && suppressor.initialPermissionsStatusTracker.getCurrentStatus() != 3;
                }
            case 3:
                // Cases 3 and 4 unwrap an IndexedValue and compare the suggestion's card type with
                // 3 and 2 respectively; the index itself is ignored.
                return ((AutofillSuggestion) ((IndexedValue) o).getValue()).mYandexCardType == 3;
            case 4:
                return ((AutofillSuggestion) ((IndexedValue) o).getValue()).mYandexCardType == 2;
            case 5:
                // Cases 5 to 7 reject only null; a non-null value of another type still throws
                // ClassCastException at the cast.
                return Objects.nonNull((Set) o);
            case 6:
                return Objects.nonNull((Dataset) o);
            case 7:
                return Objects.nonNull((String) o);
            case 8:
                return TrayIconElement.class.isInstance((TrayElement) o);
            case 9:
                return ((PersonalDataManager.CreditCard) o).mIsLocal;
            case 10:
                return ((PopupWindow) o).mIsAutoClosable;
            case 11:
                {
                    String importance = ((PortalPushTopic) o).mImportance;
                    // A null importance is treated as an empty string, so both null and "" fail,
                    // while any non-empty value such as "high" passes.
                    return !(importance == null ? "" : importance).isEmpty();
                }
            case 12:
                return ((PassportAccountInfo) o).isBrowserAccount();
            case 13:
                {
                    HistoryNode node = (HistoryNode) o;
                    String verticalRegex = YazekaUriUtils.YAZEKA_VERTICAL_REGEX;
                    // Keeps only history entries whose URL isYazekaChatUri does not recognise.
                    return !YazekaUriUtils.isYazekaChatUri(node.mUrl);
                }
            default:
                {
                    TarArchiveStructSparse sparse = (TarArchiveStructSparse) o;
                    // An entry passes when either its offset or its byte count is positive. For
                    // example, offset 0 with numbytes 512 passes, while 0 and 0 fails.
                    return sparse.offset > 0L || sparse.numbytes > 0L;
                }
        }
    }
}
