package ru.yandex.searchlib.stat

import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabLinking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class ParamsBuilderTabFoldersTest {

    private fun tab(id: UUID, previous: UUID?, next: UUID?, folder: UUID?) =
        TabEntity(id, null, previous, next, 0L, null, null, null, DefaultTabGroupId.INSTANCE, folder, UUID(9L, 9L))

    @Test
    fun tabsOfAFolderSplitByAnotherFolderAreRelinkedTogetherBeforeIt() {
        val (a, b, c) = listOf(UUID(0L, 1L), UUID(0L, 2L), UUID(0L, 3L))
        val (f, g) = listOf(UUID(1L, 1L), UUID(1L, 2L))
        // The session order is a (folder f), b (folder g), c (folder f).
        val tabs = linkedMapOf(a to tab(a, null, b, f), b to tab(b, a, c, g), c to tab(c, b, null, f))

        val links = ParamsBuilder(tabs).recoverTabFolders()

        assertEquals(listOf(TabLinking(a, null, c), TabLinking(c, a, b), TabLinking(b, c, null)), links)
    }
}
