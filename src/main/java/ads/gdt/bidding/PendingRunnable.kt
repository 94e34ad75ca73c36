package ads.gdt.bidding

import android.view.View
import app.ui.listener.TransferClickListener
import com.lanlavel.mfjys.ui.activity.TransferActivity
import kotlin.jvm.internal.Ref

/**
 * Delayed task whose body is chosen by [kind]. Kind 5 (the only one created) is the transfer
 * screen's progress ticker: each run moves the simulated transfer on by 5 %, keeping the
 * progress in [ref], shows it, and posts itself again on the activity's handler every 500 ms
 * until 100 %, when the screen shows the finished state and its confirm button closes it.
 */
class PendingRunnable(
    private val ref: Ref.ObjectRef<Any>,
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            else -> tickTransfer(target as TransferActivity)
        }
    }

    private fun tickTransfer(activity: TransferActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val progress = ((ref.element as? Int) ?: 0) + 5
        ref.element = progress
        val binding = activity.binding
        binding.progressContainer.visibility = View.VISIBLE
        binding.progressBar.max = 100
        binding.progressBar.progress = progress.coerceAtMost(100)
        binding.transferProgress.text = "${progress.coerceAtMost(100)}%"
        if (progress < 100) {
            binding.transferStatus.text = "传输中"
            binding.progressStatus.text = "传输中"
            // 20 steps of 500 ms: the time left is half a second per remaining step.
            binding.estimatedTime.text = "剩余时间：${(100 - progress) / 5 * 500 / 1000.0}秒"
            activity.handler?.postDelayed(this, 500L)
        } else {
            binding.transferStatus.text = "传输完成"
            binding.progressStatus.text = "传输完成"
            binding.estimatedTime.text = "剩余时间：0秒"
            binding.cancelButton.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
            binding.confirmButton.setOnClickListener(TransferClickListener(activity, 3))
        }
    }
}
