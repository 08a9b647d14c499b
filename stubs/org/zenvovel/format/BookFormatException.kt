// Stand-in for the e-book engine's error about a book file in a format that can't be read.
package org.zenvovel.format

class BookFormatException(message: String?) : BookException(message)
