/*
 * Runs the app's server-backed jobs end to end under Robolectric. Each test starts an ApiServer
 * from a per-test copy of the default config and launches the app through AppHost. It agrees to
 * the splash dialog and drives screens by clicks, with host.settle between steps. Results are
 * checked in MmkvStore, on views, in toasts and in the server's own records of device ids, SMS
 * codes and feedback. The helpers must run in order: server() before agree(), and agree() before
 * mine() or open(). agree() also fills splash, which the device id test reads.
 */
package com.fentetix.common

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import app.util.MmkvStore
import com.fentetix.common.ui.login.LoginActivity
import com.fentetix.common.ui.mine.AboutUsActivity
import com.fentetix.common.ui.mine.ConnectUsActivity
import com.fentetix.common.ui.mine.FeedbackActivity
import com.fentetix.common.ui.setting.AhfwSettingActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlavel.mfjys.ui.main.MainActivity
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment
import com.lanlavel.mfjys.ui.main.fragment.MineFragment
import com.lanlavel.mfjys.ui.splash.SplashActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.io.File

/** N1-N6: the jobs that talk to the stand-in server, from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    /**
     * A fresh folder for each test; server() creates its config.json and server folder here, so
     * calling server() twice in one test would fail on the existing file.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost()
    private val phone = "13800138000"
    /**
     * Set only by agree(); reading it before agree() runs throws.
     */
    private lateinit var splash: SplashActivity

    /**
     * Runs after every test, including the one whose server was already stopped.
     */
    @After
    fun stopServer() = host.stop()

    /** The server on the default config changed by [edit]; ads off unless [edit] turns them on. */
    private fun server(edit: (JsonObject) -> Unit = {}): ApiServer {
        // Read relative to the working directory; ads are switched off before edit runs, so an
        // edit can switch them back on, as the first test does.
        val config = JsonParser.parseString(File("stubs/server/config.json").readText()).asJsonObject
        config.getAsJsonObject("ad_config").addProperty("ad_all_status", false)
        edit(config)
        // The edited config goes into a temporary file, and the server gets its own folder.
        val file = tmp.newFile("config.json").apply { writeText(config.toString()) }
        return host.startServer(tmp.newFolder("server"), file)
    }

    private fun agree(): MainActivity {
        // The 500 ms settle lets the privacy dialog appear before the agree click; the 6000 ms one
        // covers the start-up fetches and the move from splash to the main screen. The cast fails
        // if splash is still on top.
        splash = host.launch() as SplashActivity
        host.settle(500)
        splash.dialogBinding.dialogAgree.performClick()
        host.settle(6000)
        return host.current as MainActivity
    }

    private fun mine(main: MainActivity): MineFragment {
        // Child 3 of the bottom tab bar is the one that brings up MineFragment, which is then
        // found by type.
        main.binding.bottomTab.getChildAt(3).performClick()
        host.settle(500)
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    /**
     * reified lets the current screen be cast to A; a different screen on top after 1500 ms fails
     * with a cast error.
     */
    private inline fun <reified A> open(click: () -> Unit): A {
        click()
        host.settle(1500)
        return host.current as A
    }

    /**
     * Text of the latest toast shown in this test, or null when none was shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun startStoresAppInfoAdConfigAndFunctionConfig() {
        server { c ->
            c.getAsJsonObject("ad_config").addProperty("ad_all_status", true)
            c.getAsJsonObject("app_info").addProperty("app_icp_num", "ICP-42")
            c.getAsJsonObject("app_info").addProperty("app_name", "Zip42")
            // The first func_config entry is switched off here; the assertion at 922 shows that
            // this entry maps to func_fileCompress.
            c.getAsJsonObject("func_config").getAsJsonArray("list")[0].asJsonObject.addProperty("status", 0)
        }
        agree()
        assertEquals("ICP-42", MmkvStore.getString("appIcpNum", ""))
        assertEquals(0, MmkvStore.getInt("appStatus"))
        assertEquals("5432101", MmkvStore.getString("adAppId", ""))
        assertEquals("Zip42", MmkvStore.getString("adAppName", ""))
        assertTrue(MmkvStore.getBoolean("isShowAllAd", false))
        assertTrue(MmkvStore.getString("splashFirst", "")!!.contains("102000001"))
        // The default of true means a false result can only come from a stored value.
        assertFalse(MmkvStore.getBoolean("func_fileCompress", true))
        assertTrue(MmkvStore.getBoolean("func_videoCompress", false))
    }

    @Test
    fun deviceIdFromTheServerIsShownOnSplashAndStorageTab() {
        val server = server()
        val main = agree()
        // The id the server issued for this device key; !! fails the test when no device
        // registered, and the count shows start-up registered only once.
        val id = server.deviceId("5a1d0e2c9b7f4e31")!!
        assertEquals(1, server.deviceCount())
        assertEquals(id, MmkvStore.getDeviceId())
        assertEquals(id, splash.mBindingSplash.tvDeviceId.text.toString())
        main.binding.bottomTab.getChildAt(1).performClick()
        host.settle(500)
        val storage = main.supportFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().first()
        assertEquals(id, storage.binding.tvDeviceId.text.toString())
    }

    @Test
    fun serverDownStillReachesTheMainScreen() {
        // Started and then stopped, so every start-up request fails and the stored values stay
        // empty.
        server().stop()
        agree()
        assertEquals("", MmkvStore.getDeviceId())
        assertEquals("", MmkvStore.getString("appIcpNum", ""))
    }

    @Test
    fun logInWithTheSmsCodeThenLogOut() {
        val server = server()
        val mine = mine(agree())
        val login = open<LoginActivity> { mine.binding.clLogin.performClick() }
        login.binding.phoneInput.setText(phone)
        login.binding.cbCheck.isChecked = true
        login.binding.getCodeButton.performClick()
        host.settle(1000)
        // Read after the settle so the code request has reached the server; a successful login
        // leaves no code stored for the phone (961).
        val code = server.lastCode(phone)!!
        login.binding.codeInput.setText(code)
        login.binding.loginButton.performClick()
        host.settle(1500)
        assertNull(server.lastCode(phone))
        assertTrue(login.isFinishing)
        assertTrue(MmkvStore.getBoolean("isLogin", false))
        assertEquals(server.userId(phone), MmkvStore.getInt("userId"))
        assertTrue(MmkvStore.getBoolean("isVip", false))
        assertEquals(phone, mine.binding.tvUserPhone.text.toString())

        mine.binding.actvLoginout.performClick()
        host.settle(300)
        assertFalse(MmkvStore.getBoolean("isLogin", false))
        assertEquals("立即登录", mine.binding.tvUserPhone.text.toString())
    }

    @Test
    fun loginChecksPhoneConsentCodeFormatAndTheCode() {
        val server = server()
        val login = open<LoginActivity> { mine(agree()).binding.clLogin.performClick() }
        val b = login.binding
        // Ten digits, so the length check rejects the number before consent is checked.
        b.phoneInput.setText("1380013800")
        b.cbCheck.isChecked = true
        b.getCodeButton.performClick()
        assertEquals("请输入有效的11位手机号", toast())
        b.phoneInput.setText(phone)
        // With consent unchecked no code is requested, as the null at 987 shows.
        b.cbCheck.isChecked = false
        b.getCodeButton.performClick()
        assertEquals("未勾选同意隐私协议和用户协议", toast())
        assertNull(server.lastCode(phone))

        b.cbCheck.isChecked = true
        b.getCodeButton.performClick()
        host.settle(1000)
        val code = server.lastCode(phone)!!
        b.loginButton.performClick()
        host.settle(300)
        assertEquals("手机号或验证码不能为空", toast())
        // Five digits fail the format check before any request is made.
        b.codeInput.setText("12345")
        b.loginButton.performClick()
        assertEquals("验证码格式错误", toast())
        // A six-digit code picked so it can never equal the real one; after the failed login the
        // real code is still on the server (1005).
        b.codeInput.setText(if (code == "000000") "111111" else "000000")
        b.loginButton.performClick()
        host.settle(1500)
        assertEquals("登录失败", toast())
        assertFalse(login.isFinishing)
        assertFalse(MmkvStore.getBoolean("isLogin", false))
        assertEquals(code, server.lastCode(phone))
    }

    @Test
    fun feedbackIsStoredByTheServer() {
        val server = server()
        val feedback = open<FeedbackActivity> { mine(agree()).binding.actvFeedback.performClick() }
        feedback.binding.etEditText.setText("zip of 3 GB fails")
        // Spaces around the number still pass, so the number is trimmed before it is checked.
        feedback.binding.etMobile.setText(" $phone ")
        feedback.binding.btnFbSubmit.performClick()
        host.settle(1500)
        // Exactly one stored copy shows a single submit.
        assertEquals(1, server.feedback().count { it == "zip of 3 GB fails" })
        assertEquals("已提交成功", toast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun feedbackChecksContentPhoneAndAServerDown() {
        val server = server()
        val feedback = open<FeedbackActivity> { mine(agree()).binding.actvFeedback.performClick() }
        val b = feedback.binding
        b.etMobile.setText(phone)
        b.btnFbSubmit.performClick()
        assertEquals("请填写反馈内容", toast())
        b.etEditText.setText("slow")
        // Dashes make the number fail the 11-digit check.
        b.etMobile.setText("138-0013-800")
        b.btnFbSubmit.performClick()
        assertEquals("请输入有效的11位手机号", toast())
        // The server is stopped only now, so the valid submit fails with 提交失败, the screen stays
        // open, and nothing is stored.
        server.stop()
        b.etMobile.setText(phone)
        b.btnFbSubmit.performClick()
        host.settle(1500)
        assertEquals("提交失败", toast())
        assertFalse(feedback.isFinishing)
        assertTrue(server.feedback().isEmpty())
    }

    @Test
    fun contactUsShowsTheServersServicePhone() {
        server { it.getAsJsonObject("feedback_config").addProperty("service_phone", "010-12345678") }
        val contact = open<ConnectUsActivity> { mine(agree()).binding.rlActvConnectUs.performClick() }
        // The configured phone is shown with its label prefix and also cached under service_phone.
        assertEquals("客服电话：010-12345678", contact.binding.tvFeedbackPhone.text.toString())
        assertEquals("010-12345678", MmkvStore.getString("service_phone", ""))
    }

    @Test
    fun hiddenSettingsShowIdsCopyAndEditUrlsAndSwitchAds() {
        val server = server()
        val about = open<AboutUsActivity> { mine(agree()).binding.tvAboutUs.performClick() }
        // Nine taps on the menu button keep About open; the tenth opens the hidden settings.
        repeat(9) { about.binding.btnMenu.performClick() }
        host.settle(300)
        assertTrue(host.current is AboutUsActivity)
        val settings = open<AhfwSettingActivity> { about.binding.btnMenu.performClick() }
        val b = settings.binding
        assertEquals(server.deviceId("5a1d0e2c9b7f4e31"), b.tvDeviceId.text.toString())
        assertEquals(server.baseUrl(), b.tvRequestUrl.text.toString())
        // 未设置 is shown while no function URL is stored.
        assertEquals("未设置", b.tvRequestFuncUrl.text.toString())

        b.btnCopyUrl.performClick()
        val clip = settings.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(server.baseUrl(), clip.primaryClip!!.getItemAt(0).text.toString())

        // Clicks the button, types into et_base_url of the newest alert dialog and confirms with
        // the positive button.
        fun edit(button: android.view.View, text: String) {
            button.performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.findViewById<android.widget.EditText>(com.fentetix.common.R.id.et_base_url).setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.settle(300)
        }
        edit(b.btnSwitchUrl, "http://10.0.2.2:9000/")
        assertEquals("http://10.0.2.2:9000/", MmkvStore.getString("baseUrl", ""))
        assertEquals("http://10.0.2.2:9000/", b.tvRequestUrl.text.toString())
        edit(b.btnSwitchFuncUrl, "http://10.0.2.2:9001/")
        assertEquals("http://10.0.2.2:9001/", MmkvStore.getString("funcBaseUrl", ""))
        assertEquals("http://10.0.2.2:9001/", b.tvRequestFuncUrl.text.toString())
        // An empty entry leaves the stored base URL unchanged.
        edit(b.btnSwitchUrl, "")
        assertEquals("http://10.0.2.2:9000/", MmkvStore.getString("baseUrl", ""))

        b.swOpenAd.performClick()
        // The default of true in the read shows that a false was stored.
        assertFalse(MmkvStore.getBoolean("isOpenAd", true))
        assertEquals("广告已关闭", b.tvAdState.text.toString())
    }
}
