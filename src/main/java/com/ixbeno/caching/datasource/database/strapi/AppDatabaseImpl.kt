/*
 * Supplies the async SQLDelight database behind AppDatabase: KClass extensions hand out its schema
 * and new instances, the private implementation exposes the contentData queries, and Schema
 * creates two tables and a unique index at version 1.
 */
package com.ixbeno.caching.datasource.database.strapi

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.ixbeno.caching.datasource.database.AppDatabase
import com.ixbeno.caching.datasource.database.sqldelight.ApiDataQueries
import kotlin.reflect.KClass

/**
 * Exposes the private Schema through the AppDatabase class, so callers never name AppDatabaseImpl.
 */
internal val KClass<AppDatabase>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
    get() = AppDatabaseImpl.Schema

internal fun KClass<AppDatabase>.newInstance(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)

private class AppDatabaseImpl(
    driver: SqlDriver,
) : SuspendingTransacterImpl(driver), AppDatabase {
    override val apiDataQueries: ApiDataQueries = ApiDataQueries(driver)

    /**
     * One row per URL, model type and version: INSERT OR REPLACE overwrites the row with the same
     * key (a null column counts as one value in the key).
     */
    object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
        override val version: Long
            get() = 1

        // Statements run in order, each awaited before the next; the index can only be built after
        // contentData exists.
        override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
            // Every listData column is NOT NULL, and the three-column primary key allows one row
            // per URL, version and type.
            driver.execute(null, """
                |CREATE TABLE listData (
                |  apiUrl TEXT NOT NULL,
                |  modelVersion INTEGER NOT NULL,
                |  modelType TEXT NOT NULL,
                |  content TEXT NOT NULL,
                |  PRIMARY KEY (apiUrl, modelVersion, modelType)
                |)
                """.trimMargin(), 0).await()
            // No column here is NOT NULL and there is no primary key; uniqueness comes only from
            // the index that follows.
            driver.execute(null, """
                |CREATE TABLE contentData (
                |  modelId INTEGER,
                |  modelType TEXT,
                |  modelVersion INTEGER,
                |  content TEXT,
                |  apiUrl TEXT
                |)
                """.trimMargin(), 0).await()
            // modelId is not in the key, so rows with different ids but the same URL, type and
            // version replace each other; a null version and a version of 0 also collide.
            driver.execute(null, """
                |CREATE UNIQUE INDEX contentDataKey ON contentData (
                |  ifnull(apiUrl, ''), ifnull(modelType, ''), ifnull(modelVersion, 0)
                |)
                """.trimMargin(), 0).await()
        }

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {}
    }
}
