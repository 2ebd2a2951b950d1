// Stand-in for the system media provider (authority "media", what android.provider.MediaStore
// talks to): on a device the system provides it; under Robolectric nothing does. The app's
// manifest does not declare it: the tests and the start example register it with
// Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").
//
// A file on external storage (Environment.getExternalStorageDirectory()) has a row, as the system
// scanner would have indexed it; rows are made lazily from the files there. Collections:
// content://media/<volume>/video|images|audio/media[/<id>] (by MIME type),
// content://media/<volume>/downloads[/<id>] (files under Download/) and
// content://media/<volume>/file[/<id>] (every file). Insert with RELATIVE_PATH and DISPLAY_NAME (or
// DATA) creates the file there; openFile gives its descriptor; query/update/delete take no
// selection, `<column> = ?` or `<column> like ?`; delete removes the file too. call answers
// MediaStore.createDeleteRequest with a PendingIntent; its confirmation is the host's part
// (confirmDeleteRequest below), done by a test or the start example.
package hoststubs

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

class MediaStoreProvider : ContentProvider() {

    private class Row(val id: Long, val file: File, var mimeType: String, var isPending: Int, val dateAdded: Long)

    private val rows = LinkedHashMap<Long, Row>()
    private var nextId = 1L

    override fun onCreate(): Boolean = true

    private val root: File
        get() = Environment.getExternalStorageDirectory()

    // --- uris: segment 0 is the volume, 1 the collection, then "media" for video/images/audio ---

    private fun collectionOf(uri: Uri): String = uri.pathSegments.getOrNull(1) ?: "file"

    private fun idSegment(uri: Uri): Int = if (collectionOf(uri) in MEDIA_COLLECTIONS) 3 else 2

    private fun idOf(uri: Uri): Long? = uri.pathSegments.getOrNull(idSegment(uri))?.toLongOrNull()

    private fun collectionUri(uri: Uri): Uri {
        val builder = Uri.Builder().scheme(uri.scheme).authority(uri.authority)
        uri.pathSegments.take(idSegment(uri)).forEach { builder.appendPath(it) }
        return builder.build()
    }

    private fun inCollection(row: Row, collection: String): Boolean = when (collection) {
        "video" -> row.mimeType.startsWith("video/")
        "images" -> row.mimeType.startsWith("image/")
        "audio" -> row.mimeType.startsWith("audio/")
        "downloads" -> row.file.path.startsWith(File(root, Environment.DIRECTORY_DOWNLOADS).path + File.separator)
        else -> true
    }

    // --- the index ---

    /** Drops rows whose file is gone and gives every file on external storage a row. */
    private fun scan() {
        rows.values.removeAll { !it.file.exists() }
        val known = rows.values.mapTo(HashSet()) { it.file }
        root.walkTopDown().filter { it.isFile && it !in known }.forEach { add(it, null, 0, it.lastModified() / 1000) }
    }

    private fun add(file: File, mimeType: String?, isPending: Int, dateAdded: Long): Row {
        val row = Row(nextId++, file, mimeType ?: mimeTypeOf(file.name), isPending, dateAdded)
        rows[row.id] = row
        return row
    }

    private fun select(uri: Uri, selection: String?, selectionArgs: Array<out String>?): List<Row> {
        scan()
        val id = idOf(uri)
        val collection = collectionOf(uri)
        return rows.values.filter {
            (id == null || it.id == id) && inCollection(it, collection) && matches(it, selection, selectionArgs)
        }
    }

    private fun matches(row: Row, selection: String?, selectionArgs: Array<out String>?): Boolean {
        // Any selection other than none, one `<column> = ?` or one `<column> like ?` throws
        // IllegalArgumentException here, whereas the system media provider accepts full SQL
        // where-clauses, such as clauses joined with AND or OR.
        if (selection.isNullOrBlank()) return true
        val match = SELECTION.matchEntire(selection)
            ?: throw IllegalArgumentException("selection not supported by the media store stand-in: $selection")
        val value = valueOf(row, match.groupValues[1])?.toString() ?: return false
        val arg = selectionArgs!![0]
        return if (match.groupValues[2] == "=") value == arg else likePattern(arg).matches(value)
    }

    private fun valueOf(row: Row, column: String): Any? = when (column) {
        MediaStore.MediaColumns._ID -> row.id
        MediaStore.MediaColumns.DATA -> row.file.absolutePath
        MediaStore.MediaColumns.DISPLAY_NAME -> row.file.name
        MediaStore.MediaColumns.TITLE -> row.file.nameWithoutExtension
        MediaStore.MediaColumns.RELATIVE_PATH -> row.file.parentFile?.relativeToOrNull(root)?.path?.let { "$it/" }
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> row.file.parentFile?.name
        MediaStore.MediaColumns.MIME_TYPE -> row.mimeType
        MediaStore.MediaColumns.SIZE -> row.file.length()
        MediaStore.MediaColumns.DATE_ADDED -> row.dateAdded
        MediaStore.MediaColumns.IS_PENDING -> row.isPending
        else -> null
    }

    // --- ContentProvider ---

