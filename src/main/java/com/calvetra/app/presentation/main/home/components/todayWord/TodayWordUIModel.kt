package com.calvetra.app.presentation.main.home.components.todayWord

/**
 * TodayWordCard never reads id; the strings are shown exactly as given.
 */
data class TodayWordUIModel(
    val id: Int,
    val weekDay: String,
    val monthDay: String,
    val word: String,
    val quote: String
)
