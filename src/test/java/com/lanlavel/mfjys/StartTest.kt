package com.lanlavel.mfjys

import app.util.MmkvStore
import com.lanlavel.mfjys.ui.main.MainActivity
import com.lanlavel.mfjys.ui.splash.SplashActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** S1 and S2: the launcher's splash, the privacy dialog, the main screen and its tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost()

    @Before
    fun startServer() {
        host.startServer(tmp.newFolder("server"))
    }

    @After
    fun stopServer() = host.stop()

    private fun agree(): MainActivity {
        val splash = host.launch() as SplashActivity
        host.settle(500)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        splash.dialogBinding.dialogAgree.performClick()
        host.settle(6000)
        return host.current as MainActivity
    }

    @Test
    fun agreeingOpensTheMainScreenWithFourTabs() {
        val main = agree()
        assertEquals("1", MmkvStore.getString("isPrivacyPolicyAccepted", ""))
        assertEquals(4, main.binding.bottomTab.childCount)
        assertEquals(4, main.binding.viewPager.adapter!!.itemCount)
        assertTrue(host.texts(main.window.decorView).containsAll(listOf("首页", "存储", "工具", "我的")))
    }

    @Test
    fun disagreeingClosesTheSplash() {
        val splash = host.launch() as SplashActivity
        host.settle(500)
        splash.dialogBinding.dialogDisagree.performClick()
        host.settle(500)
        assertTrue(splash.isFinishing)
        assertEquals("", MmkvStore.getString("isPrivacyPolicyAccepted", ""))
    }

    @Test
    fun tappingATabShowsItsPage() {
        val main = agree()
        main.binding.bottomTab.getChildAt(2).performClick()
        host.settle(500)
        assertEquals(2, main.binding.viewPager.currentItem)
        assertEquals(2, main.binding.bottomTab.selectedTab)
    }
}
