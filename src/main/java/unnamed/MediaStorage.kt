/*
 * Synchronizes a local music database with the device's audio collection and publishes what
 * changed. synchronize loads the stored rows and the current media items in parallel and diffs
 * them by media id. Tags for added and changed files are then read concurrently, and each file
 * yields a deferred database action. All actions run in one transaction. They resolve artist,
 * genre and album ids through small caches plus find-or-insert queries and rewrite each file's
 * relation rows, and the transaction then calls the empty-record cleanup queries. The resulting
 * change records go to a subject, which observeChanges exposes either whole or filtered by type.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaStorage(
    private val context: Context,
    private val mediaSource: NewCollection,
    private val differ: DiffEngine<OldItem, NewCollection.NewItem>,
    private val dispatchers: DispatcherProvider,
    private val tagReader: TagReader,
    private val idMapper: TagMapper,
    private val database: DaoProvider,
) : MediaChanges {
    /**
     * Any exception escaping a coroutine launched in scope is only logged here, and the rest of
     * that synchronization run is skipped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.d(throwable)
    }

    /**
     * Caps concurrent tag reads and database work started from this scope at eight threads of the
     * IO pool.
     */
    private val ioDispatcher = dispatchers.io().limitedParallelism(8)
    private val scope = CoroutineScope(ioDispatcher + exceptionHandler)

    // Кэш ID
    private val artistIds = BoundedCache<String, Long>(100)
    private val genreIds = BoundedCache<String, Long>(100)
    /**
     * The key pairs the album title, which may be null, with the artist id, so the same title
     * under two artists maps to separate rows. All three caches hold at most 100 entries, and a
     * miss falls back to a database lookup.
     */
    private val albumIds = BoundedCache<Pair<String?, Long>, Long>(100)

    // Used when a tag set is missing, so an entry with the unknown id 0 is still written
    private val nullList = listOf<String?>(null)

    /**
     * A PublishSubject replays nothing, so subscribers receive only batches emitted after they
     * subscribe.
     */
    private val changesSubject = PublishSubject.create<List<MediaChanges.Change>>()

    /**
     * For a specific type, each batch is filtered and empty results are dropped; e.g. a batch of
     * two Added changes and one Removed change reaches a Removed observer as a one-element list,
     * and an Added-only batch does not reach it.
     */
    override fun observeChanges(type: MediaChanges.ChangeType): Observable<List<MediaChanges.Change>> {
        return if (type == MediaChanges.ChangeType.All) {
            changesSubject
        } else {
            changesSubject
                .map { it.filter { change -> change.type == type } }
                .filter { it.isNotEmpty() }
        }
    }

    private fun diff(
        deep: Boolean,
        old: List<OldItem>,
        new: List<NewCollection.NewItem>,
    ): DiffEngine.DiffResult<OldItem, NewCollection.NewItem> {
        return differ.calculateDiff(
            old, new,
            object : DiffEngine.ItemCallback<OldItem, NewCollection.NewItem> {
                override fun areItemsTheSame(
                    oldItem: OldItem,
                    newItem: NewCollection.NewItem,
                ): Boolean {
                    // Only the MediaStore id decides identity, so a file whose path changed but
                    // whose id is kept counts as the same item.
                    return oldItem.mediaId == newItem.mediaId
                }

                override fun hasChanged(
                    oldItem: OldItem,
                    newItem: NewCollection.NewItem,
                ): Boolean {
                    // A deep sync treats every matched file as changed. Otherwise a size or
                    // modification date difference counts.
                    return deep || oldItem.size != newItem.size || oldItem.edited != newItem.dateModified
                }

            }
        )
    }

    private suspend fun getStoredFiles(): List<OldItem> = withContext(dispatchers.io()) {
        database
            .queries()
            .getStoredAudioInfo { id, mediaId, path, size, edited ->
                OldItem(
                    id = id,
                    mediaId = mediaId,
                    path = path,
                    size = size,
                    edited = edited
                )
            }
            .executeAsList()
    }

    /**
     * Opens the MediaStore audio item by id, read-only, and use closes the descriptor after
     * reading. Any exception, as well as a null descriptor, yields null, which makes callers skip
     * that file.
     */
    private suspend fun readAudioTags(id: Long): FileTags? {
        return try {
            val uri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
            )
            context.contentResolver.openFileDescriptor(uri, "r")?.use { tagReader.readTags(it) }
        } catch (error: Exception) {
            Logger.error(error)
            null
        }
    }

    @SuppressLint("CheckResult")
    fun synchronize(deep: Boolean) {
        scope.launch {
            val trace = PerformanceTracing.start("synchronization")
            trace.putAttribute("deep", deep.toString())

            // Both loads start before either is awaited, so they run concurrently.
            val oldFilesDeferred = async { getStoredFiles() }
            val newFilesDeferred = async { mediaSource.getNewItems() }

            val oldFiles = oldFilesDeferred.await()
            val newFiles = newFilesDeferred.await()

            trace.putMetric("Files count", oldFiles.size.toLong())

            val diffResult = diff(deep, oldFiles, newFiles)

            // Tag reading happens here, concurrently and outside the transaction; only the
            // returned Callables touch the database. Order is kept as added, then changed, then
            // removed, and null entries mark files whose tags could not be read.
            val callables = (
                    // Added files
                    diffResult.added.map { newItem ->
                        async {
                            buildAudioFileAddedAction(newItem)
                        }
                    } +
                            // Modified files
                            diffResult.changed.map { (old, new) ->
                                async {
                                    buildAudioFileChangedAction(old, new)
                                }
                            } +
                            // Removed files
                            diffResult.removed.map { oldItem ->
                                async {
                                    buildRemovedAction(oldItem)
                                }
                            }
                    ).awaitAll()

            val changes = ArrayList<MediaChanges.Change>(callables.size)
            database.transaction {
                // A cached id may name a row an earlier sync deleted as empty or rolled back
                artistIds.clear()
                genreIds.clear()
                albumIds.clear()
                // Runs the actions one after another inside the transaction, so each
                // getLastInsertId call follows its own insert and the caches are used from one
                // thread.
                val newChanges = callables
                    .mapNotNull { callable -> callable?.call() }

                changes.addAll(newChanges)

                // Clean empty records
                if (changes.isNotEmpty()) {
                    database.queries().apply {
                        deleteEmptyArtists()
                        deleteEmptyAlbums()
                        deleteEmptyGenres()
                    }
                }
            }
            // Emitted only after the transaction block has returned, and only when at least one
            // action ran.
            if (changes.isNotEmpty()) {
                changesSubject.onNext(changes)
            }
            trace.stop()
        }
    }

    /**
     * Replaces every artist link of the file: the main artist is stored with role value 1, the
     * featured set with 2 and the album artist set with 0. Callers pass composer names as the
     * featured set. A null set writes one link to id 0, whereas an empty set writes none.
     */
    private fun updateRelations(
        id: Long,
        mainArtist: String?,
        featured: Set<String>?,
        album: Set<String>?,
    ) {
        database.queries().deleteAudioArtists(id)
        // Main artist
        database.queries()
            .insertAudioArtist(id, resolveArtistId(mainArtist), 1)
        // Featuring artists
        for (artist in featured ?: nullList) {
            database.queries()
                .insertAudioArtist(id, resolveArtistId(artist), 2)
        }
        // Album artists
        for (artist in album ?: nullList) {
            database.queries()
                .insertAudioArtist(id, resolveArtistId(artist), 0)
        }
    }

    private fun updateGenres(
        id: Long,
        genres: Set<String>?,
    ) {
        // Same delete-then-insert pattern as updateRelations; a null genre set gives a single link
        // to id 0.
        database.queries().deleteAudioGenres(id)
        for (genre in genres ?: nullList) {
            database.queries().insertAudioGenre(id, resolveGenreId(genre))
        }
    }

    /**
     * Tags are read now, in the suspend part, while the returned Callable holds all writes until
     * the transaction. On a null result nothing is stored, so the file shows up as added again on
     * the next sync.
     */
    private suspend fun buildAudioFileAddedAction(
        item: NewCollection.NewItem,
    ): Callable<MediaChanges.Change>? {
        val tags = readAudioTags(item.mediaId) ?: return null

        return Callable {
            // The normalized name feeds both the album key and the main-artist link, so the two
            // stay consistent.
            val artistName = tags.artist?.let(idMapper::normalizeArtist)

            val artistId = resolveArtistId(artistName)
            val albumId = resolveAlbumId(tags.album, artistId)

            database
                .queries()
                .insertAudioFile(
                    item.mediaId,
                    item.relativePath,
                    item.displayName,
                    tags.title,
                    albumId,
                    Duration.fromMillis(tags.length.inWholeMilliseconds),
                    tags.date.let(idMapper::parseYear),
                    tags.trackNumber.let(idMapper::parseTrackNumber),
                    tags.discNumber.let(idMapper::parseDiscNumber) ?: 1,
                    item.size,
                    item.dateAdded,
                    item.dateModified,
                )

            // Takes the id of the audio row just inserted; it is correct only because actions run
            // sequentially.
            val id = database
                .queries()
                .getLastInsertId()
                .executeAsOne()

            updateRelations(id, artistName, tags.composer?.let(idMapper::splitNames), tags.albumArtist?.let(idMapper::splitNames))

            updateGenres(id, tags.genre?.let(idMapper::splitGenres))

            MediaChanges.Change(id, MediaChanges.ChangeType.Added)
        }
    }

    /**
     * Updates the stored row in place under its existing id and rewrites its relations from fresh
     * tags. If the tags cannot be read, the stored size and date stay old, so the next sync
     * detects the change again.
     */
    private suspend fun buildAudioFileChangedAction(
        old: OldItem,
        new: NewCollection.NewItem,
    ): Callable<MediaChanges.Change>? {
        val tags = readAudioTags(new.mediaId) ?: return null

        return Callable {
            val artistName = tags.artist?.let(idMapper::normalizeArtist)

            val artistId = resolveArtistId(artistName)
            val albumId = resolveAlbumId(tags.album, artistId)

            database
                .queries()
                .updateAudioFile(
                    tags.title,
                    albumId,
                    Duration.fromMillis(tags.length.inWholeMilliseconds),
                    tags.date.let(idMapper::parseYear),
                    tags.trackNumber.let(idMapper::parseTrackNumber),
                    tags.discNumber.let(idMapper::parseDiscNumber) ?: 1,
                    new.size,
                    new.dateModified,
                    old.id,
                )

            updateRelations(old.id, artistName, tags.composer?.let(idMapper::splitNames), tags.albumArtist?.let(idMapper::splitNames))

            updateGenres(old.id, tags.genre?.let(idMapper::splitGenres))

            MediaChanges.Change(old.id, MediaChanges.ChangeType.Changed)
        }
    }

    /**
     * Needs no tag read, so every removed file always yields a Removed change.
     */
    private fun buildRemovedAction(
        oldItem: OldItem,
    ): Callable<MediaChanges.Change> = Callable {
        database.queries().deleteAudioFile(oldItem.id)

        MediaChanges.Change(oldItem.id, MediaChanges.ChangeType.Removed)
    }

    /**
     * Returns 0 without a query when both album and artist are unknown. Otherwise the cache is
     * checked, then findAlbumId, then an insert; e.g. album null with artistId 5 looks up or
     * creates a title-less album for artist 5. Only newly inserted ids are cached, so ids found in
     * the database are queried again on each call.
     */
    private fun resolveAlbumId(album: String?, artistId: Long): Long {
        if (album == null && artistId == 0L) return 0L

        val key = album to artistId
        albumIds.get(key)?.let { return it }

        val existingId = database.queries()
            .findAlbumId(album, artistId)
            .executeAsOneOrNull()

        return if (existingId != null) {
            existingId
        } else {
            database.queries()
                .insertAlbum(album, artistId)
            val newId = database.queries()
                .getLastInsertId()
                .executeAsOne()

            albumIds.put(key, newId)

            newId
        }
    }

    /**
     * A null name maps to the unknown id 0. Both found and inserted ids are cached, and the cache
     * is cleared at the start of each transaction.
     */
    private fun resolveArtistId(artist: String?): Long {
        if (artist == null) return 0L

        return artistIds.get(artist) ?: run {
            val existingId = database.queries()
                .findArtistId(artist)
                .executeAsOneOrNull()
            val id = if (existingId == null) {
                database.queries()
                    .insertArtist(artist, idMapper.sortName(artist))
                database.queries()
                    .getLastInsertId()
                    .executeAsOne()
            } else {
                existingId
            }

            artistIds.put(artist, id)
            id
        }
    }

    /**
     * Works like resolveArtistId, but inserts only the genre name, with no sort name.
     */
    private fun resolveGenreId(genre: String?): Long {
        if (genre == null) return 0L

        return genreIds.get(genre) ?: run {
            val existingId = database.queries()
                .findGenreId(genre)
                .executeAsOneOrNull()
            val id = if (existingId == null) {
                database.queries()
                    .insertGenre(genre)
                database.queries()
                    .getLastInsertId()
                    .executeAsOne()
            } else {
                existingId
            }

            genreIds.put(genre, id)
            id
        }
    }

    companion object
}
