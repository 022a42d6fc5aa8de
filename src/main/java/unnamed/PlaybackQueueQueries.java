/*
 * Query class for the playback queue table, which stores audio ids with a flag marking
 * shuffled-queue rows. insertItem and clear run their SQL through the driver, then call
 * notifyQueries with the same statement identifier. getQueue builds a query that joins queue rows
 * to TrackView, filters them by the flag and maps each row. Its listeners watch the AudioFile,
 * Album and PlaybackQueueAudio tables.
 */
package unnamed;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.internal.Lambda;

public final class PlaybackQueueQueries extends TransacterImpl{
    public final AudioFileAdapters adapter;
    /**
     * The driver stays in TransacterImpl, and getDatabase hands it to the inner query class.
     */
    public PlaybackQueueQueries(SqlDriver driver, AudioFileAdapters adapter){
        super(driver);
        this.adapter=adapter;
    }
    public final void insertItem(final long audioId,final boolean inShuffledQueue){
        // The same identifier goes to notifyQueries below. The count 2 matches the two placeholders bound by
        // BindItemArgs.
        getDriver().execute(-1796917349,"INSERT INTO PlaybackQueueAudio(audio_id, is_in_shuffled_queue) VALUES (?, ?)",2,new BindItemArgs(audioId,inShuffledQueue));
        notifyQueries(-1796917349,QueueTableInsertNotifier.INSTANCE);
    }
    public final void clear(){
        // No placeholders, so the count is 0 and no binder is passed.
        getDriver().execute(916543362,"DELETE FROM PlaybackQueueAudio",0,null);
        notifyQueries(916543362,QueueTableClearNotifier.INSTANCE);
    }
    /**
     * Maps each row into a TrackDraft through TrackFactory, while queryQueue accepts any
     * twelve-argument mapper for other result types.
     */
    public final Query<TrackDraft> getQueue(boolean shuffled){
        return queryQueue(shuffled, TrackFactory.INSTANCE);
    }
    public final <T> Query<T> queryQueue(boolean shuffled,final Function12<? super Long, ? super Long, ? super String, ? super String, ? super Long, ? super String, ? super Duration, ? super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? extends T> mapper){
        // Rows pass through RowMapper, which converts columns before calling mapper.
        return new ShuffledQueueQuery<>(shuffled,new RowMapper(mapper,this));
    }
    /**
     * Static accessors let RowMapper and the inner query reach private state.
     */
    public static final AudioFileAdapters getAdapter(PlaybackQueueQueries queue){
        return queue.adapter;
    }
    public static final SqlDriver getDatabase(PlaybackQueueQueries queue){
        return queue.getDriver();
    }
    /**
     * The flag is fixed when the query is created, so the shuffled and unshuffled queues need
     * separate Query objects.
     */
    public final class ShuffledQueueQuery<T> extends Query<T>{
        public final boolean shuffled;
        public ShuffledQueueQuery(boolean shuffled,Function1<? super SqlCursor, ? extends T> mapper){
            super(mapper);
            this.shuffled=shuffled;
        }

        /**
         * The SQL runs on every execute. The inner join drops queue rows whose audio_id has no
         * matching TrackView row.
         */
        @Override
        public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper){
            // Passed to executeQuery, which invokes it with the prepared statement so the
            // placeholder gets filled.
            final class ShuffledArgBinder extends Lambda implements Function1{
                public ShuffledArgBinder(){
                    super(1);
                }
                public final void bind(SqlPreparedStatement it){
                    it.bindBoolean(0,getShuffled());
                }
                @Override
                public Object invoke(Object o){
                    bind((SqlPreparedStatement) o);
                    return Unit.INSTANCE;
                }
            }
            // The one placeholder is bound at index 0 to the shuffled flag each time the query
            // runs.
            return PlaybackQueueQueries.getDatabase(PlaybackQueueQueries.this).executeQuery(-1485203962,"SELECT TrackView.*\nFROM PlaybackQueueAudio\nJOIN TrackView ON TrackView._id = PlaybackQueueAudio.audio_id\nWHERE PlaybackQueueAudio.is_in_shuffled_queue = ?",mapper,1,new ShuffledArgBinder());
        }
        @Override
        public void addListener(Query.Listener listener){
            // Register and unregister use the same three tables, so listeners are added and
            // removed symmetrically.
            PlaybackQueueQueries.getDatabase(PlaybackQueueQueries.this).addListener(new String[]{"AudioFile", "Album", "PlaybackQueueAudio"},listener);
        }
        @Override
        public void removeListener(Query.Listener listener){
            PlaybackQueueQueries.getDatabase(PlaybackQueueQueries.this).removeListener(new String[]{"AudioFile", "Album", "PlaybackQueueAudio"},listener);
        }
        @Override
        public String toString(){
            return "PlaybackQueue.sq:getQueue";
        }
        /**
         * Read by the binder each time the query executes.
         */
        public final boolean getShuffled(){
            return shuffled;
        }

    }

}
