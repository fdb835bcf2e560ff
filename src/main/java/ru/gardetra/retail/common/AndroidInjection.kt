package ru.gardetra.retail.common

import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector
import ru.gardetra.sbis.common.util.di.FragmentInjector

/**
 * Инъекция фрагмента через dagger-android: инжектор берётся у ближайшего родительского фрагмента,
 * затем у активности, затем у приложения, которые реализуют [HasAndroidInjector].
 */
fun withAndroidInjection(fragment: Fragment): FragmentInjector = object : FragmentInjector {
    override fun inject() {
        findHasAndroidInjector(fragment).androidInjector().inject(fragment)
    }
}

private fun findHasAndroidInjector(fragment: Fragment): HasAndroidInjector {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (parent is HasAndroidInjector) return parent
        parent = parent.parentFragment
    }
    val activity = fragment.requireActivity()
    // Нет инжектора ни у активности, ни у приложения: приведение бросит исключение.
    return activity as? HasAndroidInjector ?: activity.application as HasAndroidInjector
}
