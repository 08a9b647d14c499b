/*
 * Runs one of several small actions chosen by classId, with first and second as values captured
 * when the object is built and the invoke argument as the input of each call. Kind 2 inserts a
 * note through the DAO's insert adapter. Kind 3 reads one note by id into a NoteEntity, or returns
 * null when no row matches. Kind 6 fills analytics parameters, kind 20 tracks focus, and kinds 22
 * and 24 forward clicks to callbacks. Each kind casts first, second and argument to its own types,
 * so values of the wrong type throw ClassCastException when invoke runs.
 */
package com.yandex.quark.impl

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.quark.chrono.Time
import com.yandex.quark.notes.NoteSchedule
import com.yandex.quark.notes.sync.internal.storage.NoteDao_Impl
import com.yandex.quark.notes.sync.internal.storage.NoteEntity
import com.yandex.quark.notes.sync.internal.storage.NoteStatusEntity
import com.yandex.quark.notes.sync.internal.storage.`NotesDao_Impl$1`
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState
import com.yandex.smartcamera.promo.impl.view.`PromoViewControllerImpl$$ExternalSyntheticLambda4`
import flex.command.Command

/**
 * classId fixes the behaviour for the object's lifetime. first and second must hold the types the
 * chosen kind casts them to.
 */
class QuarkImplLambda1(val classId: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

  /**
   * Returns Unit for the side-effect kinds and a NoteEntity or null for kind 3.
   */
  public override fun invoke(argument: Any?): Any?  {
    when (classId) {
      // Kinds 0, 1, 7, 10-12, 14-16, 18, 19, 21, 23, 25-28 and 29 on are created by no file and
      // carry missing references: cut (with the constructor that built kind 27).
      2 -> {
        // The entity is written on the connection passed in as the argument, so it takes part in
        // whatever transaction that connection holds.
        val manager: NoteDao_Impl = first as NoteDao_Impl
        val entity: NoteEntity = second as NoteEntity
        val connection: SQLiteConnection = argument as SQLiteConnection
        (manager.__insertAdapterOfNoteEntity as `NotesDao_Impl$1`).insert(connection, entity)
        return Unit
      }
      3 -> {
        val manager: NoteDao_Impl = first as NoteDao_Impl
        val id: String? = second as String?
        val connection: SQLiteConnection = argument as SQLiteConnection
        // The statement holds database resources until the finally block below closes it.
        val `_stmt`: SQLiteStatement = connection.prepare("SELECT * FROM notes WHERE id = ?")
        var _result: NoteEntity? = null
        try  {
          // SQLite parameters are 1-based, so the single placeholder is index 1. A null id binds
          // NULL, and since "id = NULL" is never true in SQL, no row matches and the result stays
          // null.
          var _argIndex: Int = 1
          if (id == null) {
            `_stmt`.bindNull(_argIndex)
          }
          else  {
            `_stmt`.bindText(_argIndex, id)
          }
          // Each column's index is looked up by name once before stepping, so the reads below do
          // not depend on the column order that SELECT * produces.
          val _columnIndexOfId: Int = Command.getColumnIndexOrThrow(`_stmt`, "id")
          val _columnIndexOfScheduleId: Int = Command.getColumnIndexOrThrow(`_stmt`, "schedule_id")
          val _columnIndexOfTitle: Int = Command.getColumnIndexOrThrow(`_stmt`, "title")
          val _columnIndexOfText: Int = Command.getColumnIndexOrThrow(`_stmt`, "text")
          val _columnIndexOfDeadline: Int = Command.getColumnIndexOrThrow(`_stmt`, "deadline")
          val _columnIndexOfPinned: Int = Command.getColumnIndexOrThrow(`_stmt`, "pinned")
          val _columnIndexOfStatus: Int = Command.getColumnIndexOrThrow(`_stmt`, "status")
          val _columnIndexOfCreatedDateTime: Int = Command.getColumnIndexOrThrow(`_stmt`,
              "createdDateTime")
          val _columnIndexOfUpdatedDateTime: Int = Command.getColumnIndexOrThrow(`_stmt`,
              "updatedDateTime")
          val _columnIndexOfSubtasks: Int = Command.getColumnIndexOrThrow(`_stmt`, "subtasks")
          val _columnIndexOfReminders: Int = Command.getColumnIndexOrThrow(`_stmt`, "reminders")
          val _columnIndexOfSchedule: Int = Command.getColumnIndexOrThrow(`_stmt`, "schedule")
          val _columnIndexOfHash: Int = Command.getColumnIndexOrThrow(`_stmt`, "hash")
          // Only the first row is read. When step() returns false the query matched nothing and
          // _result keeps its null. Any further rows are ignored.
          if (`_stmt`.step()) {
            // Each nullable text column follows the same pattern: an isNull check, then getText
            // only when a value is present.
            val _tmpId: String?
            if (`_stmt`.isNull(_columnIndexOfId)) {
              _tmpId = null
            }
            else  {
              _tmpId = `_stmt`.getText(_columnIndexOfId)
            }
            val _tmpScheduleId: String?
            if (`_stmt`.isNull(_columnIndexOfScheduleId)) {
              _tmpScheduleId = null
            }
            else  {
              _tmpScheduleId = `_stmt`.getText(_columnIndexOfScheduleId)
            }
            val _tmpTitle: String?
            if (`_stmt`.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            }
            else  {
              _tmpTitle = `_stmt`.getText(_columnIndexOfTitle)
            }
            val _tmpText: String?
            if (`_stmt`.isNull(_columnIndexOfText)) {
              _tmpText = null
            }
            else  {
              _tmpText = `_stmt`.getText(_columnIndexOfText)
            }
            val _tmp: String?
            if (`_stmt`.isNull(_columnIndexOfDeadline)) {
              _tmp = null
            }
            else  {
              _tmp = `_stmt`.getText(_columnIndexOfDeadline)
            }
            // The deadline is stored as text and turned into a Time by the manager's time
            // converter, which receives the text even when it is null.
            val _tmpDeadline: Time? = manager.__timeConverter().fromString(_tmp)
            val _tmpPinned: Boolean
            // Pinned is stored as an integer, and any non-zero value reads as true: 1 gives true,
            // 0 gives false.
            _tmpPinned = `_stmt`.getLong(_columnIndexOfPinned).toInt() != 0
            // Status is kept on the entity as its enum constant
            val _tmpStatus: NoteStatusEntity
            // Unlike the other columns, status is read without an isNull check, so the column is
            // treated as always holding text.
            val _tmp_1: String = `_stmt`.getText(_columnIndexOfStatus)
            // Maps stored names to the enum's constants. Any other text throws, and the finally
            // block still closes the statement.
            _tmpStatus = when (_tmp_1) {
              "EXPIRED" -> NoteStatusEntity.EXPIRED
              "INCOMPLETE" -> NoteStatusEntity.INCOMPLETE
              "NONE" -> NoteStatusEntity.NONE
              "COMPLETED" -> NoteStatusEntity.COMPLETED
              else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
                  _tmp_1)
            }
            val _tmp_2: String?
            if (`_stmt`.isNull(_columnIndexOfCreatedDateTime)) {
              _tmp_2 = null
            }
            else  {
              _tmp_2 = `_stmt`.getText(_columnIndexOfCreatedDateTime)
            }
            val _tmpCreatedDateTime: Time? = manager.__timeConverter().fromString(_tmp_2)
            val _tmp_3: String?
            if (`_stmt`.isNull(_columnIndexOfUpdatedDateTime)) {
              _tmp_3 = null
            }
            else  {
              _tmp_3 = `_stmt`.getText(_columnIndexOfUpdatedDateTime)
            }
            val _tmpUpdatedDateTime: Time? = manager.__timeConverter().fromString(_tmp_3)
            val _tmp_4: String?
            if (`_stmt`.isNull(_columnIndexOfSubtasks)) {
              _tmp_4 = null
            }
            else  {
              _tmp_4 = `_stmt`.getText(_columnIndexOfSubtasks)
            }
            // Subtasks, reminders and schedule are each stored as one text value and decoded by
            // their own converter on the manager.
            val _tmpSubtasks = manager.__subtasksConverter().fromString(_tmp_4)
            val _tmp_5: String?
            if (`_stmt`.isNull(_columnIndexOfReminders)) {
              _tmp_5 = null
            }
            else  {
              _tmp_5 = `_stmt`.getText(_columnIndexOfReminders)
            }
            val _tmpReminders = manager.__remindersConverter().fromString(_tmp_5)
            val _tmp_6: String?
            if (`_stmt`.isNull(_columnIndexOfSchedule)) {
              _tmp_6 = null
            }
            else  {
              _tmp_6 = `_stmt`.getText(_columnIndexOfSchedule)
            }
            val _tmpSchedule: NoteSchedule? = manager.__noteScheduleConverter().fromString(_tmp_6)
            val _tmpHash: String?
            if (`_stmt`.isNull(_columnIndexOfHash)) {
              _tmpHash = null
            }
            else  {
              _tmpHash = `_stmt`.getText(_columnIndexOfHash)
            }
            // The entity is assembled from all thirteen columns only after every read and
            // conversion has succeeded, so a failure leaves _result null before the exception
            // propagates.
            _result = NoteEntity(
              id = _tmpId,
              scheduleId = _tmpScheduleId,
              title = _tmpTitle,
              text = _tmpText,
              deadline = _tmpDeadline,
              pinned = _tmpPinned,
              status = _tmpStatus,
              createdDateTime = _tmpCreatedDateTime,
              updatedDateTime = _tmpUpdatedDateTime,
              subtasks = _tmpSubtasks,
              reminders = _tmpReminders,
              schedule = _tmpSchedule,
              hash = _tmpHash,
            )
          }
        }
        finally {
          // Runs whether the read finished or threw, so the statement is released on both paths.
          `_stmt`.close()
        }
        // Null here means either that no row matched or that the id was null.
        return _result
      }
      // Kind 4 (a handler's push(key, value)) is cut: no file creates it and its handler class is
      // in no file.
      // Kind 5 moved to com.yandex.browser.flexntp.analytics.vizorrt.VizorRTAnalyticsTransport$SendBatch; no file creates it here.
      6 -> {
        val logsProvider: LogsProviderImpl = first as LogsProviderImpl
        val extraParams: Function1<ParamsBuilder, Unit> = second as Function1<ParamsBuilder, Unit>
        val builder: ParamsBuilder = argument as ParamsBuilder
        // A missing sessionId becomes an empty string, so the sessionId key is present on every
        // call. Here the value comes before the key.
        builder.param(logsProvider.sessionId ?: "", "sessionId")
        builder.param(logsProvider.appearance, "appearance")
        // Unlike sessionId, mode has no fallback: when it is null the key is left out entirely.
        val it: String? = logsProvider.mode
        if (it != null) {
          builder.param(it, "mode")
        }
        // The caller's extra parameters are applied last, after sessionId, appearance and mode.
        extraParams(builder)
        return Unit
      }
      // Kind 8 moved to com.yandex.smartcam.gallerypreview.GalleryPreviewBitmapCallback; no file creates it here.
      // Kind 9 moved to com.yandex.smartcam.screen.history.promo.HistoryPromoClickAction; no file creates it here.
      // Kind 13 moved to com.yandex.smartcamera.docscanner.impl.DocScannerDewarpingResultHandler; no file creates it here.
      // Kind 17 moved to com.yandex.smartcam.util.FeaturesFeedV2DivBinder; no file creates it here.
      20 -> {
        val onFocused: Function0<Unit> = first as Function0<Unit>
        val isFocusedState: MutableState<Boolean> = second as MutableState<Boolean>
        val focusState: FocusState = argument as FocusState
        // The state follows every focus change, both gaining and losing focus, while onFocused
        // fires only when focus is gained. The state is set first, so the callback already sees
        // true.
        isFocusedState.value = focusState.isFocused
        if (focusState.isFocused) {
          onFocused()
        }
        return Unit
      }
      22 -> {
        val onClick: Function1<FeedbackCategoryState, Unit> = first as Function1<FeedbackCategoryState, Unit>
        val it: FeedbackCategoryState = second as FeedbackCategoryState
        // The Boolean argument is only cast. Whatever its value, onClick receives the captured
        // category.
        argument as Boolean
        onClick(it)
        return Unit
      }
      24 -> {
        val itemClickListener: `PromoViewControllerImpl$$ExternalSyntheticLambda4` =
            first as `PromoViewControllerImpl$$ExternalSyntheticLambda4`
        val moduleCallback = second as () -> Unit
        // The View is cast but not passed on. The item listener runs before the module callback,
        // and if it throws, the module callback does not run.
        val it: View = argument as View
        itemClickListener.invoke()
        moduleCallback.invoke()
        return Unit
      }
      else -> throw IllegalStateException("kind $classId: cut, no file creates it")
    }
  }
}
