/*
 * Converts the cache's Int keys to the Long columns SQLDelight uses and forwards each call to the
 * generated contentData queries.
 */
package com.ixbeno.caching.datasource.database

import app.cash.sqldelight.async.coroutines.awaitAsList
import app.cash.sqldelight.db.SqlDriver
import com.ixbeno.caching.datasource.database.sqldelight.ContentData

/**
 * The response cache of the StrapiService, over the contentData table. A lookup that matches
 * several rows gives the last one stored.
 */
class LocalDataRepository(driver: SqlDriver) {
    /**
     * Built once per repository on the given driver; only the apiDataQueries part of the database
     * is used.
     */
    private val queries = AppDatabase(driver).apiDataQueries

    /**
     * Every matching row is loaded into a list before the last is kept, so an empty result gives
     * null; a null argument is passed on as null.
     */
    suspend fun getContentDataByModelTypeAndModelVersionAndModelId(modelType: String?, modelVersion: Int?, modelId: Int?): ContentData? =
        queries.getContentDataByModelTypeAndModelVersionAndModelId(modelType, modelVersion?.toLong(), modelId?.toLong()).awaitAsList().lastOrNull()

    suspend fun getContentDataByModelVersionAndApiUrl(modelVersion: Int?, apiUrl: String?): ContentData? =
        queries.getContentDataByModelVersionAndApiUrl(modelVersion?.toLong(), apiUrl).awaitAsList().lastOrNull()

    suspend fun getContentDataByApiUrl(apiUrl: String?): ContentData? =
        queries.getContentDataByApiUrl(apiUrl).awaitAsList().lastOrNull()

    suspend fun getContentDataByModelVersionAndModelTypeAndApiUrl(modelVersion: Int?, modelType: String?, apiUrl: String?): ContentData? =
        queries.getContentDataByModelVersionAndModelTypeAndApiUrl(modelVersion?.toLong(), modelType, apiUrl).awaitAsList().lastOrNull()

    /**
     * Argument order here differs from the query's, which takes modelId first; a null Int becomes
     * a null column.
     */
    suspend fun insertOrUpdateContentData(modelVersion: Int?, modelType: String?, content: String?, apiUrl: String?, modelId: Int?) =
        queries.insertOrUpdateContentData(modelId?.toLong(), modelType, modelVersion?.toLong(), content, apiUrl)

    suspend fun deleteContentDataByApiUrl(apiUrl: String?) = queries.deleteContentDataByApiUrl(apiUrl)

    suspend fun deleteContentDataByModelIdAndModelType(modelId: Int?, modelType: String?) =
        queries.deleteContentDataByModelIdAndModelType(modelId?.toLong(), modelType)
}
