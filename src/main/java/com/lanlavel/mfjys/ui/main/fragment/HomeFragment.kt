/*
 * Every card and module is bound in one loop to the same ActivityResultLauncher, so each screen
 * opened from here reports back to a single TaggedCallback(16) instance, whatever the target. The
 * launcher is registered in a property initializer, which runs while the fragment is constructed
 * and so before it is created, as the Activity Result API requires. initData shows the stored
 * device id.
 */
package com.lanlavel.mfjys.ui.main.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.TaggedCallback
import app.util.MmkvStore
import com.fentetix.common.base.AhfwBaseFragment
import com.fentetix.common.base.AhfwViewModel
import com.lanlavel.mfjys.databinding.FeatureFragmentHomeBinding
import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.BaiduNetdiskFileActivity
import com.lanlavel.mfjys.ui.activity.CompressDetailActivity
import com.lanlavel.mfjys.ui.activity.CompressRecordActivity
import com.lanlavel.mfjys.ui.activity.DaqianFileActivity
import com.lanlavel.mfjys.ui.activity.DingTalkFileActivity
import com.lanlavel.mfjys.ui.activity.ExtractDetailActivity
import com.lanlavel.mfjys.ui.activity.ExtractRecordActivity
import com.lanlavel.mfjys.ui.activity.FileCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.ImageCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.QQFileActivity
import com.lanlavel.mfjys.ui.activity.QuarkFileActivity
import com.lanlavel.mfjys.ui.activity.RecyclerBinActivity
import com.lanlavel.mfjys.ui.activity.VideoCompressDetailActivity
import com.lanlavel.mfjys.ui.activity.WeChatFileActivity
import com.lanlavel.mfjys.ui.activity.XimalayaFileActivity

/**
 * Home tab: the compress / extract cards, the record cards, the recycle bin and the other apps'
 * file modules each open their screen. Coming back from one shows the "detailBackInsert" ad
 * (TaggedCallback's home branch).
 */
class HomeFragment : AhfwBaseFragment<FeatureFragmentHomeBinding, AhfwViewModel>() {

    /**
     * registerForActivityResult must be called before the fragment is created; registering later,
     * such as in initViews or a click handler, throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TaggedCallback(16, this) as ActivityResultCallback<ActivityResult>
    )

    override fun initViews() {
        // Pairs of view and target screen. Adding a module means adding one pair here, and the
        // loop below wires it the same way as the rest.
        val targets: List<Pair<View, Class<out Activity>>> = listOf(
            binding.compressCard to CompressDetailActivity::class.java,
            binding.imageCompressCard to ImageCompressDetailActivity::class.java,
            binding.videoCompressCard to VideoCompressDetailActivity::class.java,
            binding.audioCompressCard to AudioCompressDetailActivity::class.java,
            binding.fileCompressCard to FileCompressDetailActivity::class.java,
            binding.extractCard to ExtractDetailActivity::class.java,
            binding.compressRecordCard to CompressRecordActivity::class.java,
            binding.extractRecordCard to ExtractRecordActivity::class.java,
            binding.ivHsz to RecyclerBinActivity::class.java,
            binding.wechatModule to WeChatFileActivity::class.java,
            binding.qqModule to QQFileActivity::class.java,
            binding.baiduModule to BaiduNetdiskFileActivity::class.java,
            binding.dingdingModule to DingTalkFileActivity::class.java,
            binding.quarkModule to QuarkFileActivity::class.java,
            binding.ximalayaModule to XimalayaFileActivity::class.java,
            binding.daqianModule to DaqianFileActivity::class.java,
        )
        for ((view, screen) in targets) {
            // Each click builds a new explicit intent without extras and goes through the shared
            // launcher, so whatever result comes back reaches the same callback.
            view.setOnClickListener { launcher.launch(Intent(requireContext(), screen)) }
        }
    }

    override fun initData() {
        // The id is read on each initData call; nothing here refreshes it afterwards.
        binding.tvDeviceId.text = "id:${MmkvStore.getDeviceId()}"
    }
}
