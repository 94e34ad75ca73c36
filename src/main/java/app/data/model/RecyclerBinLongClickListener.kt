package app.data.model

import android.os.Handler
import android.view.View
import app.data.entity.DeletedFileItem
import com.lanlavel.mfjys.ui.adapter.RecyclerBinAdapter
import kotlin.jvm.internal.Ref

class RecyclerBinLongClickListener(
    private val lastClickTime: Ref.LongRef,
    private val adapter: RecyclerBinAdapter,
    private val callback: DeletedFileItem
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val currentTime = System.currentTimeMillis()
        // Stores the press time in the shared ref so the delayed task can read it.
        lastClickTime.element = currentTime
        // Handler() binds to the current thread's Looper, so the task runs there about 4000 ms
        // later.
        Handler().postDelayed(
            {
                // Still the latest long press on this row after the delay: the item is removed for
                // good through the adapter's first listener.
                if (lastClickTime.element == currentTime) adapter.restoreListener.invoke(callback)
            },
            4000 // 延迟4000ms
        )
        // Returning true consumes the long press, so no click fires after it.
        return true
    }
}
