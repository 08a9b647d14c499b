/*
 * Defines the token kinds that the tokenizer produces and Parser consumes, as a sealed hierarchy.
 * The binary operators are grouped into Sum, Factor, Equality, Comparison and Logical, and Parser
 * uses these groups as its precedence levels. Evaluator tells operators apart by comparing against
 * the singleton objects. The toString overrides give the source text that appears in error
 * messages.
 */
package com.yandex.div.evaluable.internal

/** One piece of an expression's source, as the tokenizer reads it. */
sealed interface Token {
    sealed interface Operand : Token {
        sealed interface Literal : Operand {
            /**
             * Data classes compare by value, so two Num tokens holding equal values are equal
             * tokens.
             */
            data class Num(val value: Number) : Literal

            data class Str(val value: String) : Literal

            data class Bool(val value: Boolean) : Literal
        }

        data class Variable(val name: String) : Operand
    }

    /**
     * Only the name is kept here; the arguments follow as separate tokens, starting with
     * LeftRound.
     */
    data class Function(val name: String) : Token {
        /**
         * This is nested only for its name. It is a plain Token, not a Function.
         */
        object ArgumentDelimiter : Token {
            override fun toString() = ","
        }
    }

    sealed interface Bracket : Token {
        object LeftRound : Bracket {
            override fun toString() = "("
        }

        object RightRound : Bracket {
            override fun toString() = ")"
        }
    }

    sealed interface Operator : Token {
        sealed interface Unary : Operator {
            /**
             * Unary and binary plus and minus print the same text but are different objects. The
             * tokenizer must choose which kind to emit, and code must tell them apart by type, not
             * by text.
             */
            object Plus : Unary {
                override fun toString() = "+"
            }

            object Minus : Unary {
                override fun toString() = "-"
            }

            object Not : Unary {
                override fun toString() = "!"
            }
        }

        sealed interface Binary : Operator {
            sealed interface Sum : Binary {
                object Plus : Sum {
                    override fun toString() = "+"
                }

                object Minus : Sum {
                    override fun toString() = "-"
                }
            }

            sealed interface Factor : Binary {
                object Multiplication : Factor {
                    override fun toString() = "*"
                }

                object Division : Factor {
                    override fun toString() = "/"
                }

                object Modulo : Factor {
                    override fun toString() = "%"
                }
            }

            sealed interface Equality : Binary {
                object Equal : Equality {
                    override fun toString() = "=="
                }

                object NotEqual : Equality {
                    override fun toString() = "!="
                }
            }

            sealed interface Comparison : Binary {
                object Less : Comparison {
                    override fun toString() = "<"
                }

                object LessOrEqual : Comparison {
                    override fun toString() = "<="
                }

                object Greater : Comparison {
                    override fun toString() = ">"
                }

                object GreaterOrEqual : Comparison {
                    override fun toString() = ">="
                }
            }

            sealed interface Logical : Binary {
                object And : Logical {
                    override fun toString() = "&&"
                }

                object Or : Logical {
                    override fun toString() = "||"
                }
            }
        }

        object TernaryIf : Operator {
            override fun toString() = "?"
        }

        object TernaryElse : Operator {
            override fun toString() = ":"
        }

        /**
         * Parser gives this fallback operator the lowest precedence of all.
         */
        object Try : Operator {
            override fun toString() = "!:"
        }

        object Dot : Operator {
            override fun toString() = "."
        }
    }

    sealed interface StringTemplate : Token {
        /**
         * These markers carry no text. Parser reads a template as Start, then text pieces and
         * StartOfExpression…EndOfExpression groups, then End.
         */
        object Start : StringTemplate

        object End : StringTemplate

        object StartOfExpression : StringTemplate

        object EndOfExpression : StringTemplate
    }
}
