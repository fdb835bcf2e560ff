/*
 * For each emitted value, which is itself ignored, it checks whether the fragment's list already
 * shows its first item fully. If it does, the host activity is asked to reset to the summary
 * screen. Otherwise the list scrolls to the top.
 */
package ru.gardetra.sbis.video_monitoring.view.video_player_screen

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.FlowCollector

import ru.gardetra.sbis.design.navigation.util.scrollToTop
import ru.gardetra.sbis.verification_decl.summary_screen.ResetToSummaryScreen

/**
 * Прокручивает список к началу, а если он уже в начале, возвращает к сводному экрану.
 */
internal class VideoPlayerFragmentScrollToTopCollector(private val fragment: VideoPlayerFragment) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        // Nothing happens when the list is null or uses another layout manager.
        val manager = fragment.videoMonitoringList?.layoutManager as? LinearLayoutManager ?: return
        // An empty list reports -1 here and goes to the scroll branch.
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            if (fragment.lifecycleActivity is ResetToSummaryScreen) {
                (fragment.lifecycleActivity as ResetToSummaryScreen).resetToSummaryScreen()
            }
        } else {
            fragment.videoMonitoringList?.scrollToTop()
        }
    }
}
