/*
 * Deletes one audio or video item from MediaStore when a confirmation dialog is accepted, keeping
 * a copy for a recycle bin first. actType 0 treats the activity as the audio screen and any other
 * value as the video screen. Both branches run the same sequence: read name, size and file path
 * from the URI, copy the file into cacheDir/recycle_bin, and delete through the ContentResolver.
 * They then either record the deletion and drop the item from the screen's lists, or discard the
 * copy. Exceptions from these steps are caught, printed and reported to the user.
 */
package app.ui.listener

import android.content.DialogInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 删除确认点击监听器
 * 用途：确认删除音频/视频时执行删除逻辑并移入回收站
 */
class DeleteConfirmListener(
    private val activity: AppCompatActivity,
    private val position: Int,
    private val uri: Uri,
    private val actType: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The cast runs before the try, so actType 0 requires an AudioCompressDetailActivity; any
        // other activity type throws out of onClick.
        if (actType == 0) {
            val audioActivity = activity as AudioCompressDetailActivity
            val pos = position
            val audioUri = uri
            try {
                var deleteTypeValue = "音频"
                var fileNameValue: String? = null
                var fileSizeValue = 0L
                var filePathValue: String? = null
                val contentResolver = audioActivity.contentResolver

                // A null cursor or one with no rows leaves name and path null and size 0, and the
                // delete still goes ahead without a trash copy.
                contentResolver.query(
                    audioUri,
                    arrayOf(
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DATA
                    ),
                    null,
                    null,
                    null
                )?.use {
                    if (it.moveToFirst()) {
                        val nameIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                        val sizeIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)
                        // DATA is the file-system path column; getColumnIndexOrThrow throws if a
                        // column is absent, and the catch below reports that.
                        val dataIndex = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                        fileNameValue = it.getString(nameIndex)
                        fileSizeValue = it.getLong(sizeIndex)
                        filePathValue = it.getString(dataIndex)
                    }
                }

                var trashFilePathValue: String? = null
                // The var is written inside the use lambda, so copying it to a val is what lets
                // the null check below smart-cast it.
                val sourceFilePathValue = filePathValue
                if (sourceFilePathValue != null) {
                    val sourceFileValue = File(sourceFilePathValue)
                    if (sourceFileValue.exists()) {
                        val trashDirValue = File(audioActivity.cacheDir, "recycle_bin")
                        if (!trashDirValue.exists()) {
                            trashDirValue.mkdirs()
                        }
                        // The name is the current time in milliseconds, an underscore and the
                        // display name, as in "<millis>_song.mp3"; a null display name puts the
                        // text "null" there.
                        val trashFileValue = File(
                            trashDirValue,
                            System.currentTimeMillis().toString() + "_" + fileNameValue
                        )
                        // The copy is made before the MediaStore delete because the source file is
                        // gone after it; both streams close when their blocks end, even on
                        // failure.
                        FileInputStream(sourceFileValue).use { inputStreamValue ->
                            FileOutputStream(trashFileValue).use { outputStreamValue ->
                                inputStreamValue.copyTo(outputStreamValue)
                            }
                        }
                        trashFilePathValue = trashFileValue.absolutePath
                    }
                }

                val currentFileNameValue = fileNameValue
                val currentFileSizeValue = fileSizeValue
                val currentFilePathValue = filePathValue
                val currentTrashFilePathValue = trashFilePathValue
                // The returned row count decides the outcome: above zero counts as deleted, zero
                // as failed.
                val deleteCount = contentResolver.delete(audioUri, null, null)
                if (deleteCount > 0) {
                    // The record gets the URI, name, size, the type label "音频", the original path
                    // and the trash copy path, which is null when no copy was made.
                    audioActivity.helper.addRecord(
                        audioUri,
                        currentFileNameValue,
                        currentFileSizeValue,
                        deleteTypeValue,
                        currentFilePathValue,
                        currentTrashFilePathValue
                    )

                    // A missing list for the current category is replaced by an empty one; pos
                    // indexes the item within that category's list, and the list is put back under
                    // the same key.
                    var currentList = audioActivity.categorizedAudios[audioActivity.currentCategory]
                    if (currentList == null) {
                        currentList = ArrayList()
                    }

                    currentList.removeAt(pos)
                    audioActivity.categorizedAudios[audioActivity.currentCategory] = currentList
                    // The URI also leaves the full audio list, and updateList then refreshes the
                    // screen.
                    audioActivity.allAudios.remove(audioUri)

                    audioActivity.updateList()

                    Toast.makeText(audioActivity,
                        "音频已删除，可在回收站查看",
                        Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                    }.show()
                } else {
                    // When no row was deleted, the trash copy is removed so the recycle bin keeps
                    // no file without a record.
                    if (currentTrashFilePathValue != null) {
                        File(currentTrashFilePathValue).delete()
                    }
                    Toast.makeText(audioActivity,
                        "删除失败",
                        Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                    }.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This message appends the exception text, unlike the video branch below, which
                // shows just "删除失败".
                Toast.makeText(audioActivity,
                    "删除失败：${e.message}",
                    Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                }.show()
            }
        } else {
            // The same cast rule applies here: any actType other than 0 requires a
            // VideoCompressDetailActivity.
            val videoActivity = activity as VideoCompressDetailActivity
            val pos = position
            val videoUri = uri
            try {
                var deleteTypeValue = "视频"
                var fileNameValue: String? = null
                var fileSizeValue = 0L
                var filePathValue: String? = null
                val contentResolver = videoActivity.contentResolver

                contentResolver.query(
                    videoUri,
                    arrayOf(
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATA
                    ),
                    null,
                    null,
                    null
                )?.use {
                    if (it.moveToFirst()) {
                        fileNameValue = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        fileSizeValue = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        filePathValue = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    }
                }

                var trashFilePathValue: String? = null
                val sourceFilePathValue = filePathValue
                // The null check and the existence check share one condition here, with the same
                // effect as the nested checks in the audio branch.
                if (sourceFilePathValue != null && File(sourceFilePathValue).exists()) {
                    val trashDirValue = File(videoActivity.cacheDir, "recycle_bin")
                    if (!trashDirValue.exists()) {
                        trashDirValue.mkdirs()
                    }
                    val trashFileValue = File(
                        trashDirValue,
                        System.currentTimeMillis().toString() + "_" + fileNameValue
                    )
                    FileInputStream(File(sourceFilePathValue)).use { inputStreamValue ->
                        FileOutputStream(trashFileValue).use { outputStreamValue ->
                            inputStreamValue.copyTo(outputStreamValue)
                        }
                    }
                    trashFilePathValue = trashFileValue.absolutePath
                }

                val currentFileNameValue = fileNameValue
                val currentFileSizeValue = fileSizeValue
                val currentFilePathValue = filePathValue
                val currentTrashFilePathValue = trashFilePathValue
                // The same steps follow as for audio, using recycleBinHelper, categoryVideos keyed
                // by selectedCategory, allVideoUris, loadCategoryVideos to refresh, and
                // showMessage for feedback.
                val deleteCount = contentResolver.delete(videoUri, null, null)
                if (deleteCount > 0) {
                    videoActivity.recycleBinHelper.addRecord(
                        videoUri,
                        currentFileNameValue,
                        currentFileSizeValue,
                        deleteTypeValue,
                        currentFilePathValue,
                        currentTrashFilePathValue
                    )

                    var currentList = videoActivity.categoryVideos[videoActivity.selectedCategory]
                    if (currentList == null) {
                        currentList = ArrayList()
                    }

                    currentList.removeAt(pos)
                    videoActivity.categoryVideos[videoActivity.selectedCategory] = currentList
                    videoActivity.allVideoUris.remove(videoUri)

                    videoActivity.loadCategoryVideos()

                    videoActivity.showMessage(
                        "视频已删除，可在回收站查看",
                        false
                    )
                } else {
                    // A failed delete discards the trash copy here too.
                    if (currentTrashFilePathValue != null) {
                        File(currentTrashFilePathValue).delete()
                    }
                    videoActivity.showMessage(
                        "删除失败",
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                videoActivity.showMessage(
                    "删除失败",
                    false
                )
            }
        }
    }
}
