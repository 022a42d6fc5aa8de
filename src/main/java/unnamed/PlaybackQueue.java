package unnamed;

public final class PlaybackQueue extends m03{
    public final AudioFileAdapters adapter;
    public PlaybackQueue(pr2 driver, AudioFileAdapters adapter){
        super(driver);
        this.adapter=adapter;
    }
    public final void insertItem(final long audioId,final boolean inShuffledQueue){
        // The same identifier goes to h below. The count 2 matches the two placeholders bound by
        // BindItemArgs.
        g().u0(-1796917349,"INSERT INTO PlaybackQueueAudio(audio_id, is_in_shuffled_queue) VALUES (?, ?)",2,new BindItemArgs(audioId,inShuffledQueue));
        h(-1796917349,QueueTableInsertNotifier.INSTANCE);
    }
    public final void clear(){
        // No placeholders, so the count is 0 and no binder is passed.
        pr2.a.a(g(),916543362,"DELETE FROM PlaybackQueueAudio",0,null,8,null);
        h(916543362,QueueTableClearNotifier.INSTANCE);
    }
    public final j12<TrackDraft> getQueue(boolean shuffled){
        return queryQueue(shuffled, TrackFactory.INSTANCE);
    }
    public final <T> j12<T> queryQueue(boolean shuffled,final os0<? super Long, ? super Long, ? super String, ? super String, ? super Long, ? super String, ? super Timestamp2, ? super Integer, ? super Integer, ? super Integer, ? super Long, ? super Long, ? extends T> mapper){
        // Rows pass through RowMapper, which converts columns before calling mapper.
        return new ShuffledQueueQuery<>(shuffled,new RowMapper(mapper,this));
    }
    /**
     * Static accessors let RowMapper and the inner query reach private state.
     */
    public static final AudioFileAdapters getAdapter(PlaybackQueue arg){
        return arg.adapter;
    }
    public static final pr2 getDatabase(PlaybackQueue arg){
        return arg.g();
    }
    public final class ShuffledQueueQuery<T> extends j12<T>{
        public final boolean shuffled;
        public ShuffledQueueQuery(boolean shuffled,ms0<? super RowCursor, ? extends T> mapper){
            super(mapper);
            this.shuffled=shuffled;
        }

        @Override
        public <R> MigrationResult<R> a(ms0<? super RowCursor, ? extends MigrationResult<R>> mapper){
            final class ShuffledArgBinder extends v61 implements ms0{
                public ShuffledArgBinder(){
                    super(1);
                }
                public final void bind(qr2 it){
                    it.h(0,getShuffled());
                }
                @Override
                public Object invoke(Object o){
                    bind((qr2) o);
                    return y33.a;
                }
            }
            // The one placeholder is bound at index 0 to the shuffled flag each time the query
            // runs.
            return PlaybackQueue.getDatabase(PlaybackQueue.this).o0(-1485203962,"SELECT TrackView.*\nFROM PlaybackQueueAudio\nJOIN TrackView ON TrackView._id = PlaybackQueueAudio.audio_id\nWHERE PlaybackQueueAudio.is_in_shuffled_queue = ?",mapper,1,new ShuffledArgBinder());
        }
        @Override
        public void f(j12.a listener){
            // Register and unregister use the same three tables, so listeners are added and
            // removed symmetrically.
            PlaybackQueue.getDatabase(PlaybackQueue.this).J(new String[]{"AudioFile", "Album", "PlaybackQueueAudio"},listener);
        }
        @Override
        public void g(j12.a listener){
            PlaybackQueue.getDatabase(PlaybackQueue.this).w(new String[]{"AudioFile", "Album", "PlaybackQueueAudio"},listener);
        }
        @Override
        public String toString(){
            return "PlaybackQueue.sq:getQueue";
        }
        public final boolean getShuffled(){
            return shuffled;
        }

    }

}
