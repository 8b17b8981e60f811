/*
 * Room generates SQL on the KMovie table from these annotated methods; getAll and insertAll return
 * RxJava types, the others run directly on the caller's thread.
 */
package watch.trigger.android.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Maybe
import watch.trigger.android.model.KMovie

@Dao
interface MovieDAO {

    @Query("SELECT * FROM KMovie")
    fun getAll(): Maybe<List<KMovie>>

    @Query("SELECT * FROM KMovie WHERE movie_id IN (:movieIds)")
    fun loadAllByIds(movieIds: List<String>): List<KMovie>

    /**
     * LIKE lets callers pass % wildcards; with several matches only the first row comes back.
     */
    @Query("SELECT * FROM KMovie WHERE title LIKE :title LIMIT 1")
    fun findByName(title: String): KMovie

    /**
     * Rows whose key already exists are skipped, not replaced; the insert runs when the
     * Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg movies: KMovie): Completable

    @Delete
    fun delete(movie: KMovie)

}