    @Synchronized
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor {
        // sortOrder is ignored here: rows come back in the order they entered the index (the
        // LinkedHashMap's insertion order), whereas the system media provider sorts by the given
        // ORDER BY.
        val columns = projection ?: COLUMNS
        val cursor = MatrixCursor(columns)
        // Rows whose IS_PENDING is 1 are returned like any other row here, whereas the system
        // media provider leaves pending items out of query results unless the query asks to
        // include them.
        for (row in select(uri, selection, selectionArgs)) {
            cursor.addRow(columns.map { valueOf(row, it) })
        }
        return cursor
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val collection = collectionOf(uri)
        val data = values?.getAsString(MediaStore.MediaColumns.DATA)
        val file = if (data != null) {
            File(data)
        } else {
            val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return null
            val dir = File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: DEFAULT_DIRS.getValue(collection))
            uniqueFile(dir, name)
        }
        scan()
        file.parentFile?.mkdirs()
        if (!file.exists() && !file.createNewFile()) return null
        val existing = rows.values.firstOrNull { it.file == file }
        if (existing != null) rows.remove(existing.id)
        val row = add(
            file,
            values?.getAsString(MediaStore.MediaColumns.MIME_TYPE),
            values?.getAsInteger(MediaStore.MediaColumns.IS_PENDING) ?: 0,
            System.currentTimeMillis() / 1000
        )
        return ContentUris.withAppendedId(collectionUri(uri), row.id)
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val targets = select(uri, selection, selectionArgs)
        // Only IS_PENDING is applied here, and other values such as DISPLAY_NAME or RELATIVE_PATH
        // are ignored, whereas the system media provider renames or moves the file for them; the
        // returned count is every matched row either way.
        val pending = values?.getAsInteger(MediaStore.MediaColumns.IS_PENDING)
        if (pending != null) targets.forEach { it.isPending = pending }
        return targets.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val targets = select(uri, selection, selectionArgs)
        for (row in targets) {
            row.file.delete()
            rows.remove(row.id)
        }
        return targets.size
    }

    @Synchronized
    override fun getType(uri: Uri): String? = if (idOf(uri) == null) null else select(uri, null, null).firstOrNull()?.mimeType

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val row = synchronized(this) { if (idOf(uri) == null) null else select(uri, null, null).firstOrNull() }
            ?: throw FileNotFoundException("no media store item $uri")
        return ParcelFileDescriptor.open(row.file, ParcelFileDescriptor.parseMode(mode))
    }

    /** MediaStore.createDeleteRequest calls "create_delete_request" with the uris as "clip_data". */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return super.call(method, arg, extras)
        val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
        val uris = ArrayList<Uri>()
        for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
        val pendingIntent = synchronized(deleteRequests) {
            val intent = Intent(ACTION_CONFIRM_DELETE).apply { clipData = clip }
            val request = PendingIntent.getActivity(context, ++requestCount, intent, PendingIntent.FLAG_IMMUTABLE)
            deleteRequests[request] = uris
            request
        }
        return Bundle().apply { putParcelable("result", pendingIntent) }
    }

    companion object {
        const val AUTHORITY = "media"
        const val ACTION_CONFIRM_DELETE = "hoststubs.media.CONFIRM_DELETE"

        private val MEDIA_COLLECTIONS = setOf("video", "images", "audio")
        private val DEFAULT_DIRS = mapOf(
            "video" to Environment.DIRECTORY_MOVIES, "images" to Environment.DIRECTORY_PICTURES,
            "audio" to Environment.DIRECTORY_MUSIC, "downloads" to Environment.DIRECTORY_DOWNLOADS,
            "file" to Environment.DIRECTORY_DOWNLOADS
        )
        private val COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.IS_PENDING
        )
        private val SELECTION = Regex("""\s*(\w+)\s*(=|like)\s*\?\s*""", RegexOption.IGNORE_CASE)
        private val MIME_TYPES = mapOf(
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "webm" to "video/webm", "mkv" to "video/x-matroska",
            "avi" to "video/avi", "mov" to "video/quicktime", "jpg" to "image/jpeg", "jpeg" to "image/jpeg",
            "png" to "image/png", "gif" to "image/gif", "webp" to "image/webp", "mp3" to "audio/mpeg",
            "m4a" to "audio/mp4", "ogg" to "audio/ogg", "opus" to "audio/ogg", "wav" to "audio/x-wav",
            "pdf" to "application/pdf", "txt" to "text/plain", "zip" to "application/zip"
        )

        private val deleteRequests = HashMap<PendingIntent, ArrayList<Uri>>()
        private var requestCount = 0

        private fun mimeTypeOf(name: String): String =
            MIME_TYPES[name.substringAfterLast('.', "").lowercase()] ?: "application/octet-stream"

        /** SQL LIKE: % any run, _ one character, case-insensitive. */
        private fun likePattern(pattern: String): Regex {
            val regex = StringBuilder()
            for (c in pattern) {
                when (c) {
                    '%' -> regex.append(".*")
                    '_' -> regex.append('.')
                    else -> regex.append(Regex.escape(c.toString()))
                }
            }
            return Regex(regex.toString(), setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        }

        /** Like the system: a taken name gets " (1)", " (2)" ... before its extension. */
        private fun uniqueFile(dir: File, name: String): File {
            var file = File(dir, name)
            val base = name.substringBeforeLast('.')
            val ext = if (name.contains('.')) "." + name.substringAfterLast('.') else ""
            var n = 1
            while (file.exists()) file = File(dir, "$base (${n++})$ext")
            return file
        }

        /**
         * The host's part of a delete request made by MediaStore.createDeleteRequest: the user
         * confirms it, and its rows and files are deleted. Returns how many rows went; 0 for a
         * request this provider did not make or already confirmed.
         */
        @JvmStatic
        fun confirmDeleteRequest(context: Context, request: PendingIntent): Int {
            val uris = synchronized(deleteRequests) { deleteRequests.remove(request) } ?: return 0
            return uris.sumOf { context.contentResolver.delete(it, null, null) }
        }

        /** The same for the IntentSender the app started (PendingIntent.getIntentSender()). */
        @JvmStatic
        fun confirmDeleteRequest(context: Context, sender: IntentSender): Int {
            val request = synchronized(deleteRequests) { deleteRequests.keys.firstOrNull { it.intentSender == sender } }
                ?: return 0
            return confirmDeleteRequest(context, request)
        }
    }
}
