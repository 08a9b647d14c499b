package melvirix.parser

import io.ktor.util.finalize
import kotlin.collections.ArrayDeque
import melvirix.parser.exception.MelvirixParsingException
import melvirix.parser.exception.ParserState
import melvirix.parser.token.MelvirixToken
import yads.UnsupportedTokenException

/**
 * The skeleton expression parser: turns "(name arg ...)" text into a tree of tokens. Moved out of
 * the merged Parser (its companion's parse, body unchanged).
 */
object MelvirixParser {
    @JvmStatic
    fun parse(string: String): MelvirixToken {
        // Capacities use the input length as an upper bound, since every token and bracket
        // takes at least one character.
        val names = StringBuilder(string.length)
        val tokens = ArrayDeque<MelvirixToken>(string.length)
        val brackets = ArrayDeque<Int>(string.length)
        // Arguments of the most recently opened token
        var args = arrayOfNulls<String>(4)
        var i = 0
        var argIndex = 0
        while (i < string.length) {
            val ch = string[i]
            if (ch == '(') {
                // Records the index the new token will get, so the matching ')' can find it
                // and treat every later token as its child.
                brackets.addLast(tokens.size)
                i++
                while (i <= string.length - 1 && string[i] != ' ') {
                    names.append(string[i])
                    i++
                }
                val tokenName = names.toString()
                // Factory failures are rethrown with the parser state at the point of failure:
                // tokens, the name buffer, the input and the position.
                val token: MelvirixToken = try {
                    TokenFactory.factories[tokenName]?.invoke()
                        ?: throw UnsupportedTokenException("Tried to create an unsupported token: $tokenName", 0)
                } catch (e: RuntimeException) {
                    throw MelvirixParsingException(
                        e, ParserState(
                            tokens, names, string, i
                        )
                    )
                }
                args = arrayOfNulls(4)
                token.args = args
                tokens.addLast(token)
                argIndex = 0
                // Leaving i on the space or end skips the shared i++, so the space branch runs
                // next and clears names. Without it the name would prefix the first argument.
                continue
            } else if (ch == ')') {
                // An unmatched ')' throws NoSuchElementException here, not
                // MelvirixParsingException.
                val start = brackets.removeLast()
                val finalized: Boolean = try {
                    tokens[start].finalize(
                        tokens.subList(start + 1, tokens.size)
                    )
                } catch (e: RuntimeException) {
                    throw MelvirixParsingException(
                        e, ParserState(
                            tokens, names, string, i
                        )
                    )
                }
                // When the token accepts its children, they are dropped and it stays last in
                // the deque. Otherwise they remain, and an enclosing ')' passes them on as its
                // own children too.
                if (finalized) {
                    while (tokens.size != start + 1) {
                        tokens.removeLast()
                    }
                }
            } else if (ch != ' ') {
                // An argument ends at a space or ')', but a token name ends only at a space.
                // So "(a)" creates a token named "a)", and a token without arguments must be
                // written "(a )".
                while (i <= string.length - 1
                    && string[i] != ')' && string[i] != ' '
                ) {
                    names.append(string[i])
                    ++i
                }
                // Each token gets four argument slots. A fifth argument throws
                // ArrayIndexOutOfBoundsException, which is not wrapped in
                // MelvirixParsingException.
                args[argIndex++] = names.toString()
                // As with names, i stays on the ')' or space that ended the argument, so that
                // character gets its own pass through the loop.
                continue
            } else {
                // names is cleared only here, so every name and argument must be followed by a
                // space or ')' and then whitespace before the next one. For example, ")("
                // would carry the previous text into the next name.
                names.setLength(0)
            }
            i++
        }
        // The root is the first token opened. Empty input throws NoSuchElementException, and
        // brackets still open at the end are never finalized.
        return tokens.first()
    }
}
