/*
 * Serves a loaded book's text to other components through query URIs under the package's ".text"
 * authority. A set_book request deserializes a book string, picks the first of its paths that has
 * a text-format plugin, builds a BookModel and stores it in _model. Non-blocking loads run on a
 * background thread, and while inProgress is set every query returns a loading-in-progress error
 * cursor. A successful load writes the book string to a BOOK file in the temp directory, and a
 * format failure writes its message to an EXCEPTION file, so model() can restart loading or report
 * the failure when _model is null. Most requests turn their exceptions into error cursors instead
 * of throwing.
 */
package org.zenvovel.text

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import com.yandex.browser.ComponentsUsage
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import org.zenvovel.book.BookSerializer
import org.zenvovel.filesystem.util.PathHelper
import org.zenvovel.format.BookFormatException
import org.zenvovel.text.bookmodel.BookModel
import org.zenvovel.text.format.TextFormatPlugin
import org.zenvovel.text.format.TextOnlyPluginCollection
import org.zenvovel.util.provider.ByteArrayCursor
import org.zenvovel.util.provider.IntArrayCursor
import org.zenvovel.util.provider.SimpleCursor

class TextProvider : ContentProvider() {

    /**
     * Set before a load starts and cleared in a finally block by the blocking path or by the
     * loader thread. It is volatile so the thread's reset is visible to query.
     */
    @Volatile
    private var inProgress = false
    @Volatile
	private var _plugins: TextOnlyPluginCollection? = null
    /**
     * Null until a load succeeds, and it may be written from the loader thread.
     */
    @Volatile
    private var _model: BookModel? = null

    /**
     * Codes that the matcher returns for the paths registered in onCreate.
     */
    interface Request {
        companion object {
            const val SET_BOOK = 1
            const val GET_BOOK = 2
            const val GET_MODEL = 3
            const val GET_LABEL = 4
            const val GET_PARAGRAPH = 5
            const val GET_PARAGRAPH_KINDS = 6
            const val GET_TEXT_LENGTHS = 7
            const val SEARCH = 8
            const val READ_METAINFO = 9
            const val GET_LOADED_BOOK = 10
            const val SET_BOOK_BLOCKING = 11
        }
    }

    /**
     * NO_MATCH sends unregistered URIs to the else branch of query, which throws.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH)

    override fun onCreate(): Boolean {
        val authority = context!!.packageName + ".text"
        matcher.addURI(authority, "set_book", Request.SET_BOOK)
        matcher.addURI(authority, "set_book_blocking", Request.SET_BOOK_BLOCKING)
        matcher.addURI(authority, "book", Request.GET_BOOK)
        matcher.addURI(authority, "model", Request.GET_MODEL)
        matcher.addURI(authority, "label", Request.GET_LABEL)
        matcher.addURI(authority, "para", Request.GET_PARAGRAPH)
        matcher.addURI(authority, "kinds", Request.GET_PARAGRAPH_KINDS)
        matcher.addURI(authority, "lengths", Request.GET_TEXT_LENGTHS)
        matcher.addURI(authority, "search", Request.SEARCH)
        matcher.addURI(authority, "read_metainfo", Request.READ_METAINFO)
        matcher.addURI(authority, "loaded_book", Request.GET_LOADED_BOOK)
        return true
    }

    /**
     * Synchronized, so queries run one at a time. The loader thread does not take this lock, which
     * is why inProgress is checked first.
     */
    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        ComponentsUsage.setComponentsUsed()
        if (inProgress)
            return SimpleCursor.error(BookLoadingInProgressException())

