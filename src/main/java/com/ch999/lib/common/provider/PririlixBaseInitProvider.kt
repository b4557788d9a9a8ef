/*
 * Base ContentProvider used only as a startup hook: Android creates providers and calls their
 * onCreate before Application.onCreate, and this onCreate passes the application context to the
 * subclass's initApplication.
 */
package com.ch999.lib.common.provider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class PririlixBaseInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The cast fails if context is null or is not an Application instance.
        initApplication(context as Application)
        return true
    }
    abstract fun initApplication(application: Application)

    /**
     * Every data operation is a stub: query, getType and insert return null, and delete and update
     * report zero rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
