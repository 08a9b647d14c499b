/*
 * Named background task with two jobs chosen by classId. Job 0 marks the cached home-screen cards
 * as outdated by setting the morda_cards_outdated_on_start preference. Any other id runs "ps",
 * finds the PID and USER columns from the header, and hands each row owned by this app's uid to
 * the callback lambda, which kills matching processes and returns the running count. A nonzero
 * count is logged as an incident with the current app-launch session id.
 */
package ru.yandex.searchplugin.update;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.utils.NamedRunnable;
import com.yandex.android.websearch.util.IOUtils;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;

public final class AppVersionUpdatingDelegate$1 extends NamedRunnable {
    public final int classId;
    public final ScarabLogsProvider provider;

    public AppVersionUpdatingDelegate$1(ScarabLogsProvider provider, int classId) {
        // Id 1 gets the task name KillAnyZombies; every other id, including 0, gets
        // ClearMordaCardsOnUpdated.
        super(classId == 1 ? "KillAnyZombies" : "ClearMordaCardsOnUpdated", 0);
        this.classId = classId;
        this.provider = provider;
    }

    @Override
    public final void execute() {
        switch (classId) {
            case 0:
                // Stored as true and applied at once; nothing here resets it.
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((Yatagan$MainProcApplicationStartComponent) provider.metrikaProvider)
                        .cacheUserPreferencesManager().mSharedPreferences, "morda_cards_outdated_on_start", true);
                return;
            default: {
                // Kills other processes of this app listed by "ps" and counts them.
                int column = 0;
                // The lambda takes this task as target so it can reach provider for the package
                // name.
                AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0 killedCallback =
                        new AppVersionUpdatingDelegate$2$$ExternalSyntheticLambda0(this, 0);
                Integer killed = 0;
                BufferedReader reader = null;
                try {
                    Process process = Runtime.getRuntime().exec("ps");
                    reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 2048);
                    // An empty ps output yields a null header, so no row is read and the count
                    // stays 0.
                    String header = reader.readLine();
                    if (header != null) {
                        StringTokenizer tokenizer = new StringTokenizer(header);
                        // A header missing PID or USER leaves that index at -1; indexing with it
                        // throws, the catch below swallows it, and the scan ends with the count so
                        // far.
                        int pidColumn = -1;
                        int userColumn = -1;
                        while (tokenizer.hasMoreTokens()) {
                            String token = tokenizer.nextToken();
                            if (token.equalsIgnoreCase("PID")) {
                                pidColumn = column;
                            } else if (token.equalsIgnoreCase("USER")) {
                                userColumn = column;
                            }
                            column++;
                        }
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Rows split on whitespace, so column indexes match the header only
                            // when no earlier field contains spaces.
                            String[] fields = line.split("\\s+");
                            // A row needs enough fields for both columns, a USER that maps to this
                            // app's uid, and a last field other than "ps", which skips the listing
                            // process itself.
                            if (fields.length > pidColumn && fields.length > userColumn
                                    && android.os.Process.getUidForName(fields[userColumn]) == android.os.Process.myUid()
                                    && !fields[fields.length - 1].equalsIgnoreCase("ps")) {
                                // The callback returns the updated count; for example two matching
                                // rows other than the current process raise it from 0 to 2.
                                killed = killedCallback.callback(Integer.parseInt(fields[pidColumn]), killed);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures while listing processes are ignored.
                } finally {
                    // Runs on success and failure alike; reader can still be null if exec threw.
                    IOUtils.closeSilently(reader);
                }
                int result = killed;
                // Nothing is logged when no process was killed.
                if (result != 0) {
                    ScarabLogsProvider logsProvider = this.provider;
                    RequestId sessionId = ((Yatagan$MainProcApplicationStartComponent) logsProvider.metrikaProvider)
                            .cacheAppLaunchSessionHolder().getSession();
                    ((LogsProvider) logsProvider.executor).logKillAnyZombiesIncidentEvent(sessionId, result);
                }
                return;
            }
        }
    }
}
