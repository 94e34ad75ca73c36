/*
 * Wraps the subclass's binding root in a shared header layout, replacing the content view the base
 * class set, and gives the back icon an ActionClickListener2. Subclasses that override initViews
 * must call super, or the header is never built.
 */
package com.fentetix.common.base

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.adsdk.ActionClickListener2
import com.fentetix.common.R
import com.fentetix.common.databinding.ActivityBaseHeadBinding

abstract class AhfwBaseHeadActivity<VB : ViewBinding, VM : ViewModel> : AhfwBaseActivity<VB, VM>() {

    lateinit var mHeadBinding: ActivityBaseHeadBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun initViews() {
        // The binding root is usually already inside the activity's content frame, so it has to be
        // detached before being re-parented.
        mHeadBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_base_head, null, false)
        (mBinding.root.parent as? ViewGroup)?.removeView(mBinding.root)
        // A View that still has a parent cannot be added to another, so this depends on the
        // removal above.
        mHeadBinding.flContent.addView(mBinding.root)
        setContentView(mHeadBinding.root)
        mHeadBinding.ivBack.setOnClickListener(ActionClickListener2(10, this@AhfwBaseHeadActivity))
    }
}
