/*
 * Shows a storage summary: bytes used and free on the device, plus totals for images, video,
 * audio, documents and APKs, as text and as a ring chart. Category totals come from MediaStore
 * queries through querySize, and the used and free figures come from StatFs on the primary volume,
 * with two fallback directories. The screen starts at zero in initViews and is refreshed in
 * onResume only when read permissions are already held, or after a grant reaches
 * onRequestPermissionsResult. Opening a category or recent-files screen checks the same
 * permissions first; if any are missing, it stores a pending callback that runs once when the
 * grant arrives.
 */
package com.lanlavel.mfjys.ui.main.fragment

import app.analytics.AppUtils
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.callback.TaggedCallback
import collection.ArrayListHelper
import collection.ListFactory
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.lanlavel.mfjys.databinding.FragmentDiscoveryBinding
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity
import com.lanlavel.mfjys.ui.activity.RecentFilesActivity
import discovery.CategoryClickListener
import discovery.PermissionCallback
import discovery.PermissionResultCallback
import model.CategoryItem
import app.splash.PermissionAction
import app.util.MmkvStore
import java.io.File

class DiscoveryFragment : AhfwBaseFragment<FragmentDiscoveryBinding, AhfwViewModel>() {
    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult; any
     * other code returns early.
     */
    val requestCode: Int = 100

    /**
     * Assigned in initViews, so launching a category or recent-files screen before that throws
     * UninitializedPropertyAccessException. Both detail screens start through it, so their results
     * reach the TaggedCallback registered there.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * A one-shot action held while a permission request is outstanding. It is invoked on full
     * grant and cleared on either outcome, so a later unrelated grant does not replay it.
     */
    var pendingPermissionCallback: (() -> Unit)? = null

