/*
 * Runs a calculator screen that keeps the typed number in inputBuilder and the whole expression in
 * formulaBuilder. onCreate inflates the view binding, gives the status and navigation bars one
 * shared color, attaches a CalculatorClickListener built from this activity and a distinct integer
 * code to each button and the back icon, then asks AppUtils to show an interstitial ad.
 * appendDigit and appendOperator change the two builders and the operator state, and both end in
 * updateDisplay. onCreate must run first, because updateDisplay writes to the lateinit text views
 * it assigns.
 */
package com.lanlavel.mfjys.ui.activity

import app.analytics.AppUtils
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.ActivityCalculatorBinding
import app.ui.listener.CalculatorClickListener

class CalculatorAcctivity : AppCompatActivity() {




    /**
     * Assigned in onCreate; reading any of these lateinit views before then throws.
     */
    lateinit var binding: ActivityCalculatorBinding
    lateinit var formulaTextView: TextView
    lateinit var resultTextView: TextView
    val inputBuilder: StringBuilder = StringBuilder()
    val formulaBuilder: StringBuilder = StringBuilder()
    var lastValue: Double = 0.0
    var pendingOperator: String = ""
    /**
     * Starts true, so the first digit typed wipes both builders instead of appending to them.
     */
    var replaceInput = true

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        val color = ContextCompat.getColor(this, 2131034186)
        val barParams = immersionBar.barParams
        barParams.statusBarColor = color
        barParams.navigationBarColor = color
        immersionBar.init()
        formulaTextView = findViewById<TextView>(R.id.formulaTextView)
        resultTextView = findViewById<TextView>(R.id.resultTextView)
        binding.btnZero.setOnClickListener(CalculatorClickListener(this,0))
        binding.btnOne.setOnClickListener(CalculatorClickListener(this,2))
        binding.btnTwo.setOnClickListener(CalculatorClickListener(this,3))
        binding.btnThree.setOnClickListener(CalculatorClickListener(this,4))
        binding.btnFour.setOnClickListener(CalculatorClickListener(this,5))
        binding.btnFive.setOnClickListener(CalculatorClickListener(this,6))
        binding.btnSix.setOnClickListener(CalculatorClickListener(this,7))
        binding.btnSeven.setOnClickListener(CalculatorClickListener(this,8))
        binding.btnEight.setOnClickListener(CalculatorClickListener(this,9))
        binding.btnNine.setOnClickListener(CalculatorClickListener(this,10))
        binding.btnAdd.setOnClickListener(CalculatorClickListener(this,11))
        binding.btnSubtract.setOnClickListener(CalculatorClickListener(this,12))
        binding.btnMultiply.setOnClickListener(CalculatorClickListener(this,13))
        binding.btnDivide.setOnClickListener(CalculatorClickListener(this,14))
        binding.btnDecimal.setOnClickListener(CalculatorClickListener(this,15))
        binding.btnPercent.setOnClickListener(CalculatorClickListener(this,16))
        binding.btnEquals.setOnClickListener(CalculatorClickListener(this,17))
        binding.btnClear.setOnClickListener(CalculatorClickListener(this,18))
        binding.btnBackspace.setOnClickListener(CalculatorClickListener(this,19))
        binding.ivBack.setOnClickListener(CalculatorClickListener(this,1))
        AppUtils.showInterstitialAd(this,"detailOpenInsert")
    }



    /**
     * Shows each builder as it is, or "0" when that builder is empty, so a fresh screen reads "0"
     * in both views.
     */
    fun updateDisplay() {

        // Update result text
        resultTextView.text = if (inputBuilder.isNotEmpty()) {
            inputBuilder.toString()
        } else {
            "0"
        }

        // Update formula text
        formulaTextView.text = if (formulaBuilder.isNotEmpty()) {
            formulaBuilder.toString()
        } else {
            "0"
        }

    }

    /**
     * Example: on a fresh screen, pressing 7 clears both builders, giving input "7" and formula
     * "7"; pressing 2 then gives "72" in both.
     */
    fun appendDigit(digit: String) {
        // Start a fresh input and formula on the first digit
        if (replaceInput) {
            inputBuilder.clear()
            formulaBuilder.clear()
            replaceInput = false
        }
        inputBuilder.append(digit)
        formulaBuilder.append(digit)
        updateDisplay()
    }

    /**
     * Example: input "12" and operator "+" set lastValue to 12.0, empty the input and make the
     * formula "12 + ". With an empty input, lastValue is kept and only the operator changes.
     */
    fun appendOperator(operator: String) {
        if (inputBuilder.isNotEmpty()) {
            lastValue = inputBuilder.toString().toDouble()
            inputBuilder.clear()
        }
        pendingOperator = operator
        formulaBuilder.append(" $operator ")
        // Kept false so the next digit extends the formula instead of clearing it.
        replaceInput = false
        updateDisplay()
    }

}