        when (matcher.match(uri)) {
            // Starts a non-blocking load, then serializes whatever model() yields at that moment.
            // Any throw, including a null model, becomes an error cursor.
            Request.SET_BOOK -> {
                try {
                    setBook(selectionArgs!![0])
                    return SimpleCursor(arrayOf("book"), arrayOf(BookSerializer().serialize(model()!!.Book)))
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            // Exceptions from the load are caught inside setBook, so this branch echoes the given
            // string rather than re-serializing a model.
            Request.SET_BOOK_BLOCKING -> {
                try {
                    val value = selectionArgs!![0]
                    setBook(value, true)
                    return SimpleCursor(arrayOf("book"), arrayOf(value))
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            Request.GET_BOOK -> {
                try {
                    return SimpleCursor(arrayOf("book"), arrayOf(BookSerializer().serialize(model()!!.Book)))
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            // This branch has no try block, so a deserialization failure throws to the caller.
            // Paths are tried in order, and the first successful readMetainfo ends the loop. The
            // book is serialized and returned even if no path succeeded.
            Request.READ_METAINFO -> {
                val book = BookSerializer().deserialize(selectionArgs!![0])
                if (book == null)
                    throw RuntimeException("read_metainfo: book deserialization error")
                for (filename in book.paths()) {
                    val plugin = plugins().pluginForPath(filename)
                    if (plugin != null) {
                        try {
                            plugin.readMetainfo(book, filename)
                            break
                        } catch (e: BookFormatException) {
                            // try the next path
                        }
                    }
                }
                return SimpleCursor(arrayOf("book"), arrayOf(BookSerializer().serialize(book)))
            }
            // A null first argument selects the main text model, and any other value selects a
            // footnote model. The result is that model's paragraph count.
            Request.GET_MODEL -> {
                try {
                    val model = textModel(selectionArgs!![0])!!
                    return SimpleCursor(arrayOf("size"), arrayOf(model.getParagraphsNumber()))
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            Request.GET_LABEL -> {
                try {
                    val model = model()!!
                    val label = model.getLabel(selectionArgs!![0])
                    return SimpleCursor(
                            arrayOf("model", "para"),
                            arrayOf(label.modelId, label.paragraphIndex)
                    )
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            // The second argument must parse as an Int. A non-numeric value throws
            // NumberFormatException, which becomes an error cursor.
            Request.GET_PARAGRAPH -> {
                try {
                    val textModel = textModel(selectionArgs!![0])!!
                    return TextCursor(context, textModel.getParagraph(selectionArgs[1].toInt()), textModel.getLanguage())
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            Request.GET_PARAGRAPH_KINDS -> {
                try {
                    return ByteArrayCursor(textModel(selectionArgs!![0])!!.kinds())
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            Request.GET_TEXT_LENGTHS -> {
                try {
                    return IntArrayCursor(textModel(selectionArgs!![0])!!.textLengths())
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            // Boolean.valueOf gives true only for "true" in any letter case. Every other value,
            // including null, gives false.
            Request.SEARCH -> {
                try {
                    return TextMarksCursor(textModel(selectionArgs!![0])!!.search(selectionArgs[1], java.lang.Boolean.valueOf(selectionArgs[2])))
                } catch (error: Throwable) {
                    return SimpleCursor.error(error)
                }
            }
            // Reads _model directly, so unlike GET_BOOK it never triggers a reload from the BOOK
            // file. A null model becomes an error cursor.
            Request.GET_LOADED_BOOK -> {
                try {
					return SimpleCursor(arrayOf("book"), arrayOf(BookSerializer().serialize(_model!!.Book)))
				} catch(error: Throwable) {
					return SimpleCursor.error(error)
				}
            }
            else -> throw IllegalArgumentException("Unsupported URI: $uri")
        }
    }

	/**
	 * Defaults to a non-blocking load.
	 */
	private fun setBook(bookStr: String) {
		setBook(bookStr, false)
	}

	/**
	 * Both marker files are deleted first, so model() cannot read a BOOK or EXCEPTION left by an
	 * earlier book. inProgress is set before the thread starts, so the next query already sees the
	 * load.
	 */
	private fun setBook(bookStr: String, blocking: Boolean) {
		File("${tempDirectory()}/BOOK").delete()
		File("${tempDirectory()}/EXCEPTION").delete()
		inProgress = true
		if(blocking) {
			try {
				setBookInternal(bookStr)
			} catch(e: Exception) {
			} finally {
				inProgress = false
			}
		} else {
			Thread(Runnable { loadBookInBackground(bookStr) }, "BookLoading").start()
		}
	}

	/**
	 * Runs on the "BookLoading" thread. Exceptions are dropped here, and format errors reach
	 * callers only through the EXCEPTION file.
	 */
	private fun loadBookInBackground(bookStr: String) {
		try {
			setBookInternal(bookStr)
		} catch(e: Exception) {
		} finally {
			inProgress = false
		}
	}

	/**
	 * If a book lists paths [a.xyz, b.fb2] and only fb2 has a plugin, filename becomes b.fb2. When
	 * no path has a plugin, the load throws.
	 */
	@Throws(BookFormatException::class, IOException::class)
    private fun setBookInternal(bookStr: String) {
        val book = BookSerializer().deserialize(bookStr)
        if(book == null)
			throw RuntimeException("PRV: NULL BOOK")
        var filename: String? = null
        var plugin: TextFormatPlugin? = null
        for (current in book.paths()) {
            plugin = plugins().pluginForPath(current)
			if(plugin != null) {
				filename = current
				break
            }
        }
        if (plugin == null)
            throw RuntimeException("PRV: NO PLUGIN FOR BOOK " + book.title)
        try {
            // BOOK is written only after createModel returns, so the file exists only for a string
            // that loaded at least once.
            _model = BookModel.createModel(book, filename, plugin)
			PrintWriter("${tempDirectory()}/BOOK").let {
				it.println(bookStr);it.close()
			}
		} catch(bfe: BookFormatException) {
			// The message is saved for model() before the exception is rethrown.
			PrintWriter("${tempDirectory()}/EXCEPTION").let {
				it.println(bfe.message);it.close()
			}
			throw bfe
		}
        return
    }

	/**
	 * When _model is null, the lines of BOOK are joined without separators and a non-blocking
	 * reload is started. This call then returns _model as it stands, which may still be null. If
	 * BOOK cannot be read, a non-empty first line of EXCEPTION is thrown as BookFormatException.
	 * If EXCEPTION is also missing, its IOException propagates.
	 */
	private fun model(): BookModel? {
		if(_model == null) {
			try {
				BufferedReader(FileReader("${tempDirectory()}/BOOK")).let {
					val bstr = StringBuilder()
					var line: String?
					while(it.readLine().also { line = it } != null)
						bstr.append(line)
					setBook(bstr.toString())
					it.close()
				}
			} catch(ioe: IOException) {
				BufferedReader(FileReader("${tempDirectory()}/EXCEPTION")).let {
				    val errorMessage = it.readLine()
					it.close()
					if(errorMessage != null && "" != errorMessage) {
						throw BookFormatException(errorMessage)
					}
				}
			}
		}
		return _model
	}

    /**
     * Built lazily. Only the assignment is locked, and the null check happens outside the lock.
     */
    private fun plugins(): TextOnlyPluginCollection {
        if(_plugins == null) {
            synchronized(this) {
                _plugins = TextOnlyPluginCollection(context)
            }
        }
        return _plugins!!
    }

    /**
     * This directory holds the BOOK and EXCEPTION files.
     */
    private fun tempDirectory() = PathHelper.instance(context).tempDirectory()

    /**
     * A null id picks the main text model, and any other id picks a footnote model. A missing
     * footnote throws "No model for id", and a missing book model throws "Book not selected".
     */
    private fun textModel(id: String?) = model()?.let {
        it.let {
            if (id == null) it.textModel else it.getFootnoteModel(id)
        }?.let { it }
        ?: run { throw RuntimeException("No model for id = $id") }
    } ?: run { throw RuntimeException("Book not selected") }

    /**
     * delete, insert and update reject every URI. getType returns null.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        ComponentsUsage.setComponentsUsed()
        throw IllegalArgumentException("Unsupported URI: $uri")
    }

    override fun getType(uri: Uri): String? {
        ComponentsUsage.setComponentsUsed()
	    return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        ComponentsUsage.setComponentsUsed()
		throw IllegalArgumentException("Unsupported URI: $uri")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        ComponentsUsage.setComponentsUsed()
        throw IllegalArgumentException("Unsupported URI: $uri")
    }
}
