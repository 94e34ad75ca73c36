/*
 * Drives the app under Robolectric through an AppHost that runs a local server and launches the
 * app; most tests reach their screen by agreeing to the privacy dialog and tapping bottom tabs.
 * The helper functions pair each click with a host.settle before the result is read, and they
 * return the activity or fragment that should then be showing. Each test gets its own server
 * folder and config file from the temporary folder, and the server is stopped after every test.
 * Checks cover opened screens, shown text, MMKV values, the clipboard, toasts, permission requests
 * and web client errors.
 */
package com.fentetix.common

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.event.EventBus
import app.event.LoginEvent
import app.util.MmkvStore
import com.fentetix.common.ui.FragmentHostActivity
import com.fentetix.common.ui.UninstallDialogActivity
import com.fentetix.common.ui.WebBrowerActivity
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.mine.AdHelpActivity
import com.fentetix.common.ui.mine.AdHelpStep2Activity
import com.fentetix.common.ui.mine.AdHelpStepActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.fentetix.common.ui.splash.fragment.DeviceFragment
import com.fentetix.permission.PermissionRequestFragment
import com.google.gson.JsonParser
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity
import com.lanlavel.mfjys.ui.main.MainActivity
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment
import com.lanlavel.mfjys.ui.main.fragment.MineFragment
import com.lanlavel.mfjys.ui.splash.SplashActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest

