package app.splash

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.fentetix.common.ui.splash.AhfwSplashActivity

/**
 * The link on "user_agreement" / "privacy_policy" in the consent text: opens that page through
 * the splash's openPolicyPage.
 */
class PolicyLinkSpan(
    private val annotation: Annotation,
    private val activity: AhfwSplashActivity<*, *>,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.openPolicyPage(annotation.value)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = 0xFF337FFF.toInt()
        ds.isUnderlineText = false
    }
}
