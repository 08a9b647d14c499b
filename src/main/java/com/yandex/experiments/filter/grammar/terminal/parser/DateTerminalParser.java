/*
 * Turns one parsed comparison (parameter, operator text, constant text) into a TerminalExpression
 * whose Relation depends on the classId fixed at construction. parseTerminal first branches on
 * classId and then on the exact operator string. classId 0 keeps the constant as text and maps
 * each operator to a DateGeRelation code or to the date membership relations. classId 1 parses the
 * constant as long and uses the generic ordered relations, and every other classId accepts only
 * the equality and membership operators over plain strings. An operator outside a branch's set is
 * handed to the superclass parseRelation.
 */
package com.yandex.experiments.filter.grammar.terminal.parser;

import androidx.annotation.NonNull;

import com.yandex.browser.dashboard.db.room.IconUpdateData;
import com.yandex.experiments.filter.grammar.terminal.TerminalExpression;
import com.yandex.experiments.filter.grammar.terminal.relation.BelongRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.EqualsRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.GreaterRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.LessOrEqualsRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.LessRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.NotBelongRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.NotEqualsRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.Relation;
import com.yandex.experiments.filter.grammar.terminal.relation.date.DateBelongRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.date.DateGeRelation;
import com.yandex.experiments.filter.grammar.terminal.relation.date.DateNotBelongRelation;

import java.util.Collections;
import java.util.HashSet;

/**
 * Terminal expressions parser
 */
public final class DateTerminalParser extends TerminalParser {

    /**
     * These are the operator spellings the String switches match, so input must use exactly these
     * forms: "not in" needs one space between its words, and "=" or "=<" match none of them.
     */
    private static final String LESS = "<";
    private static final String NOT_EQUALS = "!=";
    private static final String EQUALS = "==";
    private static final String BELONG = "in";
    private static final String NOT_BELONG = "not in";
    private static final String GREATER = ">";
    private static final String LESS_OR_EQUALS = "<=";
    private static final String GREATER_OR_EQUALS = ">=";

    /**
     * Chooses which of the three branches of parseTerminal runs; the field is final, so one parser
     * instance always produces the same family of relations.
     */
    public final int classId;

    /**
     * Creates parser
     */
    public DateTerminalParser(int classId) {
        this.classId = classId;
    }

