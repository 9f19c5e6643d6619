/*
 * Evaluates infix arithmetic text using +, -, x for multiplication and / into a Double. evaluate
 * trims trailing operators, then toRpn has tokenize split the text into number, operator and
 * parenthesis tokens and reorders them into postfix form with an operator stack, and evaluateRpn
 * folds that list on a value stack. Malformed input surfaces as IllegalArgumentException and a
 * zero divisor as ArithmeticException; no state survives between calls.
 */
package com.cydatra.cxm.caixm.utils

import java.util.Stack

object ExpressionEvaluator {
    /**
     * Higher numbers bind tighter; the keys are also the only tokens isOperator accepts.
     */
    private val OPERATORS = mapOf(
        "+" to 1,
        "-" to 1,
        "x" to 2,
        "/" to 2
    )

    fun evaluate(expression: String): Double {
        // 去掉末尾多余的运算符
        val rpn = toRpn(expression.trimEnd('+', '-', 'x', '/'))
        return evaluateRpn(rpn)
    }

    fun evaluateRpn(rpn: List<String>): Double {
        val stack = Stack<Double>()

        for (token in rpn) {
            if (isNumber(token)) {
                stack.push(token.toDouble())
            } else if (isOperator(token)) {
                if (stack.size < 2) throw IllegalArgumentException("Invalid expression")
                // The right operand comes off first, so postfix [8, 3, -] yields 8 - 3 = 5.
                val b = stack.pop()
                val a = stack.pop()
                when (token) {
                    "+" -> stack.push(a + b)
                    "-" -> stack.push(a - b)
                    "x" -> stack.push(a * b)
                    "/" -> {
                        if (b == 0.0) throw ArithmeticException("Division by zero")
                        stack.push(a / b)
                    }

                    else -> throw IllegalArgumentException("Unknown operator: $token")
                }
            } else {
                throw IllegalArgumentException("Invalid token in RPN: $token")
            }
        }

        // Exactly one value must remain; an operand surplus like [1, 2] leaves two.
        if (stack.size != 1) throw IllegalArgumentException("Invalid expression")
        return stack.pop()
    }

    private fun isNumber(token: String): Boolean {
        // Any text Kotlin parses as a Double counts, so "-5" passes while a malformed run such as
        // "1.2.3" fails and toRpn rejects it as an invalid token.
        return token.toDoubleOrNull() != null
    }

    private fun isOperator(token: String): Boolean {
        return token in OPERATORS.keys
    }

    /**
     * Shunting-yard conversion: "2+3x4" becomes [2, 3, 4, x, +], which evaluates to 14.
     */
    fun toRpn(expression: String): List<String> {
        val output = mutableListOf<String>()
        val operators = Stack<String>()
        val tokens = tokenize(expression)
        for (token in tokens) {
            when {
                isNumber(token) -> output.add(token) // 数字直接放入输出队列
                isOperator(token) -> {
                    // Popping on >= makes equal precedence left-associative: "8-3-2" becomes [8,
                    // 3, -, 2, -] = 3; a pending "(" is not an operator and stops the loop.
                    while (operators.isNotEmpty() && isOperator(operators.peek()) &&
                        (OPERATORS[operators.peek()]!! >= OPERATORS[token]!!)
                    ) {
                        output.add(operators.pop()) // 弹出优先级更高或相同的运算符到输出队列
                    }
                    operators.push(token) // 当前运算符入栈
                }

                token == "(" -> operators.push(token)

                token == ")" -> {
                    while (operators.isNotEmpty() && operators.peek() != "(") {
                        output.add(operators.pop()) // 弹出操作符到输出队列
                    }
                    if (operators.isEmpty() || operators.peek() != "(") {
                        throw IllegalArgumentException("Mismatched parentheses")
                    }
                    operators.pop() // 弹出左括号，不加入输出
                }

                else -> throw IllegalArgumentException("Invalid token: $token")
            }
        }

        while (operators.isNotEmpty()) {
            val operator = operators.pop()
            if (operator == "(" || operator == ")") {
                throw IllegalArgumentException("Mismatched parentheses")
            }
            output.add(operator) // 清空操作符栈
        }

        return output
    }

    /**
     * Digit-and-dot runs become one token without a shape check, whitespace is dropped, and a
     * minus is handled three ways depending on the previous token.
     */
    private fun tokenize(expression: String): List<String> {
        val tokens = mutableListOf<String>()
        var i = 0
        val length = expression.length

        while (i < length) {
            when {
                expression[i].isWhitespace() -> i++ // 跳过空格

                expression[i].isDigit() || expression[i] == '.' -> {
                    val start = i
                    while (i < length && (expression[i].isDigit() || expression[i] == '.')) {
                        i++
                    }
                    tokens.add(expression.substring(start, i)) // 提取数字
                }

                // The minus is unary when nothing precedes it or the previous token is "(" or an
                // operator.
                expression[i] == '-' -> {
                    // 判断是否为一元负号
                    if ((tokens.isEmpty() || tokens.last() in listOf("(", "+", "-", "x", "/")) &&
                        i + 1 < length && expression[i + 1] == '('
                    ) {
                        // 一元负号作用于括号：按 (-1 x (...)) 处理
                        var depth = 0
                        // Depth counting finds the ")" closing the group after the minus; if none
                        // exists the group runs to the end of the text.
                        var end = i + 1
                        while (end < length) {
                            if (expression[end] == '(') depth++
                            if (expression[end] == ')') {
                                depth--
                                if (depth == 0) break
                            }
                            end++
                        }
                        val groupEnd = minOf(end + 1, length)
                        tokens.addAll(listOf("(", "-1", "x"))
                        // The group is tokenized recursively and wrapped, so "-(2+3)" becomes ( -1
                        // x ( 2 + 3 ) ) = -5.
                        tokens.addAll(tokenize(expression.substring(i + 1, groupEnd)))
                        tokens.add(")")
                        i = groupEnd
                    } else if (tokens.isEmpty() || tokens.last() in listOf("(", "+", "-", "x", "/")) {
                        val start = i + 1 // 跳过 '-'
                        i = start
                        while (i < length && (expression[i].isDigit() || expression[i] == '.')) {
                            i++
                        }
                        // The sign joins the number, so "2x-3" gives [2, x, -3]; a leading "- 3"
                        // leaves this empty and is rejected.
                        val negativeNumber = expression.substring(start, i)
                        if (negativeNumber.isEmpty()) {
                            throw IllegalArgumentException("Invalid negative number at position $i")
                        }
                        tokens.add("-$negativeNumber") // 标记为负数处理
                    } else {
                        tokens.add("-") // 一般减号处理
                        i++
                    }
                }

                isOperator(expression[i].toString()) || expression[i] in listOf(
                    '(',
                    ')'
                ) -> {
                    tokens.add(expression[i].toString())
                    i++
                }

                else -> throw IllegalArgumentException("Invalid character: ${expression[i]} at position $i")
            }
        }

        return tokens
    }
}
