// Stand-in for the contact store library (com.garsaza.contactstore): the device's contacts through
// Android's ContactsContract. execute applies a SaveRequest's changes in one batch; a FetchRequest
// delivers its result on collect and again whenever the contacts change, until cancel().
package com.garsaza.contactstore

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts

class ContactStore(private val contentResolver: ContentResolver) {
    fun execute(builder: SaveRequest.() -> Unit) {
        contentResolver.applyBatch(ContactsContract.AUTHORITY, SaveRequest().apply(builder).operations)
    }

    fun fetchContacts(): FetchRequest<List<Contact>> = FetchRequest(contentResolver, Contacts.CONTENT_URI) {
        contentResolver.query(Contacts.CONTENT_URI, arrayOf(Contacts._ID, Contacts.DISPLAY_NAME_PRIMARY), null, null, null)
            ?.use { cursor -> generateSequence { if (cursor.moveToNext()) Contact(cursor.getLong(0), cursor.getString(1)) else null }.toList() }
            .orEmpty()
    }
}

data class Contact(val contactId: Long, val displayName: String?)

class SaveRequest {
    internal val operations = ArrayList<ContentProviderOperation>()

    fun insert(displayName: String) {
        val rawContactIndex = operations.size
        operations += ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
            .withValue(RawContacts.ACCOUNT_TYPE, null)
            .withValue(RawContacts.ACCOUNT_NAME, null)
            .build()
        operations += ContentProviderOperation.newInsert(Data.CONTENT_URI)
            .withValueBackReference(Data.RAW_CONTACT_ID, rawContactIndex)
            .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            .withValue(StructuredName.DISPLAY_NAME, displayName)
            .build()
    }

    fun delete(contactId: Long) {
        operations += ContentProviderOperation.newDelete(RawContacts.CONTENT_URI)
            .withSelection("${RawContacts.CONTACT_ID} = ?", arrayOf(contactId.toString()))
            .build()
    }
}

class FetchRequest<T>(private val contentResolver: ContentResolver, private val uri: Uri, private val load: () -> T) {
    fun collect(onResult: (T) -> Unit): FetchJob {
        val observer = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) = onResult(load())
        }
        contentResolver.registerContentObserver(uri, true, observer)
        onResult(load())
        return FetchJob { contentResolver.unregisterContentObserver(observer) }
    }
}

fun interface FetchJob {
    fun cancel()
}
