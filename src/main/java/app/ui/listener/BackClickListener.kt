package app.ui.listener

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

/**
 * Kind 0 closes the screen; kind 1 opens the folder the archives are extracted into (the app's
 * Downloads folder) in a file manager, or shows its path when none can open it.
 */
class BackClickListener(private val activity: AppCompatActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (dir == null) {
                    Toast.makeText(activity, "存储不可用", Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", dir)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "resource/folder")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "解压目录: ${dir.absolutePath}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
