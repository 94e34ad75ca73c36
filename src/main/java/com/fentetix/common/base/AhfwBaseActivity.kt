/*
 * Builds the view binding and view model from the subclass's generic type arguments by reflection.
 * It sets the binding root as content view unless shouldSkipContentView says otherwise. It then
 * stores a CompositeDisposable in CacheHolder.cache keyed by this activity and hands it to
 * RxLifecycleObserver, which disposes it and removes the entry on destroy. initViews runs last, so
 * subclasses can use binding, viewModel and the cached disposable there.
 */
package com.fentetix.common.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cache.CacheHolder
import com.fentetix.common.manager.RxLifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.ParameterizedType

abstract class AhfwBaseActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
    lateinit var mViewModel: VM
    val binding: VB get() = mBinding
    open val viewModel: VM get() = mViewModel

    open fun shouldSkipContentView(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        val type = javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalStateException("BaseActivity must have generic type parameters")
        // The direct superclass must carry concrete type arguments, as in class X :
        // AhfwBaseActivity<XBinding, XViewModel>; a subclass of AhfwBaseHeadActivity<A, B> works
        // too, since its arguments keep the same order.
        val vbClass = type.actualTypeArguments[0] as Class<*>
        // Generated binding classes expose a static inflate(LayoutInflater), so it is invoked with
        // a null receiver.
        val inflateMethod = vbClass.getMethod("inflate", LayoutInflater::class.java)
        mBinding = inflateMethod.invoke(null, layoutInflater) as VB

        // Initialize ViewModel
        val vmType = javaClass.genericSuperclass as? ParameterizedType
            ?: throw IllegalStateException("BaseActivity must have generic type parameters")
        val vmClass = vmType.actualTypeArguments[1] as Class<VM>
        // ViewModelProvider(this) scopes the model to the activity, so the same instance is
        // returned after a configuration change.
        mViewModel = ViewModelProvider(this)[vmClass]

        if (!shouldSkipContentView()) {
            setContentView(mBinding.root)
        }

        // Auto-dispose RxJava subscriptions on Activity destroy
        val disposable = CompositeDisposable()
        CacheHolder.cache.put(this, disposable)
        lifecycle.addObserver(RxLifecycleObserver(disposable, this))

        // Start specific UI initialization
        initViews()
    }

    abstract fun initViews()
}
