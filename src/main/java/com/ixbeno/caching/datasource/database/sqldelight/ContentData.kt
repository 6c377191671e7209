/*
 * A cached content row stores the model id, type, version, content and source API URL, and every
 * column may be null.
 */
package com.ixbeno.caching.datasource.database.sqldelight

data class ContentData(
    val modelId: Long?,
    val modelType: String?,
    val modelVersion: Long?,
    val content: String?,
    val apiUrl: String?,
)
