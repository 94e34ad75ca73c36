/*
 * Bundles four Material and ConstraintLayout callbacks in one class, so one instance can be passed
 * wherever any of them is needed. Only getInterpolation reads kind; the corner, length and tab
 * callbacks behave the same for every instance.
 */
package app.adsdk

import android.text.Editable
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout

/**
 * Shared implementation of tab configuration, interpolation, corner size and length counting callbacks.
 * [kind] selects the interpolator.
 */
class CallbackAdapter(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy, Interpolator,
    CornerSizeUnaryOperator, TextInputLayout.LengthCounter {

    /**
     * Maps kind to a Transition interpolator id (1 to 0, 2 to 3, 3 to 5, 4 to 2, 5 to 6, 6 to 4,
     * anything else to 1) and evaluates it at t; for example, kind 2 uses id 3.
     */
    override fun getInterpolation(t: Float): Float {
        return when (kind) {
            1 -> Transition.getInterpolator(0, null).getInterpolation(t)
            2 -> Transition.getInterpolator(3, null).getInterpolation(t)
            3 -> Transition.getInterpolator(5, null).getInterpolation(t)
            4 -> Transition.getInterpolator(2, null).getInterpolation(t)
            5 -> Transition.getInterpolator(6, null).getInterpolation(t)
            6 -> Transition.getInterpolator(4, null).getInterpolation(t)
            else -> Transition.getInterpolator(1, null).getInterpolation(t)
        }
    }

    override fun apply(size: CornerSize): CornerSize {
        // Only absolute sizes are wrapped in ClampedCornerSize; relative and other sizes are
        // returned unchanged.
        return if (size is AbsoluteCornerSize) ClampedCornerSize.createFromCornerSize(size) else size
    }

    override fun countLength(editable: Editable?): Int {
        // Counts raw characters, and null yields 0.
        return editable?.length ?: 0
    }

    /**
     * Sets the titles of the two bill query example tabs.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions other than 0 and 1 leave the tab's text untouched.
        when (position) {
            0 -> {
                tab.setText("微信账单查询示例")
            }
            1 -> {
                tab.setText("支付宝账单查询示例")
            }
        }
    }
}
