/*
 * Checks how TranslateFileComponentMetaRepository saves a component's metadata into the
 * component's folder and loads it back. A saved metafile wins over the version of the component
 * passed to load. A plain version file is read when no metafile exists. With neither file, or with
 * a metafile that is not valid JSON, load gives the shared FileComponentMeta.EMPTY. The
 * TemporaryFolder rule gives each test a folder with no files.
 */
package ru.yandex.searchplugin.translate.offline

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.yandex.mt.file_repository.FileComponentAbs
import ru.yandex.mt.file_repository.FileComponentMeta

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class TranslateFileComponentMetaRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val repository = TranslateFileComponentMetaRepository()

    // The offline packages' own components are not in the build list yet; this one differs from
    // them only in its executable's name.
    private fun component(version: String) = object : FileComponentAbs(
        1000L, 4000L, folder.root.path, "0123abcd", "https://downloads.example/en-ru.zip",
        "en-ru", "en-ru.zip", version, true) {
        // This name is the one the repository reports as the included file, both after a save and
        // when it reads a version file.
        override fun getExecutableFileName() = "en-ru.cfg"
    }

    @Test
    fun anInstalledPackagesVersionIsStoredAndReadBack() {
        repository.saveFileComponentMeta(component("2.4"))

        // Loading with version 1.0 still gives 2.4, so the stored file and not the argument
        // supplies the version.
        val meta = repository.loadFileComponentMeta(component("1.0"))

        assertEquals("2.4", meta.version)
        assertArrayEquals(arrayOf("en-ru.cfg"), meta.includedFileNames)
    }

    @Test
    fun aVersionFileStandsInForAMissingMetafileAndABrokenMetafileGivesEmpty() {
        assertSame(FileComponentMeta.EMPTY, repository.loadFileComponentMeta(component("2.4")))

        File(folder.root, "en-ru.version").writeText("1.7\n")
        val fromVersion = repository.loadFileComponentMeta(component("2.4"))
        // The version file's text is taken as it stands, trailing newline included.
        assertEquals("1.7\n", fromVersion.version)
        assertArrayEquals(arrayOf("en-ru.cfg"), fromVersion.includedFileNames)

        File(folder.root, "en-ru.metafile").writeText("{\"version\":")
        assertSame(FileComponentMeta.EMPTY, repository.loadFileComponentMeta(component("2.4")))

        File(folder.root, "en-ru.metafile").writeText("{\"version\":\"3.0\"}")
        // A metafile with a version but no file list gives an empty array instead of the
        // executable name.
        assertEquals(0, repository.loadFileComponentMeta(component("2.4")).includedFileNames.size)
    }
}
