/*
 * Room database whose only entity is KMovie, at schema version 1; movieDao returns the generated
 * DAO.
 */
package watch.trigger.android.room

import androidx.room.Database
import androidx.room.RoomDatabase
import watch.trigger.android.model.KMovie

@Database(entities = [KMovie::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun movieDao(): MovieDAO
}