/** M1-M5: the mine tab's controls and the common screens, from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Gives each test a fresh temporary folder for the server's files and any written config.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own host.
     */
    private val host = AppHost()

    /**
     * Runs even when the test failed, so the server started in that test is stopped.
     */
    @After
    fun stopServer() = host.stop()

    /** Launch, agree to the privacy dialog, reach the main screen. */
    private fun agree(config: File? = null): MainActivity {
        // Tests that need a changed app_info field pass a file written by config; the others pass
        // null.
        host.startServer(tmp.newFolder("server"), config)
        val splash = host.launch() as SplashActivity
        // The agree button is clicked only after a settle. The long settle after it lets the
        // splash hand over, and the cast below fails if the main screen is not current.
        host.settle(500)
        splash.dialogBinding.dialogAgree.performClick()
        host.settle(6000)
        return host.current as MainActivity
    }

    /**
     * The reified F lets filterIsInstance pick the tab's fragment by type; single throws unless
     * exactly one such fragment is attached.
     */
    private inline fun <reified F> tab(main: MainActivity, index: Int): F {
        // Tabs are addressed by child position in the bottom bar; these tests use 1 for the
        // storage tab and 3 for the mine tab.
        main.binding.bottomTab.getChildAt(index).performClick()
        host.settle(500)
        return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The server's default config with app_info's [field] set to [value]. */
    private fun config(field: String, value: String): File {
        // This relative path resolves against the working directory, so the tests expect to run
        // from the module root.
        val json = JsonParser.parseString(File("stubs/server/config.json").readText()).asJsonObject
        json.getAsJsonObject("app_info").addProperty(field, value)
        // For example, config("app_icp_num", "") writes the default config with an empty ICP
        // number. newFile throws if the name already exists, so one test can call config only
        // once.
        return tmp.newFile("config.json").apply { writeText(json.toString()) }
    }

    /** The system's answer to the activity's pending permission request, as Activity.dispatchRequestPermissionsResult delivers it. */
    private fun systemAnswers(activity: android.app.Activity, result: Int) {
        // The shadow records the last requestPermissions call, and its request code and permission
        // names are echoed back.
        val asked = shadowOf(activity).lastRequestedPermission
        // Clears the framework's private in-flight flag. Without this, a second request in the
        // same test, as the denial loop makes, would be treated as already pending.
        android.app.Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(activity, false)
        // Every requested permission gets the same result; for example, two names with GRANTED
        // give {GRANTED, GRANTED}.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { result })
        host.settle(500)
    }

    /**
     * The !! fails the test when no activity is current after the click.
     */
    private fun open(click: () -> Unit): android.app.Activity {
        click()
        host.settle(500)
        return host.current!!
    }

    @Test
    fun mineTabControlsOpenTheirScreens() {
        val mine = tab<MineFragment>(agree(), 3)
        val b = mine.binding
        // The device id line is "id:" followed by the server's id for the stored OAID, with ""
        // used when no OAID is stored.
        assertEquals("id:" + host.server!!.deviceId(MmkvStore.getString("OAID", "")), b.tvDeviceId.text.toString())
        // Each control must open a screen whose simple class name matches. That screen is finished
        // before the next click, so host.current moves back to the main screen.
        for ((view, screen) in listOf(
            b.clLogin to "LoginActivity", b.actvFeedback to "FeedbackActivity",
            b.rlActvConnectUs to "ConnectUsActivity", b.tvAboutUs to "AboutUsActivity",
        )) {
            val opened = open { view.performClick() }
            assertEquals(screen, opened.javaClass.simpleName)
            opened.finish()
            host.settle(300)
        }
        // logged in: the number shows and log out clears it (ActionClickListener2 kind 8)
        MmkvStore.putBoolean("isLogin", true)
        // The login is stored first, and the LoginEvent then makes the open mine tab show it.
        // After logout, the placeholder text returns and both keys are cleared.
        MmkvStore.putString("loginPhone", "13812345678")
        EventBus.loginSubject.onNext(LoginEvent(true))
        host.settle(300)
        assertEquals("13812345678", b.tvUserPhone.text.toString())
        b.actvLoginout.performClick()
        host.settle(300)
        assertEquals("立即登录", b.tvUserPhone.text.toString())
        assertTrue(!MmkvStore.getBoolean("isLogin", false) && MmkvStore.getString("loginPhone", "") == "")
    }

    @Test
    fun clearCacheEmptiesTheAppCacheAndShowsTheNewSize() {
        val main = agree()
        // A 200,000-byte file in the cache directory makes the shown size differ from the
        // zero-byte text.
        val cached = File(main.cacheDir, "pic.tmp").apply { writeBytes(ByteArray(200_000)) }
        host.tap("关闭") // the "mainInsert" ad
        host.tap("我的")
        host.tap("关闭") // the "tabSwitch" ad
        val size = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().binding.tvCacheSize
        // The zero-byte text comes from the platform formatter for the same context rather than
        // being hard-coded.
        val empty = android.text.format.Formatter.formatFileSize(main, 0)
        assertTrue(size.text.toString() != empty)
        host.tap("清除缓存")
        // After the clear, the file must be gone and the label must read as zero bytes.
        assertTrue(!cached.exists())
        assertEquals(empty, size.text.toString())
    }

    @Test
    fun aboutUsShowsServerInfoAndItsHiddenTaps() {
        // A fixed byte array serves as the package's only signing certificate.
        val cert = Signature(byteArrayOf(0x30, 0x0a, 0x01, 0x02, 0x03))
        val main = agree(config("app_icp_num", "沪ICP备12345678号-9"))
        val info = shadowOf(host.app.packageManager).getInternalMutablePackageInfo(host.app.packageName)
        // This is set before the about screen opens, so the fingerprint the screen shows comes
        // from this certificate.
        info.signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(cert)) }
        val about = open { tab<MineFragment>(main, 3).binding.tvAboutUs.performClick() } as AboutUsActivity
        val b = about.binding
        assertEquals("解压缩助手", b.appName.text.toString())
        // The version label is "v" followed by the package's versionName.
        assertEquals("v" + host.app.packageManager.getPackageInfo(host.app.packageName, 0).versionName, b.tvAppVersion.text.toString())
        assertEquals("沪ICP备12345678号-9", b.tvAppBeiNum.text.toString())
        // three taps on the name: build type (the server's device id), channel, SHA1 and OAID
        repeat(3) { b.appName.performClick() }
        host.settle(300)
        // The expected fingerprint is the certificate's SHA-1 as upper-case two-digit hex pairs
        // joined by colons; for example, bytes 0A and FF give "0A:FF".
        val sha1 = MessageDigest.getInstance("SHA-1").digest(cert.toByteArray()).joinToString(":") { "%02X".format(it) }
        assertEquals(MmkvStore.getString("device_id", ""), b.tvBuildType.text.toString())
        assertEquals("official", b.tvAppChannel.text.toString())
        // The info line is the fingerprint, a space, a newline, a space and then the stored OAID.
        assertEquals("$sha1 \n ${MmkvStore.getString("OAID", "")}", b.tvAppInfo.text.toString())
        b.tvAppInfo.performClick()
        // Clicking the info line copies its text, so the first clip item must equal it, and a
        // toast confirms the copy.
        val clip = (host.app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text
        assertEquals(b.tvAppInfo.text.toString(), clip.toString())
        assertEquals("文本已复制", ShadowToast.getTextOfLatestToast())
        // ten taps on the menu button open the settings page, nine do not
        repeat(9) { b.btnMenu.performClick() }
        host.settle(300)
        // Nine clicks leave the about screen current.
        assertTrue(host.current is AboutUsActivity)
        b.btnMenu.performClick()
        host.settle(500)
        // The tenth click opens the settings page.
        assertTrue(host.current is AhfwSettingActivity)
    }

    @Test
    fun aboutUsFallsBackToTheBuiltInIcpNumber() {
        // With an empty ICP number from the server, the screen shows the app_icp_num string
        // resource instead.
        val main = agree(config("app_icp_num", ""))
        val about = open { tab<MineFragment>(main, 3).binding.tvAboutUs.performClick() } as AboutUsActivity
        assertEquals(about.getString(R.string.app_icp_num), about.binding.tvAppBeiNum.text.toString())
    }

    @Test
    fun adHelpFromContactUsShowsItsStepsAndTwoPages() {
        val main = agree()
        val connect = open { tab<MineFragment>(main, 3).binding.rlActvConnectUs.performClick() } as ConnectUsActivity
        val help = open { connect.binding.tvExampleTitle.performClick() } as AdHelpActivity
        val step = open { help.binding.acBtn1.performClick() }
        assertTrue(step is AdHelpStepActivity)
        step.finish()
        host.settle(300)
        val step2 = open { help.binding.acBtn2.performClick() } as AdHelpStep2Activity
        val tabs = step2.binding.tabLayout
        // The two tab titles must appear in this order.
        assertEquals(listOf("微信账单查询示例", "支付宝账单查询示例"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val shown = ArrayList<Int>()
        for (page in 0..1) {
            step2.binding.viewPager.setCurrentItem(page, false)
            host.settle(300)
            // The resumed fragment that is last in the list is taken as the visible page, and the
            // resource id of its adHelpImg drawable is recorded.
            val img = step2.supportFragmentManager.fragments.last { it.isResumed }.requireView()
                .findViewById<android.widget.ImageView>(R.id.adHelpImg)
            shown.add(shadowOf(img.drawable).createdFromResId)
        }
        // Pages 0 and 1 must show different drawables, in this order.
        assertEquals(listOf(0x7f07007a, 0x7f070079), shown)

        // a rotation makes the screen again, and the page comes back from its saved state
        val turned = Robolectric.buildActivity(AdHelpStep2Activity::class.java, step2.intent).setup()
        host.settle(300)
        turned.recreate()
        host.settle(300)
        val img = turned.get().supportFragmentManager.fragments.last { it.isResumed }.requireView()
            .findViewById<android.widget.ImageView>(R.id.adHelpImg)
        // After recreation, the first page's drawable must be showing.
        assertEquals(0x7f07007a, shadowOf(img.drawable).createdFromResId)
    }

    @Test
    fun policyPagesOpenInTheWebPageAndClose() {
        val mine = tab<MineFragment>(agree(), 3)
        // Each link opens the web screen titled with the link's own text and loading the matching
        // local asset page.
        for ((view, page) in listOf(mine.binding.tvPrivateZC to "privacy_policy.html", mine.binding.tvUserXY to "user_agreement.html")) {
            val web = open { view.performClick() } as WebBrowerActivity
            assertEquals(view.text.toString(), web.binding.tvTitle.text.toString())
            assertEquals("file:///android_asset/$page", shadowOf(web.mAgentWeb).lastLoadedUrl)
            // The asset must exist and hold at least one byte, because read returns -1 on an empty
            // stream.
            assertTrue(web.assets.open(page).use { it.read() } >= 0)
            web.binding.ivClose.performClick()
            // The close icon finishes the web screen.
            assertTrue(web.isFinishing)
            host.settle(300)
        }
    }

    @Test
    fun aPageThatFailsToLoadShowsTheErrorPage() {
        // Only the server is started here; the web screen is opened directly, without the splash
        // flow.
        host.startServer(tmp.newFolder("server"))
        val url = host.server!!.baseUrl() + "no/such/page"
        val web = host.start(Intent(host.app, WebBrowerActivity::class.java).putExtra("url", url).putExtra("title", "T")) as WebBrowerActivity
        val view: WebView = web.mAgentWeb
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // the web engine reports the failed main-frame load to the page's client
        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            // The request reports itself as a main-frame load that is not a redirect.
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // The error goes straight to the WebViewClient the screen installed, and the window must
        // then contain the error page text.
        shadowOf(view).webViewClient.onReceivedError(view, request, error)
        assertTrue(host.texts(web.window.decorView).contains(web.getString(R.string.web_error_page_text)))
    }

    @Test
    fun storageCategoryAsksForMediaPermissionWithItsRationale() {
        val main = agree()
        val storage = tab<DiscoveryFragment>(main, 1)
        storage.binding.audioCategory.performClick()
        host.settle(500)
        val dialog = main.supportFragmentManager.findFragmentByTag("AhfwPermissionRequestFragment") as PermissionRequestFragment
        // The rationale dialog's text must begin with the audio permission explanation.
        assertTrue(host.texts(dialog.requireDialog().window!!.decorView).any { it.startsWith("需访问音乐和音频权限") })
        val request = shadowOf(main).lastRequestedPermission
        // Only READ_MEDIA_AUDIO is requested.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        // The grant is set on the app before the result is delivered, so later permission checks
        // also see it as granted.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        systemAnswers(main, PackageManager.PERMISSION_GRANTED)
        // The category screen opens with the category extra "音频".
        assertEquals("音频", (host.current as CategoryDetailActivity).intent.getStringExtra("category"))
    }

    @Test
    fun deniedPermissionKeepsTheUserOnTheStorageTab() {
        val main = agree()
        val storage = tab<DiscoveryFragment>(main, 1)
        val perm = Manifest.permission.READ_MEDIA_AUDIO
        // Both rationale settings are tried in one test, and systemAnswers clears the pending flag
        // so the second click's request is made.
        for (rationale in listOf(true, false)) {
            shadowOf(host.app.packageManager).setShouldShowRequestPermissionRationale(perm, rationale)
            storage.binding.audioCategory.performClick()
            host.settle(500)
            assertEquals(listOf(perm), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
            systemAnswers(main, PackageManager.PERMISSION_DENIED)
            assertEquals("MainActivity", host.current?.javaClass?.simpleName)
            // After a denial, the rationale dialog fragment is gone and the main screen stays
            // current.
            assertNull(main.supportFragmentManager.findFragmentByTag("AhfwPermissionRequestFragment"))
            val said = ShadowLog.getLogsForTag("PermissionAction").last().msg
            // The last PermissionAction log line tells the two denial cases apart.
            assertEquals(if (rationale) "discovery: permission denied, rationale can be shown again" else "discovery: permission request finished", said)
        }
    }

    @Test
    fun uninstallDialogButtonsByTheManifestIntent() {
        host.startServer(tmp.newFolder("server"))
        // Each button gets a freshly started dialog activity, since every button finishes the
        // screen.
        fun dialogActivity() = host.start(Intent().setClassName(host.app, "com.fentetix.common.ui.UninstallDialogActivity")) as UninstallDialogActivity
        var d = dialogActivity()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        d.dialogBinding.openApp.performClick()
        // The open-app button starts the package's launch intent, which resolves to the splash
        // screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(host.app).nextStartedActivity.component!!.className)
        assertTrue(d.isFinishing)
        d = dialogActivity()
        d.dialogBinding.uninstall.performClick()
        val uninstall = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        // The uninstall button asks for ACTION_DELETE on this package's "package:" URI.
        assertEquals("package:" + host.app.packageName, uninstall.dataString)
        d = dialogActivity()
        d.dialogBinding.dialogClose.performClick()
        assertTrue(d.isFinishing)
        // The close button finishes the screen without starting anything.
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun fragmentHostShowsTheNamedFragmentOrCloses() {
        agree()
        val hostIntent = Intent().setClassName(host.app, "com.fentetix.common.ui.FragmentHostActivity")
        // Extras other than the class name, here "k", reach the fragment's arguments, and the
        // fragment is looked up by its simple class name as tag.
        val shown = host.start(Intent(hostIntent).putExtra("extra_fragment_class_name", DeviceFragment::class.java.name).putExtra("k", "v"))
        host.settle(300)
        val fragment = (shown as FragmentHostActivity).supportFragmentManager.findFragmentByTag("DeviceFragment") as DeviceFragment
        assertEquals("v", fragment.requireArguments().getString("k"))
        // The device fragment must show the stored device_id.
        assertTrue(host.texts(shown.window.decorView).contains(MmkvStore.getString("device_id", "")))
        val bad = host.start(Intent(hostIntent).putExtra("extra_fragment_class_name", "no.such.Fragment"))
        // An unknown fragment class name makes the host screen finish.
        assertTrue(bad.isFinishing)
    }
}
