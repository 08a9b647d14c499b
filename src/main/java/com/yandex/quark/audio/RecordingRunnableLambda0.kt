/*
 * Puts several unrelated one-argument callbacks into one function object, whose behavior is picked
 * by an integer kind fixed at construction. Kind 17 passes audio channel data to a recorder's
 * input. Kind 20 reads every row of a notes table into entities, using the captured DAO's
 * converters. Kind 21 checks whether a GATT client's device matches a connection by address. Both
 * the captured object and the argument are cast to the types each kind expects, so a mismatched
 * pairing throws at the first cast on invoke.
 */
package com.yandex.quark.audio

import android.bluetooth.BluetoothGatt
import androidx.sqlite.SQLiteConnection
import com.yandex.quark.audio.data.AudioChannelData
import com.yandex.quark.chrono.Time
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.sync.internal.storage.NoteDao_Impl
import com.yandex.quark.notes.sync.internal.storage.NoteEntity
import com.yandex.quark.notes.sync.internal.storage.NoteStatusEntity
import com.yandex.quasar.ble.connection.BleGattConnection
import flex.command.Command

/**
 * Holds one captured receiver and a kind code. Both are read-only, so an instance never switches
 * branches. The Any-to-Any signature lets one class serve callers that expect different argument
 * and result types, at the cost of unchecked casts inside each branch.
 */
