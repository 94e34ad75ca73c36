package discovery

import com.lanlavel.mfjys.ui.main.fragment.DiscoveryFragment

/**
 * Runs when the storage tab's permission request is fully granted (kinds 0-3: recent audio,
 * recent other, category other, category audio): refreshes the sizes, then runs the held-back
 * navigation once and clears it, as onRequestPermissionsResult does on a grant.
 */
class PermissionResultCallback(
    private val fragment: DiscoveryFragment,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        if (!fragment.isAdded) return
        fragment.updateStorageSizes()
        fragment.updateCategorySizes()
        val pending = fragment.pendingPermissionCallback
        fragment.pendingPermissionCallback = null
        pending?.invoke()
    }
}
