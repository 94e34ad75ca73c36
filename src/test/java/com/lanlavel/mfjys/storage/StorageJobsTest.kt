/*
 * Drives the app's storage tab end to end through AppHost, whose media provider answers MediaStore
 * queries from the files under the emulated external storage. Each test writes files of chosen
 * sizes and ages there and may grant media permissions. It then walks from the splash screen to
 * the storage tab, taps tiles, and checks the texts, ring segments, lists and files left on disk.
 * Each tap is followed by host.settle, which runs queued main-looper work and launches any started
 * activity before the asserts read host.current.
 */
package com.lanlavel.mfjys.storage

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity
import com.lanlavel.mfjys.ui.activity.RecentFilesActivity
import com.lanlavel.mfjys.ui.adapter.CategoryFileAdapter
import com.lanlavel.mfjys.ui.main.MainActivity
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment
import com.lanlavel.mfjys.ui.splash.SplashActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** D1-D3: the storage tab's overview, category lists with bulk delete, and recent files. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decode from the media provider's files as on a device
class StorageJobsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost()
    private val root: File get() = Environment.getExternalStorageDirectory()
    /**
     * These are the permissions that the image tile is expected to request together, so the denial
     * test checks the request against this array.
     */
    private val media = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO
    )

    @Before
    fun startServer() {
        // Each test gets a fresh server data folder under TemporaryFolder, and startServer keeps
        // retrying for up to two minutes while another run holds the port.
        host.startServer(tmp.newFolder("server"))
        // the volume: 1000 blocks of 4096 bytes, 400 of them free
        ShadowStatFs.registerStats(root, 1000, 400, 400)
    }

    @After
    fun stopServer() = host.stop()

    /** A file of [size] bytes written [daysAgo] days ago; images get real PNG bytes first. */
    private fun put(path: String, size: Int, daysAgo: Int = 0): File = File(root, path).apply {
        parentFile!!.mkdirs()
        val head = ByteArrayOutputStream()
        // Only PNG paths get real image bytes, so native graphics can decode them. Other files
        // start from an empty header.
        if (path.endsWith(".png")) ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", head)
        // copyOf pads with zero bytes up to size, so a 3072-byte PNG is its encoded image followed
        // by zeros, and every other file is all zeros.
        writeBytes(head.toByteArray().copyOf(size))
        // daysAgo * 24 * 3600 is still Int arithmetic before the 1000L widens it, which is far
        // from overflow for the few-day ages used here.
        setLastModified(System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000L)
    }

    /**
     * READ_EXTERNAL_STORAGE is granted alongside the three media permissions.
     */
    private fun grant() = shadowOf(host.app).grantPermissions(*media, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** From the launcher to the main screen's storage tab. */
    private fun storageTab(): DiscoveryFragment {
        host.launch() as SplashActivity
        host.settle(500)
        (host.current as SplashActivity).dialogBinding.dialogAgree.performClick()
        host.settle(6000)
        val main = host.current as MainActivity
        // Child 1 of the bottom tab bar is the storage tab that hosts DiscoveryFragment.
        main.binding.bottomTab.getChildAt(1).performClick()
        host.settle(500)
        return main.supportFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().single()
    }

    private fun open(tile: View): android.app.Activity {
        tile.performClick()
        host.settle(800)
        // current is the latest launched activity that is neither finishing nor destroyed, so
        // after the settle it is whatever the tile started.
        return host.current!!
    }

    private fun sizes(f: DiscoveryFragment) = with(f.binding) {
        // The order is fixed: image, video, audio, file, installer, other, used, available.
        listOf(imageSize, videoSize, audioSize, fileSize, installSize, otherSize, usedSize, availableSize).map { it.text.toString() }
    }

    @Test
    fun overviewShowsTheSizeOfEachCategoryAndTheRing() {
        put("DCIM/Camera/a.png", 3072)
        put("Movies/v.mp4", 5120)
        put("Music/s.mp3", 2048)
        put("Documents/d.pdf", 1536)
        put("apps/app.apk", 4096)
        grant()
        val f = storageTab()
        // used 600 blocks = 2457600 B; "file" is every non-media file but installers (the pdf); other = used - known
        val other = 2457600L - (3072 + 5120 + 2048 + 1536 + 4096)
        // 2441728 / 1048576 ≈ 2.33M, used 2457600 / 1048576 = 2.34375 → 2.34M, free 1638400 /
        // 1048576 = 1.5625 → 1.56M.
        assertEquals(listOf("3.00K", "5.00K", "2.00K", "1.50K", "4.00K", "2.33M", "2.34M", "剩余空间1.56M"), sizes(f))
        assertEquals(
            listOf("其他" to other.toFloat(), "安装包" to 4096f, "视频" to 5120f, "文件" to 1536f, "音频" to 2048f, "图片" to 3072f),
            f.binding.categoryRingView.getCategories().map { it.label to it.value }
        )
    }

    @Test
    fun categoryListsItsFilesAndDeletesTheSelectedOnes() {
        // The files are 0, 1 and 2 days old. The assert below expects positions 0 and 2 to be
        // files[0] and files[2].
        val files = (0..2).map { put("Movies/v$it.mp4", 1024, it) }
        grant()
        val d = open(storageTab().binding.videoCategory) as CategoryDetailActivity
        assertEquals("视频 (3)", d.binding.title.text.toString())
        assertEquals(3, (d.binding.fileList.layoutManager as GridLayoutManager).spanCount)
        d.binding.selectButton.performClick()
        host.settle(300)
        for (position in listOf(0, 2)) {
            d.binding.fileList.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<View>(R.id.item_file_check_iv).performClick()
        }
        d.binding.deleteButton.performClick()
        host.settle(300)
        // Nothing is deleted until the confirm button of the dialog that the delete button opens
        // is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        host.settle(300)
        assertEquals("删除了 2 个文件", ShadowToast.getTextOfLatestToast())
        assertEquals("视频 (1)", d.binding.title.text.toString())
        // Only the unselected middle file stays on disk.
        assertEquals(listOf(false, true, false), files.map { it.exists() })
    }

    @Test
    fun selectAllInAudioSelectsEveryFile() {
        put("Music/a.mp3", 1024)
        put("Music/b.mp3", 1024)
        grant()
        val d = open(storageTab().binding.audioCategory) as CategoryDetailActivity
        d.binding.selectButton.performClick()
        d.binding.selectAllCheckBox.performClick()
        // No settle is needed here, since the assert expects selecting all to update the adapter's
        // selectedPositions at once.
        assertEquals(setOf(0, 1), d.adapter.selectedPositions)
    }

    @Test
    fun recentFilesSplitByWeekAndMonthPerType() {
        // The images are 1, 20 and 60 days old. The first assert expects them split as one under
        // the week header and one under the month header, while the 60-day one is not listed at
        // all.
        put("DCIM/a.png", 2048, 1)
        put("DCIM/b.png", 2048, 20)
        put("DCIM/c.png", 2048, 60)
        put("Movies/v.mp4", 1024, 3)
        put("Documents/d.pdf", 1024, 10)
        put("Music/old.mp3", 1024, 45)
        grant()
        val r = open(storageTab().binding.recentImageCategory) as RecentFilesActivity
        // The adapter's items mix header strings with file entries, and each file is reduced to
        // "file" so only the grouping is compared.
        fun shown() = (r.binding.fileList.adapter as CategoryFileAdapter).items.map { if (it is String) it else "file" }
        assertEquals(listOf("近一周", "file", "近一月", "file"), shown())
        // This checks that the headers are actually shown as visible views, not only held in the
        // adapter.
        assertTrue(host.texts().containsAll(listOf("近一周", "近一月")))
        r.binding.videoTab.performClick()
        assertEquals(listOf("近一周", "file"), shown())
        r.binding.documentTab.performClick()
        assertEquals(listOf("近一月", "file"), shown())
        r.binding.audioTab.performClick()
        // The only audio file is 45 days old, and the test expects nothing listed for audio.
        assertEquals(emptyList<String>(), shown())
        assertEquals(View.VISIBLE, r.binding.emptyState.visibility)
        assertEquals(View.GONE, r.binding.fileList.visibility)
    }

    @Test
    fun withoutMediaPermissionSizesStayZeroAndADenialOpensNothing() {
        put("DCIM/a.png", 4096)
        val f = storageTab()
        // Without a grant, all seven sizes and the free space stay at the zero text, even though
        // the volume stats are registered.
        assertEquals(List(7) { "0.00G" } + "剩余空间0.00G", sizes(f))
        f.binding.imageCategory.performClick()
        host.settle(800)
        val main = host.current as MainActivity
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(media.toList(), request.requestedPermissions.toList())
        // Three denials, one per media permission requested, are delivered straight to the
        // activity.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        host.settle(500)
        assertTrue(host.current is MainActivity)
        assertEquals("0.00G", f.binding.imageSize.text.toString())
    }

    @Test
    fun audioAsksOnlyForAudioAndTheGrantOpensTheHeldBackList() {
        put("Music/s.mp3", 4096)
        val f = storageTab()
        f.binding.audioCategory.performClick()
        host.settle(800)
        val main = host.current as MainActivity
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        // The grant must be recorded before the result is delivered, because the result array
        // alone does not change what the app's permission checks see.
        grant()
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(1) { PackageManager.PERMISSION_GRANTED })
        host.settle(800)
        assertEquals("4.00K", f.binding.audioSize.text.toString())
        // The tile's tap was held back during the request, and after the grant it opens the audio
        // list.
        assertEquals("音频 (1)", (host.current as CategoryDetailActivity).binding.title.text.toString())
    }

    @Test
    fun emptyCategoryAsksForASelectionAndRecentShowsTheEmptyState() {
        grant()
        val f = storageTab()
        val d = open(f.binding.videoCategory) as CategoryDetailActivity
        assertEquals("视频 (0)", d.binding.title.text.toString())
        d.binding.selectButton.performClick()
        d.binding.deleteButton.performClick()
        host.settle(300)
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast())
        // A null latest dialog counts as not showing.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        // The activity is finished and settled so that current falls back to MainActivity before
        // the next tile is tapped.
        d.finish()
        host.settle(300)
        val r = open(f.binding.recentAudioCategory) as RecentFilesActivity
        assertEquals(View.VISIBLE, r.binding.emptyState.visibility)
    }
}
