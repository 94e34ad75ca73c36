/*
 * Click handler for one of four format buttons. It writes ZIP, 7Z, RAR or ZIPX, chosen by the
 * action code, into a shared Ref.ObjectRef; any code above 2 means ZIPX. It then calls
 * highlightFormat.
 */
package app.ui.listener

import android.view.View
import android.widget.Button
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity
import kotlin.jvm.internal.Ref

class VideoFormatClickListener(
    private val format: Ref.ObjectRef<String>,
    private val activity: VideoCompressDetailActivity,
    private val formatButton1: Button,
    private val formatButton2: Button,
    private val formatButton3: Button,
    private val formatButton4: Button,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 ->{
                format.element  = "ZIP"
                // Every branch passes the buttons in constructor order, so which one is
                // highlighted depends on the order the caller supplied.
                activity.highlightFormat(formatButton1, formatButton2, formatButton3, formatButton4)
            }
            1 ->{
                format.element  = "7Z"
                activity.highlightFormat(formatButton1, formatButton2, formatButton3, formatButton4)
            }
            2 ->{
                format.element  = "RAR"
                activity.highlightFormat(formatButton1, formatButton2, formatButton3, formatButton4)
            }
            else ->{
                format.element  = "ZIPX"
                activity.highlightFormat(formatButton1, formatButton2, formatButton3, formatButton4)
            }
        }
    }
}