    /**
     * parse relation and parameter into terminal expression
     *
     * @param parameter parameter name
     * @param relation  relation as string
     * @param value     constant as string, may be as array
     * @return terminal expression
     */
    @NonNull
    @Override
    public final TerminalExpression parseTerminal(@NonNull String parameter, @NonNull String relation, @NonNull String value) {
        // Each branch builds a relation and wraps it with the parameter name; depending on the
        // branch, the constant is passed through unchanged, converted to long or split into an
        // array.
        switch (classId) {
            case 0: {
                DateGeRelation relation2;
                switch (relation) {
                    case LESS:
                        // The integer handed to DateGeRelation is the only thing that tells the
                        // date comparisons apart, and each operator gets its own code here, so
                        // changing a code changes which comparison that operator performs.
                        relation2 = new DateGeRelation(value, 4);
                        break;
                    case NOT_EQUALS:
                        relation2 = new DateGeRelation(value, 5);
                        break;
                    case EQUALS:
                        relation2 = new DateGeRelation(value, 1);
                        break;
                    case BELONG: {
                        // Membership constants are split by the inherited parseArray and collected
                        // into a HashSet, so duplicate elements collapse to one and element order
                        // is lost.
                        String[] constValues = parseArray(value);
                        HashSet expectedValues = new HashSet();
                        Collections.addAll(expectedValues, constValues);
                        // The relation is built with an empty constant and its expected set is
                        // assigned afterwards through mExpectedValues, so the set, not the
                        // constructor value, carries the elements.
                        DateBelongRelation dateBelongRelation = new DateBelongRelation("", 1);
                        dateBelongRelation.mExpectedValues = expectedValues;
                        relation2 = dateBelongRelation;
                        break;
                    }
                    case NOT_BELONG: {
                        String[] constValues2 = parseArray(value);
                        HashSet expectedValues2 = new HashSet();
                        Collections.addAll(expectedValues2, constValues2);
                        DateNotBelongRelation dateNotBelongRelation = new DateNotBelongRelation("", 5);
                        dateNotBelongRelation.mExpectedValues = expectedValues2;
                        relation2 = dateNotBelongRelation;
                        break;
                    }
                    case GREATER:
                        relation2 = new DateGeRelation(value, 2);
                        break;
                    case LESS_OR_EQUALS:
                        relation2 = new DateGeRelation(value, 3);
                        break;
                    case GREATER_OR_EQUALS:
                        relation2 = new DateGeRelation(value, 0);
                        break;
                    default:
                        // If parseRelation returns instead of throwing, throw null raises a
                        // NullPointerException, so an unknown operator never reaches the return
                        // below.
                        super.parseRelation(relation, value);
                        throw null;
                }
                return new TerminalExpression(parameter, relation2);
            }
            case 1: {
                Relation relation3;
                switch (relation) {
                    case LESS:
                        // Long.parseLong throws NumberFormatException for text such as "1.5" or
                        // "abc", so in this branch every scalar and every array element must be a
                        // whole decimal number within long range.
                        relation3 = new LessRelation(Long.valueOf(Long.parseLong(value)));
                        break;
                    case NOT_EQUALS:
                        relation3 = new NotEqualsRelation(Long.valueOf(Long.parseLong(value)));
                        break;
                    case EQUALS:
                        relation3 = new EqualsRelation(Long.valueOf(Long.parseLong(value)));
                        break;
                    case BELONG: {
                        String[] constValues3 = parseArray(value);
                        HashSet expectedValues3 = new HashSet();
                        // Elements are stored as Long, so if parseArray yields "7", "07" and "7"
                        // the set holds the single value 7L.
                        for (String v : constValues3) {
                            expectedValues3.add(Long.valueOf(Long.parseLong(v)));
                        }
                        relation3 = new BelongRelation(expectedValues3);
                        break;
                    }
                    case NOT_BELONG: {
                        String[] constValues4 = parseArray(value);
                        HashSet expectedValues4 = new HashSet();
                        for (String v2 : constValues4) {
                            expectedValues4.add(Long.valueOf(Long.parseLong(v2)));
                        }
                        relation3 = new NotBelongRelation(expectedValues4);
                        break;
                    }
                    case GREATER:
                        relation3 = new GreaterRelation(Long.valueOf(Long.parseLong(value)));
                        break;
                    case LESS_OR_EQUALS:
                        relation3 = new LessOrEqualsRelation(Long.valueOf(Long.parseLong(value)));
                        break;
                    case GREATER_OR_EQUALS:
                        // The greater-or-equal case is built as IconUpdateData from the parsed
                        // long, while the other operators use classes from the relation package.
                        relation3 = new IconUpdateData(Long.valueOf(Long.parseLong(value)));
                        break;
                    default:
                        super.parseRelation(relation, value);
                        throw null;
                }
                return new TerminalExpression(parameter, relation3);
            }
            default:
                // Operator text is first mapped to a small index, and the index then picks the
                // relation; an operator not listed, for example "<", leaves i at -1 and goes to
                // the default case.
                int i = -1;
                switch (relation) {
                    case NOT_BELONG:
                        i = 0;
                        break;
                    case NOT_EQUALS:
                        i = 1;
                        break;
                    case EQUALS:
                        i = 2;
                        break;
                    case BELONG:
                        i = 3;
                        break;
                }
                Relation relation4;
                switch (i) {
                    case 0: {
                        String[] constValues5 = parseArray(value);
                        HashSet expectedValues5 = new HashSet();
                        // Here membership elements stay as strings, so "1" and "01" remain two
                        // distinct values if parseArray returns them unchanged.
                        Collections.addAll(expectedValues5, constValues5);
                        relation4 = new NotBelongRelation(expectedValues5);
                        break;
                    }
                    case 1:
                        // Equality in this branch compares against the raw constant text with no
                        // numeric conversion.
                        relation4 = new NotEqualsRelation(value);
                        break;
                    case 2:
                        relation4 = new EqualsRelation(value);
                        break;
                    case 3: {
                        String[] constValues6 = parseArray(value);
                        HashSet expectedValues6 = new HashSet();
                        Collections.addAll(expectedValues6, constValues6);
                        relation4 = new BelongRelation(expectedValues6);
                        break;
                    }
                    default:
                        super.parseRelation(relation, value);
                        throw null;
                }
                return new TerminalExpression(parameter, relation4);
        }
    }
}
