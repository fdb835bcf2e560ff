package ru.gardetra.retail.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.gardetra.retail.common.BaseFragment

/**
 * Фрагмент, разметка которого создаётся через DataBinding.
 * [binding] доступен между onCreateView и onDestroyView, в остальное время он null.
 */
abstract class BindingBaseFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : BaseFragment() {

    var binding: B? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
