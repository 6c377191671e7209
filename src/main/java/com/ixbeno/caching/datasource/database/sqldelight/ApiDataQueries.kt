/*
 * Stores and reads cached API responses in two SQLite tables through a SQLDelight driver:
 * `listData` rows are keyed by API URL, model version and model type, and `contentData` rows add a
 * model id. Each read method returns a lazy `Query` built from a private inner class, which runs
 * its SELECT only when executed and maps each cursor row through a caller-supplied mapper. Each
 * write method runs its statement, suspends until the driver finishes, then calls `notifyQueries`
 * with the table name. Listeners registered by queries on that table are told to run again.
 * `listData` code takes plain `=` filters with non-null keys, while `contentData` code rewrites
 * each filter to `IS` when an argument is null so that NULL keys can match.
 */
package com.ixbeno.caching.datasource.database.sqldelight

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The driver passed in is the one field shared by every query and statement below. The transacter
 * base exposes it, along with `notifyQueries` and `createArguments`.
 */
class ApiDataQueries(
  driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
  /**
   * Builds a lazy `listData` query filtered by both version and URL. Cursor columns 0 to 3 follow
   * the SELECT order (apiUrl, modelVersion, modelType, content) and reach the mapper in that
   * order. Each read uses `!!`, so a row holding NULL in any of these columns throws
   * NullPointerException while it is mapped.
   */
  public fun <T : Any> getListDataByModelVersionAndApiUrl(
    modelVersion: Long,
    apiUrl: String,
    mapper: (
      apiUrl: String,
      modelVersion: Long,
      modelType: String,
      content: String,
    ) -> T,
  ): Query<T> = GetListDataByModelVersionAndApiUrlQuery(modelVersion, apiUrl) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * Overload that maps rows straight into `ListData`. The underscored lambda names keep the row
   * values apart from the method's own `modelVersion` and `apiUrl` parameters, so the row's
   * values, not the filter arguments, end up in each object.
   */
  public fun getListDataByModelVersionAndApiUrl(modelVersion: Long, apiUrl: String):
      Query<ListData> = getListDataByModelVersionAndApiUrl(modelVersion, apiUrl) { apiUrl_,
      modelVersion_, modelType, content ->
    ListData(
      apiUrl = apiUrl_,
      modelVersion = modelVersion_,
      modelType = modelType,
      content = content
    )
  }

  /**
   * Same row mapping as the version-and-URL read, but it filters on version and model type. Both
   * arguments are non-null, so the SQL is fixed and always uses `=`.
   */
  public fun <T : Any> getListDataByModelVersionAndModelType(
    modelVersion: Long,
    modelType: String,
    mapper: (
      apiUrl: String,
      modelVersion: Long,
      modelType: String,
      content: String,
    ) -> T,
  ): Query<T> = GetListDataByModelVersionAndModelTypeQuery(modelVersion, modelType) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  public fun getListDataByModelVersionAndModelType(modelVersion: Long, modelType: String):
      Query<ListData> = getListDataByModelVersionAndModelType(modelVersion, modelType) {
      // The lambda takes the row's values in cursor order. Here `apiUrl` needs no underscore,
      // because this method has no parameter with that name.
      apiUrl, modelVersion_, modelType_, content ->
    ListData(
      apiUrl = apiUrl,
      modelVersion = modelVersion_,
      modelType = modelType_,
      content = content
    )
  }

  /**
   * Reads every `listData` row for one URL, whatever its version or type. This can return several
   * rows when one URL was cached under different versions or types.
   */
  public fun <T : Any> getListDataByApiUrl(apiUrl: String, mapper: (
    apiUrl: String,
    modelVersion: Long,
    modelType: String,
    content: String,
  ) -> T): Query<T> = GetListDataByApiUrlQuery(apiUrl) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * `ListData` overload of the URL-only read; the mapping is the same as in the generic version
   * above.
   */
  public fun getListDataByApiUrl(apiUrl: String): Query<ListData> = getListDataByApiUrl(apiUrl) {
      apiUrl_, modelVersion, modelType, content ->
    ListData(
      apiUrl = apiUrl_,
      modelVersion = modelVersion,
      modelType = modelType,
      content = content
    )
  }

  /**
   * Reads every `listData` row for one model type across all URLs and versions. The `!!` rule on
   * columns applies here as well.
   */
  public fun <T : Any> getListDataByModelType(modelType: String, mapper: (
    apiUrl: String,
    modelVersion: Long,
    modelType: String,
    content: String,
  ) -> T): Query<T> = GetListDataByModelTypeQuery(modelType) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!
    )
  }

  /**
   * `ListData` overload of the type-only read. Every row value is renamed with an underscore to
   * avoid the `modelType` parameter.
   */
  public fun getListDataByModelType(modelType: String): Query<ListData> =
      getListDataByModelType(modelType) { apiUrl_, modelVersion_, modelType_, content ->
    ListData(
      apiUrl = apiUrl_,
      modelVersion = modelVersion_,
      modelType = modelType_,
      content = content
    )
  }

  /**
   * `contentData` reads take nullable arguments and pass nullable values to the mapper, with no
   * `!!`, so NULL columns reach the caller unchanged. Cursor order is modelId, modelType,
   * modelVersion, content, apiUrl, which differs from the `listData` order.
   */
  public fun <T : Any> getContentDataByModelVersionAndModelType(
    modelVersion: Long?,
    modelType: String?,
    mapper: (
      modelId: Long?,
      modelType: String?,
      modelVersion: Long?,
      content: String?,
      apiUrl: String?,
    ) -> T,
  ): Query<T> = GetContentDataByModelVersionAndModelTypeQuery(modelVersion, modelType) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload. The fields come from the row, so with a null `modelType` argument the
   * returned objects still carry whatever the row holds.
   */
  public fun getContentDataByModelVersionAndModelType(modelVersion: Long?, modelType: String?):
      Query<ContentData> = getContentDataByModelVersionAndModelType(modelVersion, modelType) {
      modelId, modelType_, modelVersion_, content, apiUrl ->
    ContentData(
      modelId = modelId,
      modelType = modelType_,
      modelVersion = modelVersion_,
      content = content,
      apiUrl = apiUrl
    )
  }

  /**
   * Three-key `contentData` read. Each key becomes `= ?` or `IS ?` on its own, so any mix of null
   * and non-null arguments gives a valid filter.
   */
  public fun <T : Any> getContentDataByModelVersionAndModelTypeAndApiUrl(
    modelVersion: Long?,
    modelType: String?,
    apiUrl: String?,
    mapper: (
      modelId: Long?,
      modelType: String?,
      modelVersion: Long?,
      content: String?,
      apiUrl: String?,
    ) -> T,
  ): Query<T> = GetContentDataByModelVersionAndModelTypeAndApiUrlQuery(modelVersion, modelType,
      apiUrl) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload of the three-key read; the row's apiUrl is named `apiUrl_` to keep it
   * apart from the argument.
   */
  public fun getContentDataByModelVersionAndModelTypeAndApiUrl(
    modelVersion: Long?,
    modelType: String?,
    apiUrl: String?,
  ): Query<ContentData> = getContentDataByModelVersionAndModelTypeAndApiUrl(modelVersion, modelType,
      apiUrl) { modelId, modelType_, modelVersion_, content, apiUrl_ ->
    ContentData(
      modelId = modelId,
      modelType = modelType_,
      modelVersion = modelVersion_,
      content = content,
      apiUrl = apiUrl_
    )
  }

  /**
   * Filters `contentData` by version and URL and ignores model type. The same null-to-`IS` rewrite
   * applies to both keys.
   */
  public fun <T : Any> getContentDataByModelVersionAndApiUrl(
    modelVersion: Long?,
    apiUrl: String?,
    mapper: (
      modelId: Long?,
      modelType: String?,
      modelVersion: Long?,
      content: String?,
      apiUrl: String?,
    ) -> T,
  ): Query<T> = GetContentDataByModelVersionAndApiUrlQuery(modelVersion, apiUrl) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload of the version-and-URL read.
   */
  public fun getContentDataByModelVersionAndApiUrl(modelVersion: Long?, apiUrl: String?):
      Query<ContentData> = getContentDataByModelVersionAndApiUrl(modelVersion, apiUrl) { modelId,
      modelType, modelVersion_, content, apiUrl_ ->
    ContentData(
      modelId = modelId,
      modelType = modelType,
      modelVersion = modelVersion_,
      content = content,
      apiUrl = apiUrl_
    )
  }

  /**
   * Single-key read by model type. A null argument selects only rows whose modelType column is
   * NULL, not all rows.
   */
  public fun <T : Any> getContentDataByModelType(modelType: String?, mapper: (
    modelId: Long?,
    modelType: String?,
    modelVersion: Long?,
    content: String?,
    apiUrl: String?,
  ) -> T): Query<T> = GetContentDataByModelTypeQuery(modelType) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload of the type-only read.
   */
  public fun getContentDataByModelType(modelType: String?): Query<ContentData> =
      getContentDataByModelType(modelType) { modelId, modelType_, modelVersion, content, apiUrl ->
    ContentData(
      modelId = modelId,
      modelType = modelType_,
      modelVersion = modelVersion,
      content = content,
      apiUrl = apiUrl
    )
  }

  /**
   * Single-key read by URL. A null argument matches only rows stored with a NULL apiUrl.
   */
  public fun <T : Any> getContentDataByApiUrl(apiUrl: String?, mapper: (
    modelId: Long?,
    modelType: String?,
    modelVersion: Long?,
    content: String?,
    apiUrl: String?,
  ) -> T): Query<T> = GetContentDataByApiUrlQuery(apiUrl) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload of the URL-only read.
   */
  public fun getContentDataByApiUrl(apiUrl: String?): Query<ContentData> =
      getContentDataByApiUrl(apiUrl) { modelId, modelType, modelVersion, content, apiUrl_ ->
    ContentData(
      modelId = modelId,
      modelType = modelType,
      modelVersion = modelVersion,
      content = content,
      apiUrl = apiUrl_
    )
  }

  /**
   * Batch read of several model ids under one type and version. The collection's elements are not
   * nullable, so a NULL modelId row can never match through this method.
   */
  public fun <T : Any> getContentDataByModelTypeAndModelVersionAndModelIds(
    modelType: String?,
    modelVersion: Long?,
    modelId: Collection<Long>,
    mapper: (
      modelId: Long?,
      modelType: String?,
      modelVersion: Long?,
      content: String?,
      apiUrl: String?,
    ) -> T,
  ): Query<T> = GetContentDataByModelTypeAndModelVersionAndModelIdsQuery(modelType, modelVersion,
      modelId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload of the batch read. The collection parameter is `modelId` and the row
   * value is `modelId_`.
   */
  public fun getContentDataByModelTypeAndModelVersionAndModelIds(
    modelType: String?,
    modelVersion: Long?,
    modelId: Collection<Long>,
  ): Query<ContentData> = getContentDataByModelTypeAndModelVersionAndModelIds(modelType,
      modelVersion, modelId) { modelId_, modelType_, modelVersion_, content, apiUrl ->
    ContentData(
      modelId = modelId_,
      modelType = modelType_,
      modelVersion = modelVersion_,
      content = content,
      apiUrl = apiUrl
    )
  }

  /**
   * Single-id form of the batch read. Unlike the batch form, it accepts a null id, and a null id
   * matches rows whose modelId is NULL.
   */
  public fun <T : Any> getContentDataByModelTypeAndModelVersionAndModelId(
    modelType: String?,
    modelVersion: Long?,
    modelId: Long?,
    mapper: (
      modelId: Long?,
      modelType: String?,
      modelVersion: Long?,
      content: String?,
      apiUrl: String?,
    ) -> T,
  ): Query<T> = GetContentDataByModelTypeAndModelVersionAndModelIdQuery(modelType, modelVersion,
      modelId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * `ContentData` overload of the single-id read.
   */
  public fun getContentDataByModelTypeAndModelVersionAndModelId(
    modelType: String?,
    modelVersion: Long?,
    modelId: Long?,
  ): Query<ContentData> = getContentDataByModelTypeAndModelVersionAndModelId(modelType,
      modelVersion, modelId) { modelId_, modelType_, modelVersion_, content, apiUrl ->
    ContentData(
      modelId = modelId_,
      modelType = modelType_,
      modelVersion = modelVersion_,
      content = content,
      apiUrl = apiUrl
    )
  }

  /**
   * Upsert into `listData`. Because of `INSERT OR REPLACE`, a row that breaks a uniqueness
   * constraint of the table is deleted and this row is written in its place, so calling it twice
   * with the same key keeps one row.
   */
  public suspend fun insertOrUpdateListData(
    apiUrl: String?,
    modelVersion: Long,
    modelType: String?,
    content: String?,
  ) {
    // The same number goes to `execute` and to `notifyQueries` below. The 4 is the count of `?`
    // placeholders and must match the four binds.
    driver.execute(-1651686937,
        """INSERT OR REPLACE INTO listData (apiUrl, modelVersion, modelType, content) VALUES (?, ?, ?, ?)"""
        ,
        4) {
          // `bindString` with a null value stores SQL NULL, so a null URL, type or content is
          // written as NULL.
          bindString(0, apiUrl)
          bindLong(1, modelVersion)
          bindString(2, modelType)
          bindString(3, content)
        }.await()
    // Runs only after `await()` returns. Listeners on `listData` therefore re-query once the new
    // row is visible, and every list query hears about it, whatever its filter.
    notifyQueries(-1651686937) { emit ->
      emit("listData")
    }
  }

  /**
   * Deletes one version of one URL's list rows. The URL is nullable, but the SQL always uses `=`,
   * so a null URL binds NULL to `apiUrl = NULL`, which matches no row.
   */
  public suspend fun deleteListDataByModelVersionAndApiUrl(modelVersion: Long, apiUrl: String?) {
    driver.execute(1888302329,
        """DELETE FROM listData WHERE modelVersion = ? AND apiUrl = ?""", 2) {
          bindLong(0, modelVersion)
          bindString(1, apiUrl)
        }.await()
    // Notifies on `listData` even when no row was deleted, so listeners may re-run without a
    // change.
    notifyQueries(1888302329) { emit ->
      emit("listData")
    }
  }

  /**
   * Deletes all `listData` rows for a URL across every version and type. A null URL matches
   * nothing, because this statement has no `IS` form.
   */
  public suspend fun deleteListDataByApiUrl(apiUrl: String?) {
    driver.execute(214419577, """DELETE FROM listData WHERE apiUrl = ?""", 1) {
          bindString(0, apiUrl)
        }.await()
    notifyQueries(214419577) { emit ->
      emit("listData")
    }
  }

  /**
   * Upsert into `contentData`. All five values are nullable and are bound as NULL when absent.
   * Replacement follows whatever unique constraint the table defines.
   */
  public suspend fun insertOrUpdateContentData(
    modelId: Long?,
    modelType: String?,
    modelVersion: Long?,
    content: String?,
    apiUrl: String?,
  ) {
    // Five placeholders, bound in the column order of the INSERT list: modelId, modelType,
    // modelVersion, content, apiUrl.
    driver.execute(-110017820,
        """INSERT OR REPLACE INTO contentData (modelId, modelType, modelVersion, content, apiUrl) VALUES (?, ?, ?, ?, ?)"""
        ,
        5) {
          bindLong(0, modelId)
          bindString(1, modelType)
          bindLong(2, modelVersion)
          bindString(3, content)
          bindString(4, apiUrl)
        }.await()
    // Notifies every `contentData` query, including the batch id read, once the upsert has
    // finished.
    notifyQueries(-110017820) { emit ->
      emit("contentData")
    }
  }

  /**
   * Deletes by version and type, and either key can be null. Example: version null with type
   * "user" builds `modelVersion IS ? AND modelType = ?` and binds NULL then "user", removing rows
   * with no version of that type.
   */
  public suspend fun deleteContentDataByModelVersionAndModelType(modelVersion: Long?, modelType: String?) {
    // The identifier is null here because the SQL text changes with which arguments are null, so
    // one fixed number cannot describe all the forms. The two ternaries are written in opposite
    // directions but both choose `IS` only for null.
    driver.execute(null,
        """DELETE FROM contentData WHERE modelVersion ${ if (modelVersion == null) "IS" else "=" } ? AND modelType ${ if (modelType != null) "=" else "IS" } ?"""
        , 2) {
          bindLong(0, modelVersion)
          bindString(1, modelType)
        }.await()
    // The statement used no identifier, but a fixed number is still given to `notifyQueries`.
    // Listeners are reached through the table name emitted, not through this number.
    notifyQueries(1396641008) { emit ->
      emit("contentData")
    }
  }

  /**
   * Deletes by version and URL with the same null-to-`IS` rewrite. With both arguments null, it
   * removes only rows where both columns are NULL.
   */
  public suspend fun deleteContentDataByModelVersionAndApiUrl(modelVersion: Long?, apiUrl: String?) {
    driver.execute(null,
        """DELETE FROM contentData WHERE modelVersion ${ if (modelVersion == null) "IS" else "=" } ? AND apiUrl ${ if (apiUrl != null) "=" else "IS" } ?"""
        , 2) {
          bindLong(0, modelVersion)
          bindString(1, apiUrl)
        }.await()
    notifyQueries(2120698152) { emit ->
      emit("contentData")
    }
  }

  /**
   * Deletes every `contentData` row of one type. A null type removes only rows whose modelType is
   * NULL.
   */
  public suspend fun deleteContentDataByModelType(modelType: String?) {
    driver.execute(null, """DELETE FROM contentData WHERE modelType ${ if (modelType == null) "IS" else "=" } ?""",
        1) {
          bindString(0, modelType)
        }.await()
    notifyQueries(-1553292626) { emit ->
      emit("contentData")
    }
  }

  /**
   * Deletes every `contentData` row for one URL. A null URL removes only rows stored without a
   * URL.
   */
  public suspend fun deleteContentDataByApiUrl(apiUrl: String?) {
    driver.execute(null, """DELETE FROM contentData WHERE apiUrl ${ if (apiUrl == null) "IS" else "=" } ?"""
        , 1) {
          bindString(0, apiUrl)
        }.await()
    notifyQueries(-1929135062) { emit ->
      emit("contentData")
    }
  }

  /**
   * Deletes one model id within one type, across all versions, because modelVersion is not in the
   * filter.
   */
  public suspend fun deleteContentDataByModelIdAndModelType(modelId: Long?, modelType: String?) {
    driver.execute(null,
        """DELETE FROM contentData WHERE modelId ${ if (modelId == null) "IS" else "=" } ? AND modelType ${ if (modelType != null) "=" else "IS" } ?"""
        , 2) {
          bindLong(0, modelId)
          bindString(1, modelType)
        }.await()
    notifyQueries(-857084645) { emit ->
      emit("contentData")
    }
  }

  /**
   * Backs the version-and-URL list read. As an inner class it uses the outer driver. The filter
   * values are kept as fields so that each `execute` call binds the same arguments again.
   */
  private inner class GetListDataByModelVersionAndApiUrlQuery<out T : Any>(
    public val modelVersion: Long,
    public val apiUrl: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Subscribes under the table name `listData`. It is the same key that the list write methods
     * emit, which is how those writes reach this query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("listData", listener = listener)
    }

    /**
     * Must use the same table name as `addListener`, otherwise the listener would stay registered
     * after removal.
     */
    override fun removeListener(listener: Listener) {
      driver.removeListener("listData", listener = listener)
    }

    /**
     * Runs the SELECT each time the query is executed, then passes the cursor to the given mapper.
     * The base class wraps the row mapper from the constructor into that mapper.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2107303970,
        """SELECT listData.apiUrl, listData.modelVersion, listData.modelType, listData.content FROM listData WHERE modelVersion = ? AND apiUrl = ?""",
        mapper, 2) {
      // Indices are zero-based and follow the order of `?` in the SQL: version first, then URL.
      bindLong(0, modelVersion)
      bindString(1, apiUrl)
    }

    /**
     * The label is built from the query name and appears when the query is printed or logged.
     */
    override fun toString(): String = "ApiData.sq:getListDataByModelVersionAndApiUrl"
  }

  /**
   * Backs the version-and-type list read. Apart from the second filter column, its listener and
   * execute logic match the version-and-URL class.
   */
  private inner class GetListDataByModelVersionAndModelTypeQuery<out T : Any>(
    public val modelVersion: Long,
    public val modelType: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("listData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("listData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1802523574,
        """SELECT listData.apiUrl, listData.modelVersion, listData.modelType, listData.content FROM listData WHERE modelVersion = ? AND modelType = ?""",
        mapper, 2) {
      bindLong(0, modelVersion)
      bindString(1, modelType)
    }

    override fun toString(): String = "ApiData.sq:getListDataByModelVersionAndModelType"
  }

  /**
   * Backs the URL-only list read, with one bound argument.
   */
  private inner class GetListDataByApiUrlQuery<out T : Any>(
    public val apiUrl: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("listData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("listData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-362198928,
        """SELECT listData.apiUrl, listData.modelVersion, listData.modelType, listData.content FROM listData WHERE apiUrl = ?""",
        mapper, 1) {
      bindString(0, apiUrl)
    }

    override fun toString(): String = "ApiData.sq:getListDataByApiUrl"
  }

  /**
   * Backs the type-only list read, with one bound argument.
   */
  private inner class GetListDataByModelTypeQuery<out T : Any>(
    public val modelType: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("listData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("listData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1336502440,
        """SELECT listData.apiUrl, listData.modelVersion, listData.modelType, listData.content FROM listData WHERE modelType = ?""",
        mapper, 1) {
      bindString(0, modelType)
    }

    override fun toString(): String = "ApiData.sq:getListDataByModelType"
  }

  /**
   * Backs the version-and-type content read. It listens on `contentData`, so every content write
   * or delete makes it run again.
   */
  private inner class GetContentDataByModelVersionAndModelTypeQuery<out T : Any>(
    public val modelVersion: Long?,
    public val modelType: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    /**
     * The SQL string is rebuilt on each execute from the current field values. The null identifier
     * keeps the driver from tying these varying texts to one identifier.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE modelVersion ${ if (modelVersion == null) "IS" else "=" } ? AND modelType ${ if (modelType != null) "=" else "IS" } ?"""
        , mapper, 2) {
      // Binding NULL works with `IS ?`, because in SQLite `NULL IS NULL` is true while `= NULL`
      // never matches.
      bindLong(0, modelVersion)
      bindString(1, modelType)
    }

    override fun toString(): String = "ApiData.sq:getContentDataByModelVersionAndModelType"
  }

  /**
   * Backs the three-key content read. The three keys each follow the null-to-`IS` rule.
   */
  private inner class GetContentDataByModelVersionAndModelTypeAndApiUrlQuery<out T : Any>(
    public val modelVersion: Long?,
    public val modelType: String?,
    public val apiUrl: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    /**
     * Example: version 2, type null and URL "u" build `modelVersion = ? AND modelType IS ? AND
     * apiUrl = ?` and bind 2, NULL, "u".
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE modelVersion ${ if (modelVersion == null) "IS" else "=" } ? AND modelType ${ if (modelType != null) "=" else "IS" } ? AND apiUrl ${ if (apiUrl != null) "=" else "IS" } ?"""
        , mapper, 3) {
      bindLong(0, modelVersion)
      bindString(1, modelType)
      bindString(2, apiUrl)
    }

    override fun toString(): String =
        "ApiData.sq:getContentDataByModelVersionAndModelTypeAndApiUrl"
  }

  /**
   * Backs the version-and-URL content read, with two bound arguments.
   */
  private inner class GetContentDataByModelVersionAndApiUrlQuery<out T : Any>(
    public val modelVersion: Long?,
    public val apiUrl: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE modelVersion ${ if (modelVersion == null) "IS" else "=" } ? AND apiUrl ${ if (apiUrl != null) "=" else "IS" } ?"""
        , mapper, 2) {
      bindLong(0, modelVersion)
      bindString(1, apiUrl)
    }

    override fun toString(): String = "ApiData.sq:getContentDataByModelVersionAndApiUrl"
  }

  /**
   * Backs the type-only content read, with one bound argument.
   */
  private inner class GetContentDataByModelTypeQuery<out T : Any>(
    public val modelType: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE modelType ${ if (modelType == null) "IS" else "=" } ?"""
        , mapper, 1) {
      bindString(0, modelType)
    }

    override fun toString(): String = "ApiData.sq:getContentDataByModelType"
  }

  /**
   * Backs the URL-only content read, with one bound argument.
   */
  private inner class GetContentDataByApiUrlQuery<out T : Any>(
    public val apiUrl: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE apiUrl ${ if (apiUrl == null) "IS" else "=" } ?"""
        , mapper, 1) {
      bindString(0, apiUrl)
    }

    override fun toString(): String = "ApiData.sq:getContentDataByApiUrl"
  }

  /**
   * Backs the batch id read. The placeholder count depends on the collection size, which is read
   * each time the query executes.
   */
  private inner class GetContentDataByModelTypeAndModelVersionAndModelIdsQuery<out T : Any>(
    public val modelType: String?,
    public val modelVersion: Long?,
    public val modelId: Collection<Long>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    /**
     * `createArguments` expands to one placeholder per id. Example: ids [4, 7, 9] give `modelId IN
     * (?, ?, ?)` and a total count of 3 + 2 = 5.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE modelType ${ if (modelType == null) "IS" else "=" } ? AND modelVersion ${ if (modelVersion != null) "=" else "IS" } ? AND modelId IN ${ createArguments(count = modelId.size) }"""
        , mapper, modelId.size + 2) {
      // Type and version take slots 0 and 1, so the ids begin at slot 2.
      bindString(0, modelType)
      bindLong(1, modelVersion)
      // Each id goes to slot `index + 2`. For [4, 7, 9] that binds 4 to slot 2, 7 to slot 3 and 9
      // to slot 4, following the collection's iteration order.
      modelId.forEachIndexed { index, modelId_ ->
          bindLong(index + 2, modelId_)
      }
    }

    override fun toString(): String =
        "ApiData.sq:getContentDataByModelTypeAndModelVersionAndModelIds"
  }

  /**
   * Backs the single-id content read. All three keys may be null and each gets its own `IS` or
   * `=`.
   */
  private inner class GetContentDataByModelTypeAndModelVersionAndModelIdQuery<out T : Any>(
    public val modelType: String?,
    public val modelVersion: Long?,
    public val modelId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("contentData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("contentData", listener = listener)
    }

    /**
     * Example: type "user", version null and id 5 build `modelType = ? AND modelVersion IS ? AND
     * modelId = ?`.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null,
        """SELECT contentData.modelId, contentData.modelType, contentData.modelVersion, contentData.content, contentData.apiUrl FROM contentData WHERE modelType ${ if (modelType == null) "IS" else "=" } ? AND modelVersion ${ if (modelVersion == null) "IS" else "=" } ? AND modelId ${ if (modelId != null) "=" else "IS" } ?"""
        , mapper, 3) {
      bindString(0, modelType)
      bindLong(1, modelVersion)
      bindLong(2, modelId)
    }

    /**
     * The label names the single-id read, which keeps it apart from the batch read's label when
     * either is printed.
     */
    override fun toString(): String =
        "ApiData.sq:getContentDataByModelTypeAndModelVersionAndModelId"
  }
}
