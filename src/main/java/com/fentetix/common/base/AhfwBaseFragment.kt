/*
 * Inflates the fragment's view binding in onCreateView and gets its view model in onViewCreated,
 * both from the subclass's generic type arguments by reflection. It then runs initViews followed
 * by initData. dataLoaded becomes true once the fragment has a view and is visible and not hidden.
 * That check runs after view creation and on each resume, and the flag never goes back to false
 * here.
 */
package com.fentetix.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class AhfwBaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var mBinding: VB
    val binding: VB get() = mBinding
    lateinit var mViewModel: VM
    @JvmField
    var viewCreated = false
    @JvmField
    var dataLoaded = false

    @JvmField
    val simpleName: String = javaClass.simpleName

    /**
     * Final, so subclasses hook in through initViews and initData instead of overriding view
     * creation.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalStateException("BaseFragment must have generic type parameters")
        val vbClass = type.actualTypeArguments[0] as Class<*>
        // Boolean::class.java is the primitive boolean, which matches the generated
        // inflate(LayoutInflater, ViewGroup, boolean) signature.
        val inflateMethod = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Passing false leaves attaching the root to the fragment manager; attaching here as well
        // would add the view twice.
        mBinding = inflateMethod.invoke(null, inflater, container, false) as VB
        viewCreated = true
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (viewCreated && !dataLoaded && isVisible && !isHidden) {
            dataLoaded = true
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalStateException("BaseFragment must have generic type parameters")
        val vmClass = type.actualTypeArguments[1] as Class<VM>
        mViewModel = ViewModelProvider(this)[vmClass]

        initViews()
        initData()

        if(viewCreated && !dataLoaded && isVisible && !isHidden) {
            dataLoaded = true
        }
    }

    abstract fun initViews()
    abstract fun initData()
}
