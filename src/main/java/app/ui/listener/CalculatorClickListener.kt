/*
 * Maps one integer action code, fixed at construction, to a calculator key press on the given
 * activity. Digit and operator keys are passed to the activity's appendDigit and appendOperator.
 * The decimal point, percent, equals, clear and delete keys instead edit the activity's
 * inputBuilder, formulaBuilder, lastValue, pendingOperator and replaceInput directly, then call
 * updateDisplay. inputBuilder holds the number being typed and formulaBuilder the expression text,
 * so these branches change both together.
 */
package app.ui.listener

import com.lanlavel.mfjys.ui.activity.CalculatorAcctivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 计算器按钮点击监听器
 * 用途：统一处理计算器界面按钮事件（数字/运算符/百分比/等于/清空/删除/返回）
 */
class CalculatorClickListener(
    private val activity: CalculatorAcctivity,
    private val action: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Codes 2 to 10 map to digits 1 to 9, one below the code, while code 0 is digit 0 and code
        // 1 closes the screen; any code above 18 or below 0 falls to the delete branch.
        when (action) {
            0 -> {
                activity.appendDigit("0")
                return
            }
            1 -> {
                activity.finish()
                return
            }
            2 -> {
                activity.appendDigit("1")
                return
            }
            3 -> {
                activity.appendDigit("2")
                return
            }
            4 -> {
                activity.appendDigit("3")
                return
            }
            5 -> {
                activity.appendDigit("4")
                return
            }
            6 -> {
                activity.appendDigit("5")
                return
            }
            7 -> {
                activity.appendDigit("6")
                return
            }
            8 -> {
                activity.appendDigit("7")
                return
            }
            9 -> {
                activity.appendDigit("8")
                return
            }
            10 -> {
                activity.appendDigit("9")
                return
            }
            11 -> {
                activity.appendOperator("+")
                return
            }
            12 -> {
                activity.appendOperator("-")
                return
            }
            13 -> {
                activity.appendOperator("×")
                return
            }
            14 -> {
                activity.appendOperator("÷")
                return
            }
            15 -> {
                val formulaBuilder = activity.formulaBuilder
                val inputBuilder = activity.inputBuilder
                // After a result or a clear, replaceInput is true, so a point begins a fresh
                // number instead of extending the old text.
                if (activity.replaceInput) {
                    inputBuilder.clear()
                    formulaBuilder.clear()
                    activity.replaceInput = false
                }
                // A second point in the same number is ignored, and the display is not updated
                // then.
                if (!inputBuilder.contains(".", false)) {
                    // An empty number gets a leading zero, so a point on empty input yields "0.".
                    if (inputBuilder.length == 0) {
                        inputBuilder.append("0")
                        formulaBuilder.append("0")
                    }
                    inputBuilder.append(".")
                    formulaBuilder.append(".")
                    activity.updateDisplay()
                }
                return
            }
            16 -> {
                val formulaBuilder = activity.formulaBuilder
                val inputBuilder = activity.inputBuilder
                if (inputBuilder.length > 0) {
                    // The parsed text is divided by 100 and its Double toString form is appended:
                    // "50" becomes 0.5 and shows as "0.5".
                    val currentValue = inputBuilder.toString().toDouble()
                    val percentage = currentValue / 100

                    inputBuilder.clear()
                    inputBuilder.append(percentage)

                    // After this the formula holds just the percent value, whatever it showed
                    // before.
                    formulaBuilder.clear()
                    formulaBuilder.append(percentage)
                    activity.updateDisplay()
                }
                return
            }
            17 -> {
                val formulaBuilder = activity.formulaBuilder
                val inputBuilder = activity.inputBuilder
                // Equals needs both a typed right operand and an operator stored earlier;
                // otherwise the tap does nothing.
                if (inputBuilder.length > 0 && activity.pendingOperator.length > 0) {
                    val currentValue = inputBuilder.toString().toDouble()
                    // lastValue is the left operand; an operator string outside the four symbols
                    // leaves the typed value as the result.
                    val resultValue: Double = when (activity.pendingOperator) {
                        "+" -> activity.lastValue + currentValue
                        "-" -> activity.lastValue - currentValue
                        "×" -> activity.lastValue * currentValue
                        "÷" -> activity.lastValue / currentValue
                        else -> currentValue
                    }

                    // The pattern prints up to ten fraction digits with no grouping, and the US
                    // symbols give a dot in any locale: 2 × 3 shows "6", 1 ÷ 3 shows
                    // "0.3333333333". Infinity or NaN, as from dividing by zero, skip the pattern
                    // and show their toString text.
                    val resultText = if (resultValue.isFinite()) {
                        DecimalFormat("#.##########", DecimalFormatSymbols(Locale.US)).format(resultValue)
                    } else {
                        resultValue.toString()
                    }
                    inputBuilder.clear()
                    inputBuilder.append(resultText)

                    formulaBuilder.append(" = ").append(resultText)

                    // The result becomes the next left operand, and replaceInput makes the next
                    // point start over; pendingOperator is left as it was.
                    activity.lastValue = resultValue
                    activity.replaceInput = true
                    activity.updateDisplay()
                }
                return
            }
            18 -> {
                activity.inputBuilder.clear()
                activity.formulaBuilder.clear()
                activity.lastValue = 0.0
                activity.pendingOperator = ""
                activity.replaceInput = true
                activity.updateDisplay()
                return
            }
            else -> {
                val inputBuilder = activity.inputBuilder
                if (inputBuilder.length > 0) {
                    // One character comes off both builders so the formula's tail tracks the
                    // edited number; with empty input nothing changes.
                    inputBuilder.deleteCharAt(inputBuilder.length - 1)
                    val formulaBuilder = activity.formulaBuilder
                    formulaBuilder.deleteCharAt(formulaBuilder.length - 1)
                    activity.updateDisplay()
                }
                return
            }
        }
    }
}
