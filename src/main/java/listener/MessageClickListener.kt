/*
 * Starts the screen that matches a tools-tab tile, using the hosting fragment's context; the kind
 * number given at construction picks the target activity class.
 */
package listener

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.lanlavel.mfjys.ui.activity.CalculatorAcctivity
import com.lanlavel.mfjys.ui.activity.DecibelMeterActivity
import com.lanlavel.mfjys.ui.activity.FileReceiveActivity
import com.lanlavel.mfjys.ui.activity.FileSendActivity
import com.lanlavel.mfjys.ui.activity.LevelActivity
import com.lanlavel.mfjys.ui.activity.ReceiveRecordActivity
import com.lanlavel.mfjys.ui.main.fragment.ProtractorCameraActivity

/**
 * Tools-tab tile clicks: 0 send files, 1 receive files, 2 receive records, 3 calculator,
 * 4 spirit level, 5 decibel meter, 6 protractor.
 */
class MessageClickListener(
    private val fragment: Fragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A fragment that is no longer attached has no context, so the click is dropped instead of
        // building an intent.
        val context = fragment.context ?: return
        // Kind 6 and any number outside 0 to 5 fall to the protractor screen.
        val target: Class<*> = when (kind) {
            0 -> FileSendActivity::class.java
            1 -> FileReceiveActivity::class.java
            2 -> ReceiveRecordActivity::class.java
            3 -> CalculatorAcctivity::class.java
            4 -> LevelActivity::class.java
            5 -> DecibelMeterActivity::class.java
            else -> ProtractorCameraActivity::class.java
        }
        fragment.startActivity(Intent(context, target))
    }
}
