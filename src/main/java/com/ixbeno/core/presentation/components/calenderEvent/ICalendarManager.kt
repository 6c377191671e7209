/*
 * Declares no members; CalendarManager implements it.
 */
package com.ixbeno.core.presentation.components.calenderEvent

interface ICalendarManager
