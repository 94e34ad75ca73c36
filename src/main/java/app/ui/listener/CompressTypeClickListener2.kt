/*
 * Records the archive format picked in a compress options dialog, chosen by the type number fixed
 * at construction. The name is written into a shared Ref.ObjectRef, so the code that built the
 * dialog and holds the same Ref sees the latest choice. Types 0 to 3 set ZIP, 7Z, RAR and ZIPX and
 * call CompressDetailActivity.highlightCategory; 4 to 6 set ZIP, 7Z and RAR and call
 * ImageCompressDetailActivity.highlightCategory instead.
 */
package app.ui.listener

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity
import kotlin.jvm.internal.Ref

class CompressTypeClickListener2(
    private val selectedType: Ref.ObjectRef<String>,
    activity: AppCompatActivity,
    private val zipButton: Button,
    private val sevenZipButton: Button,
    private val rarButton: Button,
    private val zipxButton: Button,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> { // ZIP - 压缩详情页
                selectedType.element = "ZIP"
                CompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            1 -> { // 7Z - 压缩详情页
                selectedType.element = "7Z"
                CompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            2 -> { // RAR - 压缩详情页
                selectedType.element = "RAR"
                CompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            3 -> { // ZIPX - 压缩详情页
                selectedType.element = "ZIPX"
                CompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            4 -> { // ZIP - 图片压缩详情页
                selectedType.element = "ZIP"
                ImageCompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            5 -> { // 7Z - 图片压缩详情页
                selectedType.element = "7Z"
                ImageCompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            6 -> { // RAR - 图片压缩详情页
                selectedType.element = "RAR"
                ImageCompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
            else -> { // ZIPX - 图片压缩详情页
                selectedType.element = "ZIPX"
                ImageCompressDetailActivity.highlightCategory(zipButton, sevenZipButton, rarButton, zipxButton)
            }
        }
    }
}
