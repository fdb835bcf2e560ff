/*
 * Dialog placed at the window's end edge, as tall as the window. Its width is a dimension resource
 * stored in the arguments. The content is a child fragment created by a lambda on first view
 * creation. After recreation, the child fragment manager restores an existing child, and the
 * lambda is not needed.
 */
package ru.gardetra.retail.common.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.gardetra.retail.common.R

/**
 * Диалог-панель у правого края окна на всю его высоту. Ширина панели - ресурс из аргументов,
 * содержимое - фрагмент, который создаёт лямбда из [newInstance]; после пересоздания его
 * восстанавливает менеджер фрагментов.
 */
class SidePanelDialogFragment : DialogFragment() {

    /**
     * Held only in memory; a dialog recreated by the system has null here.
     */
    private var createFragment: (() -> Fragment)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.retail_common_side_panel_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment manager has restored a child, which prevents a second child
        // after recreation.
        if (childFragmentManager.findFragmentById(R.id.retail_common_side_panel_container) == null) {
            // If there is no child and no lambda, nothing can fill the panel, so it closes.
            val create = createFragment ?: return dismiss()
            // Committed synchronously so that the child is attached before onViewCreated returns.
            childFragmentManager.beginTransaction().replace(R.id.retail_common_side_panel_container, create()).commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // The layout is set in onStart, when the dialog window exists. The width resource becomes
        // pixels, and the height fills the window.
        dialog?.window?.apply {
            setGravity(Gravity.END)
            setLayout(resources.getDimensionPixelSize(requireArguments().getInt(ARG_WIDTH)), ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        private const val ARG_WIDTH = "widthRes"

        /** Панель шириной [widthRes] с фрагментом, который создаст [createFragment]. */
        @JvmStatic
        fun newInstance(@DimenRes widthRes: Int, createFragment: () -> Fragment): SidePanelDialogFragment =
            SidePanelDialogFragment().apply {
                // Only the width goes into the arguments; the lambda lives in the field and is
                // lost on recreation.
                arguments = Bundle().apply { putInt(ARG_WIDTH, widthRes) }
                this.createFragment = createFragment
            }
    }
}
