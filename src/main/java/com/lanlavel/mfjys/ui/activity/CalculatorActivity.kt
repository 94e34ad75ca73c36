/*
 * Runs a two-operand calculator that keeps its state in three strings and a flag. onCreate looks
 * up each button and registers this activity as their click listener. onClick sends each press, by
 * view id, to appendDigit, setOperator or calculate, or handles clear, percent and decimal inline.
 * Every path that changes state ends in updateDisplay, which redraws the formula and result views.
 * Because setOperator calls calculate whenever a left operand is already stored, chained input
 * such as 2 + 3 × is evaluated left to right.
 */
package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R

class CalculatorActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var resultTextView: TextView

    private lateinit var btnZero: TextView
    private lateinit var btnOne: TextView
    private lateinit var btnTwo: TextView
    private lateinit var btnThree: TextView
    private lateinit var btnFour: TextView
    private lateinit var btnFive: TextView
    private lateinit var btnSix: TextView
    private lateinit var btnSeven: TextView
    private lateinit var btnEight: TextView
    private lateinit var btnNine: TextView
    private lateinit var btnAdd: TextView
    private lateinit var btnSubtract: TextView
    private lateinit var btnMultiply: TextView
    private lateinit var btnDivide: TextView
    private lateinit var btnEquals: TextView
    private lateinit var btnClear: TextView
    private lateinit var btnPercent: TextView
    private lateinit var btnDecimal: TextView

    /**
     * currentInput holds the number being typed or the last result. previousOperand holds the left
     * operand once an operator is chosen. justCalculated marks currentInput as a result that the
     * next digit replaces.
     */
    private var currentInput = ""
    private var previousOperand = ""
    private var pendingOperator = ""
    private var justCalculated = false
    private lateinit var formulaTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculator)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        formulaTextView = findViewById<TextView>(R.id.formulaTextView)
        resultTextView = findViewById<TextView>(R.id.resultTextView)
        btnZero = findViewById<TextView>(R.id.btn_zero)
        btnOne = findViewById<TextView>(R.id.btn_one)
        btnTwo = findViewById<TextView>(R.id.btn_two)
        btnThree = findViewById<TextView>(R.id.btn_three)
        btnFour = findViewById<TextView>(R.id.btn_four)
        btnFive = findViewById<TextView>(R.id.btn_five)
        btnSix = findViewById<TextView>(R.id.btn_six)
        btnSeven = findViewById<TextView>(R.id.btn_seven)
        btnEight = findViewById<TextView>(R.id.btn_eight)
        btnNine = findViewById<TextView>(R.id.btn_nine)
        btnAdd = findViewById<TextView>(R.id.btn_add)
        btnSubtract = findViewById<TextView>(R.id.btn_subtract)
        btnMultiply = findViewById<TextView>(R.id.btn_multiply)
        btnDivide = findViewById<TextView>(R.id.btn_divide)
        btnEquals = findViewById<TextView>(R.id.btn_equals)
        btnClear = findViewById<TextView>(R.id.btn_clear)
        btnPercent = findViewById<TextView>(R.id.btn_percent)
        btnDecimal = findViewById<TextView>(R.id.btn_decimal)

        btnZero.setOnClickListener(this)
        btnOne.setOnClickListener(this)
        btnTwo.setOnClickListener(this)
        btnThree.setOnClickListener(this)
        btnFour.setOnClickListener(this)
        btnFive.setOnClickListener(this)
        btnSix.setOnClickListener(this)
        btnSeven.setOnClickListener(this)
        btnEight.setOnClickListener(this)
        btnNine.setOnClickListener(this)
        btnAdd.setOnClickListener(this)
        btnSubtract.setOnClickListener(this)
        btnMultiply.setOnClickListener(this)
        btnDivide.setOnClickListener(this)
        btnEquals.setOnClickListener(this)
        btnClear.setOnClickListener(this)
        btnPercent.setOnClickListener(this)
        btnDecimal.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_zero -> appendDigit("0")
            R.id.btn_one -> appendDigit("1")
            R.id.btn_two -> appendDigit("2")
            R.id.btn_three -> appendDigit("3")
            R.id.btn_four -> appendDigit("4")
            R.id.btn_five -> appendDigit("5")
            R.id.btn_six -> appendDigit("6")
            R.id.btn_seven -> appendDigit("7")
            R.id.btn_eight -> appendDigit("8")
            R.id.btn_nine -> appendDigit("9")
            R.id.btn_add -> setOperator("+")
            R.id.btn_subtract -> setOperator("-")
            R.id.btn_multiply -> setOperator("×")
            R.id.btn_divide -> setOperator("÷")
            R.id.btn_equals -> calculate()
            R.id.btn_clear -> {
                currentInput = ""
                previousOperand = ""
                pendingOperator = ""
                updateDisplay()
            }

            R.id.btn_percent -> {
                if (currentInput.isNotEmpty()) {
                    // Example: "50" becomes "0.5". Double.toString output is stored, so "8"
                    // becomes "0.08".
                    currentInput = (currentInput.toDouble() / 100).toString()
                    updateDisplay()
                }
            }

            R.id.btn_decimal -> {
                // Allows only one point per number. A number that already contains a point, such
                // as a result like "5.0", is left unchanged.
                if (!currentInput.contains(".")) {
                    currentInput += if (currentInput.isEmpty()) "0." else "."
                    updateDisplay()
                }
            }
        }
    }

    private fun appendDigit(digit: String) {
        // After a result, a new digit starts a new number instead of appending to the result.
        if (justCalculated) {
            currentInput = ""
            justCalculated = false
        }
        currentInput += digit
        updateDisplay()
    }

    private fun setOperator(operator: String) {
        // Without a typed number, the press is ignored, so a second operator in a row cannot
        // replace the pending one.
        if (currentInput.isNotEmpty()) {
            if (previousOperand.isNotEmpty()) {
                // Example: previous "2", operator "+", current "3", then × is pressed. calculate
                // makes current "5.0", and the lines below move it to previousOperand with "×"
                // pending.
                calculate()
            }
            previousOperand = currentInput
            currentInput = ""
            pendingOperator = operator
            updateDisplay()
        }
    }

    private fun calculate() {
        // Does nothing unless both operands are present, so pressing equals with only one number
        // is ignored.
        if (previousOperand.isNotEmpty() && currentInput.isNotEmpty()) {
            val operand1 = previousOperand.toDouble()
            val operand2 = currentInput.toDouble()

            // Division by zero and unknown operators yield 0
            val result = when (pendingOperator) {
                "+" -> operand1 + operand2
                "-" -> operand1 - operand2
                "×" -> operand1 * operand2
                "÷" -> if (operand2 != 0.0) operand1 / operand2 else 0.0
                else -> 0.0
            }

            // Stored through Double.toString, so 2 + 3 shows "5.0" and 7 ÷ 2 shows "3.5". That
            // string becomes the left operand of any following operation.
            currentInput = result.toString()
            justCalculated = true
            previousOperand = ""
            pendingOperator = ""
            updateDisplay()
        }
    }

    private fun updateDisplay() {
        // Joins the parts with single spaces even when some are empty, e.g. "12 + 3" while typing
        // and " " plus the result after calculate.
        formulaTextView.text = "$previousOperand $pendingOperator $currentInput"
        resultTextView.text = if (currentInput.isEmpty()) "0" else currentInput
    }
}
