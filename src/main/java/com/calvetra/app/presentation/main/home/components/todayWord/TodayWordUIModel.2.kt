package com.calvetra.app.presentation.main.home.components.todayWord

import com.calvetra.app.domain.models.todayword.TodayWord
import com.ixbeno.core.utils.toFormattedDate
import com.ixbeno.strapikmm.util.orZero
import com.ixbeno.strapikmm.util.toLocalDate

/**
 * Null text fields become empty strings. The weekday is upper-cased, so a short name like "Mon"
 * shows as "MON".
 */
fun TodayWord.toTodayWordUIModel(): TodayWordUIModel {
    return TodayWordUIModel(
        id = id.orZero(),
        // "E" gives the short weekday name
        dayTitle = startDateTime?.toLocalDate()?.toFormattedDate("E")?.uppercase().orEmpty(),
        dayDate = startDateTime?.date?.dayOfMonth.toString(),
        word = shortText.orEmpty(),
        author = author.orEmpty()
    )
}
