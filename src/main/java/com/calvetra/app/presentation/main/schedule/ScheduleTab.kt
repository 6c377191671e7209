/*
 * Hosts the schedule tab: Content obtains a ScheduleViewModel from Koin, renders ScheduleContent
 * from its current view state and sends UI events back through setEvent, while onDisplayed asks
 * that same view model to initialise.
 */
package com.calvetra.app.presentation.main.schedule

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import com.calvetra.app.presentation.main.schedule.components.ScheduleContent
import com.ixbeno.core.presentation.base.BaseTabScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ScheduleTab : BaseTabScreen<ScheduleViewModel>() {

    private lateinit var viewModel: ScheduleViewModel

    @Composable
    override fun Content() {
        // One view model per screen key and tag, resolved lazily from Koin
        viewModel = rememberScreenModel(tag = viewModelTag) {
            (this as KoinComponent).inject<ScheduleViewModel>().value
        }
        val state = viewModel.viewState.value

        ScheduleContent(
            state = state,
            onEvent = viewModel::setEvent
        )
    }

    override fun onDisplayed() {
        // onDisplayed can run before Content has composed and assigned the lateinit field; reading
        // it then would throw UninitializedPropertyAccessException, so Init is skipped until the
        // view model exists.
        if (::viewModel.isInitialized) {
            viewModel.setEvent(ScheduleContract.Event.Init)
        }
    }
}
