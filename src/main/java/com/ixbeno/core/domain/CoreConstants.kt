/*
 * Shared constants for dates, paging and storage keys.
 */
package com.ixbeno.core.domain

object CoreConstants {
    const val YEAR_MONTH_DAY_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * Timestamp with milliseconds and a literal Z suffix.
     */
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val US_COUNTRY_CODE = "US"
    const val KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID"
    const val DEFAULT_PAGE_SIZE = 20
    const val MAX_PAGE_SIZE = 100
    /**
     * Pages are numbered from 1, not 0.
     */
    const val FIRST_PAGE = 1
    const val CACHED_REMOTE_CONFIGS = "CACHED_REMOTE_CONFIGS"
}
