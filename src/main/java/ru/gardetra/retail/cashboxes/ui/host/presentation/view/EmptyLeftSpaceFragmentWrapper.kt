package ru.gardetra.retail.cashboxes.ui.host.presentation.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.gardetra.retail.cashboxes.R

/**
 * Обертка боковой панели: слева пустое место, справа вложенный фрагмент,
 * созданный [createInnerFragmentAction] в [onCreate].
 */
class EmptyLeftSpaceFragmentWrapper : Fragment(R.layout.cashboxes_host_empty_left_space_wrapper) {

    /** Создает вложенный фрагмент. */
    var createInnerFragmentAction: (() -> Fragment)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // После пересоздания вложенный фрагмент восстанавливает менеджер фрагментов.
        if (savedInstanceState == null) {
            createInnerFragmentAction?.let { createFragment ->
                childFragmentManager.beginTransaction()
                    .add(R.id.cashboxes_host_inner_container, createFragment())
                    .commit()
            }
        }
    }
}
