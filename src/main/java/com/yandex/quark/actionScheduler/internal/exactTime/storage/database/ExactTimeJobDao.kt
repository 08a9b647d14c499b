package com.yandex.quark.actionScheduler.internal.exactTime.storage.database

import androidx.room.Dao
import androidx.room.Query
import com.yandex.quark.alice.actions.schedule.Tag

/** Access to the stored exact-time jobs by their tag. */
@Dao
interface ExactTimeJobDao {
    @Query("DELETE FROM exact_time_job WHERE tag = :tag")
    suspend fun deleteTag(tag: Tag)

    @Query("SELECT EXISTS(SELECT 1 FROM exact_time_job WHERE tag = :tag)")
    suspend fun doesTagExist(tag: Tag): Boolean
}