    override fun initViews() {
        // Zeros everything first so the labels and ring chart have a defined state before onResume
        // decides whether sizes may be read.
        resetSizeDisplay()

        binding.tvDeviceId.text = MmkvStore.getDeviceId()
        // Each tile gets its own listener instance bound to this fragment and a distinct integer;
        // what each integer triggers is decided inside CategoryClickListener.
        binding.imageCategory.setOnClickListener(CategoryClickListener(this, 1))
        binding.videoCategory.setOnClickListener(CategoryClickListener(this, 2))
        binding.audioCategory.setOnClickListener(CategoryClickListener(this, 3))
        binding.fileCategory.setOnClickListener(CategoryClickListener(this, 4))
        binding.installCategory.setOnClickListener(CategoryClickListener(this, 5))
        binding.otherCategory.setOnClickListener(CategoryClickListener(this, 6))
        binding.recentImageCategory.setOnClickListener(CategoryClickListener(this, 7))
        binding.recentVideoCategory.setOnClickListener(CategoryClickListener(this, 8))
        binding.recentAudioCategory.setOnClickListener(CategoryClickListener(this, 9))
        binding.recentFileCategory.setOnClickListener(CategoryClickListener(this, 0))
        // registerForActivityResult throws if the fragment is already past CREATED, so this
        // registration relies on initViews running during early setup.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TaggedCallback(
                15,
                this@DiscoveryFragment
            ) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
    }

    override fun onResume() {
        super.onResume()

        // Android 13 splits storage reads into three media permissions; older versions use the
        // single READ_EXTERNAL_STORAGE.
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // all() needs every listed permission. With only images granted on Android 13, nothing is
        // refreshed and the values already shown stay.
        val allGranted = requiredPermissions.all {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Storage figures run first, then categories. The category pass repeats the storage lookup
        // to derive the other size, so the used and free labels are written twice.
        if (allGranted) {
            updateStorageSizes()
            updateCategorySizes()
        }
    }

    /**
     * Returns summed bytes for one category key, and an unknown key falls through the when and
     * yields 0. Image, video and audio read their own media tables with the default projection;
     * install and file query the generic files table with a filter.
     */
    fun getCategorySize(category: String): Long {
        var total = 0L
        when (category) {
            "image" -> {
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                total = querySize(collection, null, null)
            }

            "video" -> {
                val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                total = querySize(collection, null, null)
            }

            "audio" -> {
                val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                total = querySize(collection, null, null)
            }

            "install" -> {
                // A one-element list of collections; the loop adds each entry's sum to total and
                // logs, rather than propagates, a failure.
                val collections = ArrayListHelper.toArrayList(arrayOf<Uri?>(
                    MediaStore.Files.getContentUri("external")
                ))

                for (uri in collections) {
                    try {
                        // SQLite LIKE is case-insensitive for ASCII, so names ending in .APK match
                        // as well.
                        total += querySize(
                            uri!!,
                            "_display_name LIKE '%.apk'",
                            arrayOf("_size", "_data")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            "file" -> {
                val collection = MediaStore.Files.getContentUri("external")
                val collections = listOf(collection)

                for (uri in collections) {
                    try {
                        // Rows not typed as image, video or audio by MediaStore count as
                        // documents, minus APK names, so an APK is counted under install and not
                        // here too.
                        total += querySize(
                            uri!!,
                            "media_type != ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} " +
                                    "AND media_type != ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO} " +
                                    "AND media_type != ${MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO} " +
                                    "AND _display_name NOT LIKE '%.apk'",
                            arrayOf("_size", "_data")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        return total
    }

    /**
     * Computes all five category sums, derives other as used space minus their total, and pushes
     * every result to the labels and the ring chart.
     */
    fun updateCategorySizes() {
        val imageSize = getCategorySize("image")
        val videoSize = getCategorySize("video")
        val audioSize = getCategorySize("audio")
        val fileSize = getCategorySize("file")
        val installSize = getCategorySize("install")

        var total = 0L
        var available = 0L

        // Reads the first primary volume that exposes a directory. Any exception leaves total at
        // 0, which lets the fallbacks below run.
        try {
            val sm = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            for (vol in sm.storageVolumes) {
                if (vol.isPrimary) {
                    val dir = vol.directory
                    if (dir != null) {
                        val stat = StatFs(dir.path)
                        // Bytes are block count times block size: 1,000,000 blocks of 4096 bytes
                        // gives 4,096,000,000 bytes, which formatSize shows as 3.81G.
                        total = stat.blockCountLong * stat.blockSizeLong
                        available = stat.availableBlocksLong * stat.blockSizeLong
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // No primary volume found: fall back to the data directory, then external storage
        if (total == 0L) {
            try {
                val dataDir = Environment.getDataDirectory()
                val stat = StatFs(dataDir.path)
                total = stat.blockCountLong * stat.blockSizeLong
                available = stat.availableBlocksLong * stat.blockSizeLong
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Last fallback, reached only when the data directory also gave 0 or threw.
        if (total == 0L) {
            try {
                val extDir = Environment.getExternalStorageDirectory()
                val stat = StatFs(extDir.path)
                total = stat.blockCountLong * stat.blockSizeLong
                available = stat.availableBlocksLong * stat.blockSizeLong
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // available counts only blocks usable by apps, so blocks reserved by the filesystem end up
        // in used.
        val used = total - available
        val known = imageSize + videoSize + audioSize + fileSize + installSize
        // Other is the used space the five queries do not account for, clamped at 0. Used 40G with
        // 30G known gives 10G; if the queries sum to more than used, other shows 0B.
        val otherSize = (used - known).coerceAtLeast(0L)

        binding.imageSize.text = formatSize(imageSize)
        binding.videoSize.text = formatSize(videoSize)
        binding.audioSize.text = formatSize(audioSize)
        binding.fileSize.text = formatSize(fileSize)
        binding.installSize.text = formatSize(installSize)
        binding.otherSize.text = formatSize(otherSize)

        binding.usedSize.text = formatSize(used)
        binding.availableSize.text = "剩余空间" + formatSize(available)

        // Same order and colors as resetSizeDisplay, so each slice keeps its color between the
        // zero state and real values.
        val categories = ArrayListHelper.toArrayList(arrayOf<CategoryItem?>(
            CategoryItem(
                Color.parseColor("#E63946"),
                "其他",
                otherSize.toFloat()
            ),
            CategoryItem(Color.parseColor("#2E5C8A"), "安装包", installSize.toFloat()),
            CategoryItem(Color.parseColor("#FFA500"), "视频", videoSize.toFloat()),
            CategoryItem(Color.parseColor("#FFD93D"), "文件", fileSize.toFloat()),
            CategoryItem(Color.parseColor("#6BCB77"), "音频", audioSize.toFloat()),
            CategoryItem(Color.parseColor("#4D96FF"), "图片", imageSize.toFloat()),
        ))
        binding.categoryRingView.setCategories(categories)
    }

    /**
     * Refreshes only the used and free labels. It tries the primary volume, then the data
     * directory, then external storage, stopping at the first that reports a nonzero total.
     */
    fun updateStorageSizes() {
        var total = 0L
        var available = 0L

        try {
            val sm = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            for (vol in sm.storageVolumes) {
                if (vol.isPrimary) {
                    val dir = vol.directory
                    if (dir != null) {
                        val stat = StatFs(dir.path)
                        total = stat.blockCountLong * stat.blockSizeLong
                        available = stat.availableBlocksLong * stat.blockSizeLong
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (total == 0L) {
            try {
                val dataDir = Environment.getDataDirectory()
                val stat = StatFs(dataDir.path)
                total = stat.blockCountLong * stat.blockSizeLong
                available = stat.availableBlocksLong * stat.blockSizeLong
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (total == 0L) {
            try {
                val extDir = Environment.getExternalStorageDirectory()
                val stat = StatFs(extDir.path)
                total = stat.blockCountLong * stat.blockSizeLong
                available = stat.availableBlocksLong * stat.blockSizeLong
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // If every source failed, total and available are both 0, and the labels show 0B.
        val used = total - available
        binding.usedSize.text = formatSize(used)
        binding.availableSize.text = "剩余空间" + formatSize(available)
    }

    /**
     * Sums the sizes of rows in collection that match selection; a null projection defaults to
     * _size and _data. A missing column or query exception is logged, and the sum so far is
     * returned, which is 0 if the failure came before the loop.
     */
    fun querySize(collection: Uri, selection: String?, projection: Array<String>?): Long {
        var total = 0L

        val projectionArray = projection ?: arrayOf("_size", "_data")

        try {
            // query can return null, in which case use is skipped and 0 is returned; use closes
            // the cursor even when reading throws.
            requireContext().contentResolver.query(
                collection, projectionArray,
                selection, null, null
            )?.use { cursor ->
                val sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                // getColumnIndexOrThrow throws when the projection lacks a column, so any
                // projection passed in must include both _size and _data.
                val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)

                while (cursor.moveToNext()) {
                    var size = cursor.getLong(sizeIndex)
                    // MediaStore may report no size; use the file's length instead
                    if (size <= 0) {
                        // A null path or a missing file leaves size as MediaStore reported it, and
                        // the check below then drops the row.
                        val path = cursor.getString(dataIndex)
                        val file = path?.let { File(it) }
                        if (file != null && file.exists()) {
                            size = file.length()
                        }
                    }
                    // Rows still at zero or negative size add nothing, so a bad row never lowers
                    // the total.
                    if (size > 0) {
                        total += size
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total
    }

    /**
     * Uses binary units with two decimals: 1536 gives 1.50K, 5,242,880 gives 5.00M, and values
     * under 1024, negatives included, print as whole bytes such as 512B. String.format uses the
     * default locale, so the decimal separator may be a comma.
     */
    fun formatSize(size: Long): String {
        return when {
            size >= 1024 * 1024 * 1024 -> "%.2fG".format(size.toDouble() / (1024 * 1024 * 1024))
            size >= 1024 * 1024 -> "%.2fM".format(size.toDouble() / (1024 * 1024))
            size >= 1024 -> "%.2fK".format(size.toDouble() / 1024)
            else -> "${size}B"
        }
    }

    /**
     * Maps internal category keys to the labels used by the ring chart and the detail screen; any
     * unknown key maps to the other label.
     */
    fun getCategoryLabel(category: String): String {
        return when (category) {
            "file" -> "文件"
            "audio" -> "音频"
            "image" -> "图片"
            "video" -> "视频"
            "install" -> "安装包"
            else -> "其他"
        }
    }

    /**
     * Audio needs only the audio permission. Every other category needs all three media
     * permissions on Android 13, or READ_EXTERNAL_STORAGE before that. When one is missing, the
     * request shows an explanation and navigation waits in pendingPermissionCallback; otherwise
     * CategoryDetailActivity opens with the label and from_storage set.
     */
    fun openCategory(category: String) {
        if (category == "audio") {
            val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(android.Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            val needRequest = requiredPermissions.any {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }

            if (needRequest) {
                // Stored before the request so it is in place when onRequestPermissionsResult
                // runs; a second request overwrites any earlier pending callback.
                pendingPermissionCallback = PermissionCallback(this@DiscoveryFragment, category, 2)

                AppUtils.requestPermissionsFromFragment(
                    this@DiscoveryFragment,
                    requiredPermissions,
                    "需访问音乐和音频权限，用于解压，读取压缩包内音频文件，保障功能正常使用",
                    PermissionAction(25),
                    PermissionAction(26),
                    PermissionResultCallback(this@DiscoveryFragment, 3)
                )


                // Returns without navigating, leaving the pending callback to continue after a
                // grant.
                return
            }

            val intent = Intent(requireContext(), CategoryDetailActivity::class.java)
            intent.putExtra("category", getCategoryLabel(category))
            intent.putExtra("from_storage", true)
            activityResultLauncher.launch(intent)
            return
        }

        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArrayListHelper.toArrayList(arrayOf<String>(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO
            ))
        } else {
            listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val needRequest = requiredPermissions.any {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }

        if (needRequest) {
            pendingPermissionCallback = PermissionCallback(this@DiscoveryFragment, category, 3)

            AppUtils.requestPermissionsFromFragment(
                this@DiscoveryFragment, requiredPermissions,
                "权限使用说明：\n1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存解压文件，保存压缩包文件",
                PermissionAction(25),
                PermissionAction(26),
                PermissionResultCallback(this@DiscoveryFragment, 2)
            )

            return
        }

        val intent = Intent(requireContext(), CategoryDetailActivity::class.java)
        intent.putExtra("category", getCategoryLabel(category))
        intent.putExtra("from_storage", true)
        activityResultLauncher.launch(intent)
    }

    /**
     * Unlike openCategory, category here is already a display label. It is passed unchanged as
     * extra_category, and the audio branch compares against the audio label rather than a key.
     */
    fun openRecentFiles(category: String) {
        if (category == "音频") {
            val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listOf(android.Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            val needRequest = requiredPermissions.any {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }

            if (needRequest) {
                pendingPermissionCallback =
                    PermissionCallback(this@DiscoveryFragment, category, 0)

                AppUtils.requestPermissionsFromFragment(
                    this@DiscoveryFragment, requiredPermissions,
                    "需访问音乐和音频权限，用于解压，读取压缩包内音频文件，保障功能正常使用",
                    PermissionAction(25),
                    PermissionAction(26),
                    PermissionResultCallback(this@DiscoveryFragment, 0)
                )

                return
            }

            // Started through the same launcher as the category detail screen, so its result goes
            // to the same TaggedCallback.
            val intent = Intent(requireContext(), RecentFilesActivity::class.java)
            intent.putExtra("extra_category", category)
            activityResultLauncher.launch(intent)
            return
        }

        // Same permission sets as openCategory, so a grant from either path satisfies the other.
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ArrayListHelper.toArrayList(arrayOf<String>(
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO
            ))
        } else {
            listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        val needRequest = requiredPermissions.any {
            ContextCompat.checkSelfPermission(
                requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }

        if (needRequest) {
            pendingPermissionCallback = PermissionCallback(this@DiscoveryFragment, category, 1)

            AppUtils.requestPermissionsFromFragment(
                this@DiscoveryFragment, requiredPermissions,
                "权限使用说明：\n1.用于读取您手机上的压缩包，图片或文件进行展示，以方便您执行解压，压缩，删除等操作；\n2.用于缓存，保存解压文件，保存压缩包文件",
                PermissionAction(25),
                PermissionAction(26),
                PermissionResultCallback(this@DiscoveryFragment, 1)
            )

            return
        }

        val intent = Intent(requireContext(), RecentFilesActivity::class.java)
        intent.putExtra("extra_category", category)
        activityResultLauncher.launch(intent)
    }

    /**
     * Sets every label back to a zero placeholder and gives the ring chart six zero-weight slices,
     * in the same order as updateCategorySizes. It also runs when a permission request is denied.
     */
    fun resetSizeDisplay() {
        binding.imageSize.text = "0.00G"
        binding.videoSize.text = "0.00G"
        binding.audioSize.text = "0.00G"
        binding.fileSize.text = "0.00G"
        binding.installSize.text = "0.00G"
        binding.otherSize.text = "0.00G"
        binding.usedSize.text = "0.00G"
        binding.availableSize.text = "剩余空间0.00G"


        val categories = ListFactory.createList(
            CategoryItem(Color.parseColor("#E63946"), "其他", 0f),
            CategoryItem(Color.parseColor("#2E5C8A"), "安装包", 0f),
            CategoryItem(Color.parseColor("#FFA500"), "视频", 0f),
            CategoryItem(Color.parseColor("#FFD93D"), "文件", 0f),
            CategoryItem(Color.parseColor("#6BCB77"), "音频", 0f),
            CategoryItem(Color.parseColor("#4D96FF"), "图片", 0f)
        )
        binding.categoryRingView.setCategories(categories)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handles only this fragment's own request code. An empty grantResults, as after a
        // cancelled request, counts as denied below.
        if (requestCode != this.requestCode) return

        val allGranted =
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        // Sizes refresh before the deferred navigation runs, and the callback is cleared afterward
        // so it fires at most once.
        if (allGranted) {
            updateStorageSizes()
            updateCategorySizes()
            pendingPermissionCallback?.invoke()
            pendingPermissionCallback = null
        } else {
            // On denial, the zero state replaces any earlier values, a centered toast explains
            // why, and the deferred navigation is dropped.
            resetSizeDisplay()
            val toast = Toast.makeText(
                requireContext(),
                "需要存储权限才能显示存储空间信息",
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            pendingPermissionCallback = null
        }
    }

    /**
     * Nothing loads here; sizes load in onResume and after a permission grant.
     */
    override fun initData() {
    }
}
