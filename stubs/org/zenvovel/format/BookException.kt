// Stand-in for the e-book engine's error about a book that can't be opened or read.
package org.zenvovel.format

open class BookException(message: String?) : Exception(message)
