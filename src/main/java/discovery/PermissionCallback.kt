package discovery

import android.content.Intent
import com.lanlavel.mfjys.ui.activity.CategoryDetailActivity
import com.lanlavel.mfjys.ui.activity.RecentFilesActivity
import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment

/**
 * The navigation held back while a permission is asked for, run once it is granted.
 * Kinds 0 and 1 open the recent files of [category] (a label); kinds 2 and 3 open the category
 * list of [category] (a key).
 */
class PermissionCallback(
    private val fragment: DiscoveryFragment,
    private val category: String,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        if (!fragment.isAdded) return
        when (kind) {
            0, 1 -> {
                val intent = Intent(fragment.requireContext(), RecentFilesActivity::class.java)
                intent.putExtra("extra_category", category)
                fragment.activityResultLauncher.launch(intent)
            }
            else -> {
                val intent = Intent(fragment.requireContext(), CategoryDetailActivity::class.java)
                intent.putExtra("category", fragment.getCategoryLabel(category))
                intent.putExtra("from_storage", true)
                fragment.activityResultLauncher.launch(intent)
            }
        }
    }
}