class RecordingRunnableLambda0(private val captured: Any, private val classId: Int) :
    (Any?) -> Any? {
    /**
     * Returns Unit for kind 17, the row list for kind 20 and a Boolean for kind 21. Callers must
     * cast the result to what their kind yields.
     */
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            // Kinds 0-3, 5-16, 18, 19, 22, 28 and 29 on (the audio record-error and native-input
            // hops, the passport and payment-SDK screens, the market network-error log and the
            // Morda voice input) are created by no file and carry missing references: cut.
            // Kind 4 moved to com.yandex.payment.sdk.datasource.bind.CardInputMediator$StateChangeListener; no file creates it here.
            17 -> {
                // The cast is unchecked: generic element types are erased, so a list of another
                // element type passes here and fails only when an element is used.
                val channelDataList = p0 as List<AudioChannelData>
                (captured as DefaultAudioRecorder).audioInput.pushData(channelDataList)
                return Unit
            }
            20 -> {
                // The DAO supplies the converters that turn stored text into time, subtask,
                // reminder and schedule values. This branch parses none of those itself.
                val dao = captured as NoteDao_Impl
                // p0 must be an open SQLite connection. The query has no filter and no ordering,
                // so the list follows whatever row order SQLite returns.
                val statement = (p0 as SQLiteConnection).prepare("SELECT * FROM notes")
                try {
                    // Each column's index is found by name once, before stepping, and reused for
                    // every row. The loop therefore does not depend on the table's column order.
                    val columnIndexOrThrow = Command.getColumnIndexOrThrow(statement, "id")
                    val columnIndexOrThrow2 = Command.getColumnIndexOrThrow(statement, "schedule_id")
                    val columnIndexOrThrow3 = Command.getColumnIndexOrThrow(statement, "title")
                    val columnIndexOrThrow4 = Command.getColumnIndexOrThrow(statement, "text")
                    val columnIndexOrThrow5 = Command.getColumnIndexOrThrow(statement, "deadline")
                    val columnIndexOrThrow6 = Command.getColumnIndexOrThrow(statement, "pinned")
                    val columnIndexOrThrow7 = Command.getColumnIndexOrThrow(statement, "status")
                    val columnIndexOrThrow8 = Command.getColumnIndexOrThrow(statement, "createdDateTime")
                    val columnIndexOrThrow9 = Command.getColumnIndexOrThrow(statement, "updatedDateTime")
                    val columnIndexOrThrow10 = Command.getColumnIndexOrThrow(statement, "subtasks")
                    val columnIndexOrThrow11 = Command.getColumnIndexOrThrow(statement, "reminders")
                    val columnIndexOrThrow12 = Command.getColumnIndexOrThrow(statement, "schedule")
                    val columnIndexOrThrow13 = Command.getColumnIndexOrThrow(statement, "hash")
                    // An empty table yields an empty list, not null.
                    val arrayList = ArrayList<NoteEntity>()
                    while (statement.step()) {
                        // Nullable text columns are read only after an isNull check, which maps
                        // SQL NULL to Kotlin null.
                        val string =
                            if (statement.isNull(columnIndexOrThrow)) null else statement.getText(
                                columnIndexOrThrow
                            )
                        val string2 =
                            if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(
                                columnIndexOrThrow2
                            )
                        val string3 =
                            if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(
                                columnIndexOrThrow3
                            )
                        val string4 =
                            if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(
                                columnIndexOrThrow4
                            )
                        // The deadline text stays raw here and goes to the time converter below,
                        // which receives null when the column is NULL.
                        val string5 =
                            if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(
                                columnIndexOrThrow5
                            )
                        // Arguments are positional and must follow NoteEntity's constructor order.
                        // Pinned is stored as an integer: 0 gives false, and any other value, such
                        // as 1 or 2, gives true. Status is read without a NULL check and must
                        // match one of four names exactly. A lowercase value such as "completed"
                        // throws IllegalArgumentException and aborts the whole read.
                        arrayList.add(
                            NoteEntity(
                                string,
                                string2,
                                string3,
                                string4,
                                dao.__timeConverter().fromString(
                                    string5
                                ) as Time?,
                                statement.getLong(columnIndexOrThrow6)
                                    .toInt() != 0,
                                statement.getText(columnIndexOrThrow7).let { status ->
                                    when (status) {
                                        "EXPIRED" -> NoteStatusEntity.EXPIRED
                                        "INCOMPLETE" -> NoteStatusEntity.INCOMPLETE
                                        "NONE" -> NoteStatusEntity.NONE
                                        "COMPLETED" -> NoteStatusEntity.COMPLETED
                                        else -> throw IllegalArgumentException(
                                            "Can't convert value to enum, unknown value: $status"
                                        )
                                    }
                                },
                                dao.__timeConverter()
                                    .fromString(
                                        if (statement.isNull(columnIndexOrThrow8)) null else statement.getText(
                                            columnIndexOrThrow8
                                        )
                                    ) as Time?,
                                dao.__timeConverter().fromString(
                                    if (statement.isNull(columnIndexOrThrow9)) null else statement.getText(
                                        columnIndexOrThrow9
                                    )
                                ) as Time?,
                                dao.__subtasksConverter().fromString(
                                    if (statement.isNull(columnIndexOrThrow10)) null else statement.getText(
                                        columnIndexOrThrow10
                                    )
                                ) as List<*>?,
                                dao.__remindersConverter().fromString(
                                    if (statement.isNull(columnIndexOrThrow11)) null else statement.getText(
                                        columnIndexOrThrow11
                                    )
                                ) as List<*>?,
                                dao.__noteScheduleConverter()
                                    .fromString(
                                        if (statement.isNull(columnIndexOrThrow12)) null else statement.getText(
                                            columnIndexOrThrow12
                                        )
                                    ) as NoteSchedule?,
                                if (statement.isNull(columnIndexOrThrow13)) null else statement.getText(
                                    columnIndexOrThrow13
                                )
                            )
                        )
                    }
                    // Reached only after every row converts; an exception above discards the
                    // partial list.
                    return arrayList
                } finally {
                    // Runs on both return and exception, so the prepared statement is released
                    // even when a converter or the status mapping throws.
                    statement.close()
                }
            }
            21 -> {
                // Compares the address string of the GATT client's remote device with the
                // connection's address by text equality, so separate string objects with the same
                // characters match.
                return (captured as BluetoothGatt).device.address == (p0 as BleGattConnection).address
            }
            // Kind 23 moved to com.yandex.searchapp.flexntp.BenderOfflineVariableUpdater; no file creates it here.
            // Kind 24 moved to com.yandex.searchapp.flexntp.FlexBottomBarHomeActionDispatcher; no file creates it here.
            // Kind 25 moved to com.yandex.browser.flexntp.actions.ResetScrollPositionIfNeededActionHandler$ResetScroll; no file creates it here.
            // Kind 26 moved to com.yandex.searchapp.flexntp.divcustom.FlexBottomBarTabSwitcherBinder; no file creates it here.
            // Kind 27 moved to com.yandex.searchapp.flexntp.snackbar.CardCloseLoginTabSwitcherBinder; no file creates it here.
            else -> throw IllegalStateException("kind $classId: cut, no file creates it")
        }
    }
}
