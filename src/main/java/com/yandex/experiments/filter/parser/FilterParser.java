/*
 * Parses a boolean filter string into an Expression tree in two passes on one FilterParser
 * instance. reversePolishNotation runs a shunting-yard conversion from infix to postfix. The
 * operand of each "!" (a single word or a whole bracketed group) is converted separately, stored
 * in mAliases under a random UUID and emitted as the alias followed by "!".
 * createExpression(Deque) then reads the postfix list from its end, so operators come before their
 * operands, and recursively builds Or, And, Not and Terminal nodes, splitting terminal words into
 * parameter, relation and constant with a StreamTokenizer. Aliases are looked up in mAliases, so
 * both passes must use the same instance and the conversion must run first.
 */
package com.yandex.experiments.filter.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.experiments.filter.grammar.And;
import com.yandex.experiments.filter.grammar.Expression;
import com.yandex.experiments.filter.grammar.Not;
import com.yandex.experiments.filter.grammar.Or;
import com.yandex.experiments.filter.grammar.Terminal;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * Parses filter as string expression into Expression tree
 * Terminal expressions is like "parameter = const", parameter is a word, operation is "==", "!=", "<", "<=" or ">", ">="
 * and constant is number or array for operation in/not in like [1, 2, 42]
 * <p/>
 * examples of expressions:
 * a == 1 and !(b in [1, 3, 5, 8, 16])
 * b in [1, 2, 4] or c < 4
 * <p/>
 * After parsing terminal expression create expression and then connect it with others.
 */
public final class FilterParser {

