/*
 * Turns a domain TodayWord into display-ready card fields, replacing each missing value with 0 or
 * an empty string.
 */
package com.calvetra.app.presentation.main.home.components.todayWord

import com.calvetra.app.domain.models.todayword.TodayWord
import com.ixbeno.core.utils.toFormattedDate
import com.ixbeno.strapikmm.util.orZero
import com.ixbeno.strapikmm.util.toLocalDate

data class TodayWordUIModel(
    val id: Int,
    val weekDay: String,
    val monthDay: String,
    val word: String,
    val quote: String
)

/**
 * A null startDateTime leaves both weekDay and monthDay empty. Otherwise day 5 of the month gives
 * monthDay "5".
 */
fun TodayWord.toTodayWordUIModel(): TodayWordUIModel {
    return TodayWordUIModel(
        id = id.orZero(),
        // "E" gives the short weekday name
        weekDay = startDateTime?.toLocalDate()?.toFormattedDate("E")?.uppercase().orEmpty(),
        monthDay = startDateTime?.date?.dayOfMonth?.toString().orEmpty(),
        word = shortText.orEmpty(),
        quote = author.orEmpty()
    )
}
