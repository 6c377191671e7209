/*
 * A cached list row pairs an API URL with a model version, type and content, all non-null.
 */
package com.ixbeno.caching.datasource.database.sqldelight

data class ListData(
    val apiUrl: String,
    val modelVersion: Long,
    val modelType: String,
    val content: String
)