    /**
     * createExpression treats words in this set as operators and parses any other word as a
     * terminal comparison.
     */
    public static final Set<String> OPERATIONS = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("and", "or", "!", "(", ")")
    ));

    /**
     * "!" binds tightest, then "and", then "or"; brackets get 0, and no operator is lower, so
     * popping during conversion stops at an open bracket.
     */
    public final Map<String, Integer> mOperationPriorities;

    // negated subexpressions in reverse Polish notation, keyed by generated alias
    public final HashMap<String, Deque<String>> mAliases;
    // mTerminalFactory (merged EmptyImageCache kind 18) was read by no file: cut.

    /**
     * Creates new parser for filters
     */
    public FilterParser() {
        this.mAliases = new HashMap<>();
        HashMap<String, Integer> priorities = new HashMap<>();
        priorities.put("and", 2);
        priorities.put("or", 1);
        priorities.put("(", 0);
        priorities.put(")", 0);
        priorities.put("!", 3);
        this.mOperationPriorities = Collections.unmodifiableMap(priorities);
    }

    /**
     * Returns the next word, or null when the iterator is exhausted after passing the message to
     * m$1.
     */
    @Nullable
    public static String tryGetNext(@NonNull Iterator<String> words) {
        if (!words.hasNext()) {
            bl0$$ExternalSyntheticLambda0.m$1("Not enough operands");
            return null;
        }
        return words.next();
    }

    /**
     * Builds a subtree from one term plus the rest of the backwards postfix stream, consuming as
     * many further words as the operator needs: two for "and" and "or", one alias for "!", none
     * for a terminal.
     */
    @Nullable
    public Expression createExpression(@NonNull String term, @NonNull Iterator<String> fromIterator) throws IOException {
        if (OPERATIONS.contains(term)) {
            if ("!".equals(term)) {
                // In postfix the alias precedes "!", so when reading backwards the alias is the
                // very next word, and its stored postfix list is rebuilt into the negated subtree.
                String alias = tryGetNext(fromIterator);
                Deque<String> words = this.mAliases.get(alias);
                return new Not(createExpression(words));
            }

            // Because the postfix list is read backwards, the first operand taken here is the one
            // written later in the filter: "a or b" becomes a, b, or, so expression1 is b and
            // expression2 is a.
            Expression expression1 = createExpression(tryGetNext(fromIterator), fromIterator);

            Expression expression2 = createExpression(tryGetNext(fromIterator), fromIterator);

            if ("or".equals(term)) {
                return new Or(expression1, expression2);
            }

            if ("and".equals(term)) {
                return new And(expression1, expression2);
            }

            mx$$ExternalSyntheticLambda0.m$2("Can not create expression");
            return null;
        }

        // terminal expression: parameter, relation and constant
        FilterTermLexer lexer = new FilterTermLexer();
        lexer.size = 0;
        StreamTokenizer tokenizer = new StreamTokenizer(new StringReader(term));
        lexer.array = tokenizer;
        // Underscores and digits become word characters and digits lose numeric parsing, so names
        // like x_1 and constants like 42 come back as words. Spaces are returned as tokens, and
        // apostrophes count as whitespace, so quoted constants lose their quotes.
        tokenizer.wordChars('_', '_');
        tokenizer.ordinaryChars('0', '9');
        tokenizer.wordChars('0', '9');
        tokenizer.ordinaryChar(' ');
        tokenizer.whitespaceChars('\'', '\'');
        if (lexer.size == 0) {
            lexer.moveToNext();
            lexer.size = 1;
            String parameter = tokenizer.sval;

            lexer.removeSpaces();
            lexer.moveToNext();
            lexer.size = 2;
            // The relation starts at the second token: word tokens give "in" or "not in", and
            // symbols give the comparison operators.
            int type = tokenizer.ttype;
            String relation;
            if (type == StreamTokenizer.TT_WORD) {
                String word = tokenizer.sval;
                if ("in".equals(word)) {
                    relation = "in";
                } else {
                    if (!"not".equals(word)) {
                        bl0$$ExternalSyntheticLambda0.m$1("Can not read belong relation");
                        return null;
                    }
                    lexer.removeSpaces();
                    lexer.moveToNext();
                    if (!"in".equals(tokenizer.sval)) {
                        bl0$$ExternalSyntheticLambda0.m$1("Can not read belong relation");
                        return null;
                    }
                    relation = "not in";
                }
            } else if (type == '!') {
                lexer.moveToNext();
                if (tokenizer.ttype != '=') {
                    bl0$$ExternalSyntheticLambda0.m$1("Can not read not equals");
                    return null;
                }
                relation = "!=";
            } else {
                switch (type) {
                    case '<':
                        lexer.moveToNext();
                        if (tokenizer.ttype == '=') {
                            relation = "<=";
                            break;
                        }
                        // Reading a lone "<" or ">" consumed one token too many, so that token is
                        // pushed back for the constant loop to read.
                        tokenizer.pushBack();
                        relation = "<";
                        break;
                    case '=':
                        lexer.moveToNext();
                        if (tokenizer.ttype != '=') {
                            bl0$$ExternalSyntheticLambda0.m$1("Can not read equals");
                            return null;
                        }
                        relation = "==";
                        break;
                    case '>':
                        lexer.moveToNext();
                        if (tokenizer.ttype == '=') {
                            relation = ">=";
                            break;
                        }
                        tokenizer.pushBack();
                        relation = ">";
                        break;
                    default:
                        // Any other symbol in relation position aborts with an exception rather
                        // than returning null.
                        throw new IllegalArgumentException("Unexpected symbol " + (char) tokenizer.ttype);
                }
            }

            StringBuilder value = new StringBuilder();
            lexer.removeSpaces();
            // The constant is all remaining tokens, spaces included, joined and then trimmed; for
            // "b in [1, 3]" the value becomes "[1, 3]". Numeric tokens are appended as int, which
            // drops any fraction.
            while (tokenizer.nextToken() != StreamTokenizer.TT_EOF) {
                int tokenType = tokenizer.ttype;
                if (tokenType == StreamTokenizer.TT_WORD) {
                    value.append(tokenizer.sval);
                } else if (tokenType == StreamTokenizer.TT_NUMBER) {
                    value.append((int) tokenizer.nval);
                } else {
                    value.append((char) tokenType);
                }
            }
            return new Terminal(parameter, relation, value.toString().trim());
        }
        mx$$ExternalSyntheticLambda0.m$2("Wrong state");
        return null;
    }

    @Nullable
    public Expression createExpression(@NonNull Deque<String> reversedPolishNotation) throws IOException {
        // descendingIterator starts at the last element, which is the root operator of the postfix
        // list; an empty deque makes next() throw NoSuchElementException.
        Iterator<String> reversedIterator = reversedPolishNotation.descendingIterator();
        String token = reversedIterator.next();
        return createExpression(token, reversedIterator);
    }

    /**
     * Returns operands and operators in postfix order, with negated parts present only as aliases
     * into mAliases; it returns null on bracket errors.
     */
    @NonNull
    public LinkedList<String> reversePolishNotation(@NonNull String filter) throws IOException {
        // The tokenizer is set up the same way as for terminal words, so the word reader splits
        // the filter by identical rules.
        StreamTokenizer tokenizer = new StreamTokenizer(new StringReader(filter));
        FilterWordReader wordReader = new FilterWordReader(tokenizer);
        tokenizer.wordChars('_', '_');
        tokenizer.ordinaryChars('0', '9');
        tokenizer.wordChars('0', '9');
        tokenizer.ordinaryChar(' ');
        tokenizer.whitespaceChars('\'', '\'');

        LinkedList<String> result = new LinkedList<>();
        LinkedList<String> stack = new LinkedList<>();

// The label lets the operator case restart the outer read loop directly once it has emptied the
// stack and pushed the new operator.
F:
        while (true) {
            String token = wordReader.getNextWord();
            // An empty or null word marks the end of input, and every pending operator is moved to
            // the output.
            if (TextUtils.isEmpty(token)) {
                while (!stack.isEmpty()) {
                    result.add(stack.pop());
                }
                break;
            }

            switch (token) {
                case "or":
                case "and": {
                    if (stack.isEmpty()) {
                        stack.push(token);
                    } else {
                        // Operators whose priority is at least the incoming one go to output
                        // first, which keeps left associativity: "a and b or c" yields a, b, and,
                        // c, or. The stack only ever holds "and", "or" and "(", so the priority
                        // lookup always finds a key.
                        int tokenPriority = this.mOperationPriorities.get(token);
                        while (true) {
                            int stackPriority = this.mOperationPriorities.get(stack.peek());
                            if (stackPriority < tokenPriority) {
                                break;
                            }
                            result.add(stack.pop());
                            if (stack.isEmpty()) {
                                stack.push(token);
                                continue F;
                            }
                        }
                        stack.push(token);
                    }
                    break;
                }
                case "!": {
                    String nextToken = wordReader.getNextWord();
                    String alias;
                    if ("(".equals(nextToken)) {
                        StringBuilder expr = Fragment$5$$ExternalSyntheticOutline0.m(nextToken);
                        // Collects the bracketed group word by word, tracking nesting depth, until
                        // the matching ")" closes it or the tokenizer reaches end of input
                        // (TT_EOF, -1).
                        int openBrackets = 1;
                        while (true) {
                            String word = wordReader.getNextWord();

                            expr = expr.append(word).append(' ');
                            if ("(".equals(word)) {
                                openBrackets++;
                            } else if (")".equals(word)) {
                                openBrackets--;
                            }
                            if (openBrackets == 0) {
                                break;
                            }
                            if (tokenizer.ttype == -1){
                                break;
                            }
                        }
                        nextToken = expr.toString().trim();
                        // An unclosed group is rejected. A closed one is converted recursively
                        // with its outer brackets, which the "(" and ")" cases consume.
                        if (!nextToken.endsWith(")") || openBrackets != 0) {
                            mx$$ExternalSyntheticLambda0.m$2("bad subexpression: ".concat(nextToken));
                            return null;
                        }
                        LinkedList<String> subExpression = reversePolishNotation(nextToken);
                        // Each negation gets a fresh UUID key, and the entry stays in mAliases for
                        // the life of the parser.
                        alias = UUID.randomUUID().toString();
                        this.mAliases.put(alias, subExpression);
                    } else {
                        // Without brackets, a negation applies to exactly one following word,
                        // stored as a one-element postfix list.
                        LinkedList<String> reversedPolishNotation = new LinkedList<>();
                        reversedPolishNotation.add(nextToken);
                        alias = UUID.randomUUID().toString();
                        this.mAliases.put(alias, reversedPolishNotation);
                    }
                    result.add(alias);
                    result.add(token);
                    break;
                }
                case "(": {
                    stack.push(token);
                    break;
                }
                case ")": {
                    // Pops operators to output until the matching "(", which is dropped; reaching
                    // an empty stack means an unmatched ")", and the method returns null.
                    while (true) {
                        if (!stack.isEmpty()) {
                            token = stack.pop();
                            if ("(".equals(token)) {
                                break;
                            }
                            result.add(token);
                        } else {
                            bl0$$ExternalSyntheticLambda0.m$1("bad brackets");
                            return null;
                        }
                    }
                    break;
                }
                default: {
                    // Terminal words go straight to output in source order.
                    result.add(token);
                }
            }
        }

        return result;
    }
}
