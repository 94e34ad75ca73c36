/*
 * Shows a list of FileInfo entries in a RecyclerView as thumbnails that the user can select, and
 * keeps track of which entries are checked. Each bind paints the select icon from selectedFiles
 * and gets a bitmap from loadThumbnail. loadThumbnail reads plain paths directly, asks MediaStore
 * about content URIs, and otherwise falls back to a drawn placeholder. Tapping the icon toggles
 * the entry in selectedFiles, reports the whole set to the listener through onItemCheck, and
 * repaints the icon.
 */
package com.lanlavel.mfjys.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionCallback
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.FileSendActivity
import app.data.model.FileInfo
import java.io.File

class FileSendAdapter(
    private val activity: FileSendActivity,
    val files: ArrayList<FileInfo>,
    val listener: ActionCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept in the adapter rather than in holders, so selections survive recycling. Membership
     * depends on FileInfo's equals and hashCode. The listener receives this same set object, so
     * later toggles show through any reference it keeps.
     */
    val selectedFiles = mutableSetOf<FileInfo>()

    override fun getItemCount() = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(2131427466, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both icon states are set explicitly because a recycled holder may still show the previous
     * item's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val file = files[position]
        if (selectedFiles.contains(file)) {
            holder.selectIcon.setImageResource(R.drawable.ic_select_on_purple)
        } else {
            holder.selectIcon.setImageResource(R.drawable.ic_discon)
        }

        // The thumbnail is recomputed on every bind; nothing here caches it.
        val thumbnail = loadThumbnail(file.uri)

        holder.thumbnail.setImageBitmap(thumbnail)

        // The lambda captures this bind's file, and rebinding replaces the listener. A tap on an
        // unselected item adds it and shows the purple icon; a second tap removes it and shows
        // ic_discon.
        holder.selectIcon.setOnClickListener {
            val isSelected = !selectedFiles.contains(file)
            if (isSelected) selectedFiles.add(file) else selectedFiles.remove(file)
            listener.onItemCheck(selectedFiles)
            holder.selectIcon.setImageResource(
                if (selectedFiles.contains(file)) R.drawable.ic_select_on_purple else R.drawable.ic_discon
            )
        }

    }

    companion object {
        /**
         * Draws a new 200x200 bitmap on each call: a diagonal light-blue gradient with concentric
         * circles at (100,100). The circles are radius 40 blue, 30 white and 15 blue, giving a
         * 10px blue ring around a 15px white ring around a blue dot.
         */
        @JvmStatic
        fun createPlaceholderBitmap(): Bitmap {
            val size = 200
            val bitmap = createBitmap(size, size)
            val canvas = Canvas(bitmap)
            
            // 创建渐变背景
            val gradient = LinearGradient(
                0f, 0f, size.toFloat(), size.toFloat(),
                "#E3F2FD".toColorInt(),
                "#BBDEFB".toColorInt(),
                Shader.TileMode.CLAMP
            )
            
            // 绘制背景
            val bgPaint = Paint().apply {
                shader = gradient
            }
            // The gradient runs from (0,0) to (200,200), so the fill covers the whole square.
            canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), bgPaint)
            
            // 绘制圆形图标
            val iconPaint = Paint().apply {
                color = "#2196F3".toColorInt()
                style = Paint.Style.FILL
            }
            
            val center = size / 2f
            canvas.drawCircle(center, center, 40f, iconPaint)
            
            // 绘制白色内圆
            iconPaint.color = Color.WHITE
            // The same paint is reused with a new colour for each circle, so the draw order
            // matters: each smaller circle paints over the one before it.
            canvas.drawCircle(center, center, 30f, iconPaint)
            
            // 绘制中心点
            iconPaint.color = "#2196F3".toColorInt()
            canvas.drawCircle(center, center, 15f, iconPaint)
            
            return bitmap
        }
    }

    /**
     * The file branch returns the decoder result directly, so it may be null when decoding fails.
     * The content branch swaps a null result for the placeholder.
     */
    private fun loadThumbnail(uri: Uri): Bitmap? {
        return try {
            // Any URI whose scheme is not "content", including one with no scheme, is treated as a
            // filesystem path.
            if (uri.scheme != "content") {
                val path = uri.path ?: return createPlaceholderBitmap()
                val file = File(path)
                if (file.exists()) {
                    when {
                        // The extension test ignores case, so "IMG.JPG" counts as an image and is
                        // decoded at full size.
                        file.name.endsWith(".jpg", true) || 
                        file.name.endsWith(".jpeg", true) || 
                        file.name.endsWith(".png", true) -> {
                            return BitmapFactory.decodeFile(file.absolutePath)
                        }
                        
                        file.name.endsWith(".mp4", true) || 
                        file.name.endsWith(".3gp", true) -> {
                            return ThumbnailUtils.createVideoThumbnail(
                                file.absolutePath,
                                MediaStore.Images.Thumbnails.MINI_KIND
                            )
                        }
                    }
                }
                // Missing files and files with other extensions get the placeholder.
                return createPlaceholderBitmap()
            }
            // The whole URI string is searched, and "images" is tested before "video".
            uri.toString().run {
                when {
                    contains("images") -> {
                        uri.lastPathSegment?.let { id ->
                            MediaStore.Images.Thumbnails.getThumbnail(
                                activity.contentResolver,
                                id.toLong(),
                                MediaStore.Images.Thumbnails.MINI_KIND,
                                null
                            )
                        }
                    }

                    contains("video") -> {
                        uri.lastPathSegment?.let { id ->
                            MediaStore.Video.Thumbnails.getThumbnail(
                                activity.contentResolver,
                                id.toLong(),
                                MediaStore.Video.Thumbnails.MINI_KIND,
                                null
                            )
                        }
                    }

                    else -> null
                }
            } ?: createPlaceholderBitmap()
        } catch (e: Exception) {
            // Any exception from parsing, decoding or MediaStore falls back to the placeholder.
            e.printStackTrace()
            createPlaceholderBitmap()
        }
    }

    /**
     * Child views are looked up once per holder, not once per bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(R.id.image)
        val selectIcon: ImageView = itemView.findViewById(R.id.checkbox)
    }
}
