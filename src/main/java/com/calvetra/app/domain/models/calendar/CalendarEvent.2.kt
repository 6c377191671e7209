package com.calvetra.app.domain.models.calendar

fun CalendarEvent.getTitle(): String {
    // Exact, case-sensitive match only; every other serviceType value gets the 11:00am title.
    return if (serviceType == "Sunday Morning Worship Service") {
        "Sunday Morning 8:30am Service"
    } else {
        "Sunday Midday 11:00am Service"
    }
}
