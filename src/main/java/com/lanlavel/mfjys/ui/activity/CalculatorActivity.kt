package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.f
import com.lanlavel.mfjys.R

/**
 * Works on one operation at a time, using strings. currentInput is the number being typed and
 * previousOperand is the number left of pendingOperator. An empty string means there is no value.
 */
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

    private var currentInput = ""
    private var previousOperand = ""
    private var pendingOperator = ""
    private lateinit var formulaTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculator)
        AppUtils.showInterstitialAd(this, "detailOpenInsert")

        val immersionBar = f.k(this)
        immersionBar.i(false)
        immersionBar.d()
        formulaTextView = findViewById<TextView>(R.id.formulaTextView)
        resultTextView = findViewById<TextView>(R.id.resultTextView)
        btnZero = findViewById<TextView>(R.id.btnZero)
        btnOne = findViewById<TextView>(R.id.btnOne)
        btnTwo = findViewById<TextView>(R.id.btnTwo)
        btnThree = findViewById<TextView>(R.id.btnThree)
        btnFour = findViewById<TextView>(R.id.btnFour)
        btnFive = findViewById<TextView>(R.id.btnFive)
        btnSix = findViewById<TextView>(R.id.btnSix)
        btnSeven = findViewById<TextView>(R.id.btnSeven)
        btnEight = findViewById<TextView>(R.id.btnEight)
        btnNine = findViewById<TextView>(R.id.btnNine)
        btnAdd = findViewById<TextView>(R.id.btnAdd)
        btnSubtract = findViewById<TextView>(R.id.btnSubtract)
        btnMultiply = findViewById<TextView>(R.id.btnMultiply)
        btnDivide = findViewById<TextView>(R.id.btnDivide)
        btnEquals = findViewById<TextView>(R.id.btnEquals)
        btnClear = findViewById<TextView>(R.id.btnClear)
        btnPercent = findViewById<TextView>(R.id.btnPercent)
        btnDecimal = findViewById<TextView>(R.id.btnDecimal)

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

    /**
     * One listener serves every button and picks the action from the view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnZero -> appendDigit("0")
            R.id.btnOne -> appendDigit("1")
            R.id.btnTwo -> appendDigit("2")
            R.id.btnThree -> appendDigit("3")
            R.id.btnFour -> appendDigit("4")
            R.id.btnFive -> appendDigit("5")
            R.id.btnSix -> appendDigit("6")
            R.id.btnSeven -> appendDigit("7")
            R.id.btnEight -> appendDigit("8")
            R.id.btnNine -> appendDigit("9")
            R.id.btnAdd -> setOperator("+")
            R.id.btnSubtract -> setOperator("-")
            R.id.btnMultiply -> setOperator("×")
            R.id.btnDivide -> setOperator("÷")
            R.id.btnEquals -> calculate()
            R.id.btnClear -> {
                currentInput = ""
                previousOperand = ""
                pendingOperator = ""
                updateDisplay()
            }

            R.id.btnPercent -> {
                if (currentInput.isNotEmpty()) {
                    // For example, "50" becomes "0.5".
                    currentInput = (currentInput.toDouble() / 100).toString()
                    updateDisplay()
                }
            }

            R.id.btnDecimal -> {
                // Allows only one decimal point in the operand being typed.
                if (!currentInput.contains(".")) {
                    currentInput += "."
                    updateDisplay()
                }
            }
        }
    }

    private fun appendDigit(digit: String) {
        currentInput += digit
        updateDisplay()
    }

    private fun setOperator(operator: String) {
        // Does nothing when no number has been typed yet. Pressing a second operator right after
        // the first is therefore ignored and does not replace it.
        if (currentInput.isNotEmpty()) {
            // Chaining runs left to right with no precedence. "2 + 3 ×" works out 2 + 3 first, and
            // the 5 then becomes the left operand of ×.
            if (previousOperand.isNotEmpty()) {
                calculate()
            }
            previousOperand = currentInput
            currentInput = ""
            pendingOperator = operator
            updateDisplay()
        }
    }

    private fun calculate() {
        // Equals does nothing unless both a left and a right operand are present.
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

            // Double.toString gives whole results as "5.0" rather than "5".
            currentInput = result.toString()
            // Clearing these makes the result the left operand of the next operator press.
            previousOperand = ""
            pendingOperator = ""
            updateDisplay()
        }
    }

    private fun updateDisplay() {
        // Empty parts still keep their spaces around them. A left operand "12" with "+" and
        // nothing typed yet shows as "12 + ".
        formulaTextView.text = "$previousOperand $pendingOperator $currentInput"
        // Shows "0" while nothing is being typed, including just after an operator.
        resultTextView.text = if (currentInput.isEmpty()) "0" else currentInput
    }
}
