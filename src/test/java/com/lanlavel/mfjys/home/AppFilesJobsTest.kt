package com.lanlavel.mfjys.home

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlavel.mfjys.R
import com.lanlavel.mfjys.databinding.FeatureFragmentHomeBinding
import com.lanlavel.mfjys.ui.activity.BaiduNetdiskFileActivity
import com.lanlavel.mfjys.ui.activity.DaqianFileActivity
import com.lanlavel.mfjys.ui.activity.DingTalkFileActivity
import com.lanlavel.mfjys.ui.activity.FileDetailActivity
import com.lanlavel.mfjys.ui.activity.QQFileActivity
import com.lanlavel.mfjys.ui.activity.QuarkFileActivity
import com.lanlavel.mfjys.ui.activity.WeChatFileActivity
import com.lanlavel.mfjys.ui.activity.XimalayaFileActivity
import com.lanlavel.mfjys.ui.main.MainActivity
import com.lanlavel.mfjys.ui.main.fragment.HomeFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

/** H10-H11: the other apps' file screens of the home tab and the file detail, from the start. */
@RunWith(RobolectricTestRunner::class)
class AppFilesJobsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost()
    private val storage get() = Environment.getExternalStorageDirectory()

    /** One app tile: its screen, tab view ids (image, video, audio, document), a media file and its tab, a document. */
    private class Tile(
        val card: (FeatureFragmentHomeBinding) -> View, val screen: Class<out Activity>, val tabs: List<Int>,
        val media: String, val mediaTab: Int, val doc: String,
    )

    private val std = listOf(R.id.image_tab, R.id.video_tab, R.id.audio_tab, R.id.document_tab)
    private val tiles = listOf(
        Tile({ it.wechatModule }, WeChatFileActivity::class.java, std, "Pictures/WeChat/wx_photo.jpg", 0, "Android/data/com.tencent.mm/MicroMsg/Download/wx_doc.pdf"),
        Tile({ it.qqModule }, QQFileActivity::class.java, std, "Movies/QQ/qq_clip.mp4", 1, "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/qq_doc.docx"),
        Tile({ it.dingdingModule }, DingTalkFileActivity::class.java,
            listOf(R.id.imageTabFile, R.id.videoTabFile, R.id.audioTabFile, R.id.documentTabFile),
            "Music/DingTalk/ding_voice.mp3", 2, "Android/data/com.alibaba.android.rimet/files/ding_doc.xlsx"),
        Tile({ it.quarkModule }, QuarkFileActivity::class.java, std, "Pictures/Quark/quark_pic.png", 0, "Android/data/com.quark.browser/files/quark_doc.txt"),
        Tile({ it.ximalayaModule }, XimalayaFileActivity::class.java,
            listOf(R.id.imageTab, R.id.videoTab, R.id.audioTab, R.id.documentTab),
            "Music/Ximalaya/xmly_show.m4a", 2, "Android/data/com.ximalaya.ting.android/files/xmly_doc.pdf"),
        Tile({ it.daqianModule }, DaqianFileActivity::class.java, std, "Pictures/Daqian/daqian_wall.jpg", 0, "Android/data/com.daqian.theme/files/daqian_doc.txt"),
        Tile({ it.baiduModule }, BaiduNetdiskFileActivity::class.java, std, "Movies/BaiduNetdisk/pan_movie.mp4", 1, "Android/data/com.baidu.netdisk/files/pan_doc.pdf"),
    )

    @Before
    fun start() {
        host.startServer(tmp.newFolder("server"))
        shadowOf(host.app).grantPermissions(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // every audio file the player opens lasts 30 s
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
    }

    @After
    fun stop() = host.stop()

    private fun home(): FeatureFragmentHomeBinding {
        val splash = host.launch() as SplashActivity
        host.settle(500)
        splash.dialogBinding.dialogAgree.performClick()
        host.settle(6000)
        val main = host.current as MainActivity
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding
    }

    private fun put(path: String): File = File(storage, path).apply { parentFile!!.mkdirs(); writeText("data of $name") }

    private fun open(home: FeatureFragmentHomeBinding, tile: Tile): Activity {
        tile.card(home).performClick()
        host.settle(800)
        return host.current!!.also { assertEquals(tile.screen, it.javaClass) }
    }

    /** The names the screen's list shows, after a tap on tab [tab]. */
    private fun listed(screen: Activity, tile: Tile, tab: Int): List<String> {
        screen.findViewById<View>(tile.tabs[tab]).performClick()
        host.settle(300)
        val list = screen.findViewById<RecyclerView>(if (tile.tabs === std) R.id.file_list else R.id.fileList)
        if (!list.isShown) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return host.texts(list)
    }

    /** A user's tap on the list row that shows [name]. */
    private fun tapRow(screen: Activity, name: String) {
        var v: View = host.find(name, screen.window.decorView) ?: error("no row shows $name: ${host.texts(screen.window.decorView)}")
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        host.settle(800)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString() ?: ""

    @Test
    fun eachAppTileListsThatAppsFilesByTabAndOpensThemInTheDetail() {
        for (t in tiles) { put(t.media); put(t.doc) }
        val home = home()
        for (t in tiles) {
            val screen = open(home, t)
            val media = t.media.substringAfterLast('/')
            val doc = t.doc.substringAfterLast('/')
            assertTrue("${t.screen.simpleName} tab ${t.mediaTab}", media in listed(screen, t, t.mediaTab))
            val docs = listed(screen, t, 3)
            assertTrue("${t.screen.simpleName} documents: $docs", doc in docs && media !in docs)
            listed(screen, t, t.mediaTab)
            tapRow(screen, media)
            val detail = host.current as FileDetailActivity
            assertEquals(media, detail.fileName)
            val preview = when (t.mediaTab) { 0 -> R.id.file_preview_image; 1 -> R.id.file_preview_video; else -> R.id.file_preview_name }
            assertTrue(detail.findViewById<View>(preview).isShown)
            if (t.mediaTab == 2) assertEquals(media to 30_000, detail.filePreviewName.text.toString() to detail.mediaPlayer!!.duration)
            detail.finish()
            screen.finish()
            host.settle(300)
        }
    }

    @Test
    fun documentsInTheAppsSharedStorageFolderAreListedToo() {
        // on Android 11 and later another app's Android/data folder can't be read, its shared folder can
        val shared = listOf("tencent/MicroMsg/Download/wx_old.pdf", "tencent/QQ/qq_old.docx", "DingTalk/ding_old.xlsx",
            "Quark/quark_old.txt", "ximalaya/xmly_old.pdf", "Daqian/daqian_old.txt", "BaiduNetdisk/pan_old.pdf")
        shared.forEach { put(it) }
        val home = home()
        for ((t, path) in tiles.zip(shared)) {
            val screen = open(home, t)
            val docs = listed(screen, t, 3)
            assertTrue("${t.screen.simpleName} documents: $docs", path.substringAfterLast('/') in docs)
            screen.finish()
            host.settle(300)
        }
    }

    @Test
    fun theDetailRenamesThroughMediaStoreAndDeletesIntoTheRecycleBin() {
        val photo = put(tiles[0].media)
        val doc = put(tiles[0].doc)
        val home = home()
        val screen = open(home, tiles[0])
        listed(screen, tiles[0], 0)
        tapRow(screen, "wx_photo.jpg")
        val detail = host.current as FileDetailActivity

        detail.findViewById<View>(R.id.rename_layout).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etFileName).setText("wx_holiday")
        rename.findViewById<Button>(R.id.btnConfirm).performClick()
        host.settle(300)
        val renamed = File(photo.parentFile, "wx_holiday.jpg")
        assertTrue(renamed.exists() && !photo.exists())
        assertEquals("wx_holiday.jpg", detail.fileName)
        assertEquals("重命名成功", toast())

        detail.findViewById<View>(R.id.delete_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnConfirm).performClick()
        host.settle(500)
        assertFalse(renamed.exists())
        assertTrue(detail.isFinishing)
        assertEquals("删除成功", toast())

        // a document the screen found on disk goes into the bin the same way
        listed(screen, tiles[0], 3)
        tapRow(screen, "wx_doc.pdf")
        val docDetail = host.current as FileDetailActivity
        docDetail.findViewById<View>(R.id.delete_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnConfirm).performClick()
        host.settle(500)
        assertFalse(doc.exists())
        assertEquals("删除成功", toast())

        val kept = File(host.app.cacheDir, "recycle_bin").listFiles()!!.map { it.name.substringAfter('_') to it.readText() }
        assertEquals(setOf("wx_holiday.jpg" to "data of wx_photo.jpg", "wx_doc.pdf" to "data of wx_doc.pdf"), kept.toSet())
        val rows = host.app.openOrCreateDatabase("recycle_bin.db", 0, null).use { db ->
            db.rawQuery("SELECT file_name, file_type FROM deleted_files ORDER BY id", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) to c.getString(1) else null }.toList()
            }
        }
        assertEquals(listOf("wx_holiday.jpg" to "图片", "wx_doc.pdf" to "文档"), rows)
    }

    @Test
    fun noFilesAnEmptyNameAndAFileGoneBeforeItOpens() {
        val home = home()
        // no files: every tab shows the empty state
        var screen = open(home, tiles[0])
        for (tab in 0..3) assertEquals(emptyList<String>(), listed(screen, tiles[0], tab))
        assertTrue(screen.findViewById<View>(R.id.empty_state).isShown)
        screen.finish()
        host.settle(300)

        val photo = put(tiles[0].media)
        screen = open(home, tiles[0])
        listed(screen, tiles[0], 0)
        tapRow(screen, "wx_photo.jpg")
        val detail = host.current as FileDetailActivity
        // renaming to an empty name changes nothing and closes the dialog
        detail.findViewById<View>(R.id.rename_layout).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<View>(R.id.ivClear).performClick()
        assertEquals("", rename.findViewById<TextView>(R.id.etFileName).text.toString())
        rename.findViewById<Button>(R.id.btnConfirm).performClick()
        host.settle(300)
        assertFalse(rename.isShowing)
        assertTrue(photo.exists())
        assertEquals("wx_photo.jpg", detail.fileName)
        detail.finish()
        host.settle(300)

        // the file goes away while the list still shows it: the detail says so and closes
        assertTrue(photo.delete())
        tapRow(screen, "wx_photo.jpg")
        val gone = host.activities.last() as FileDetailActivity
        assertTrue(gone.isFinishing)
        assertEquals("无法读取文件信息", toast())
    }
}
