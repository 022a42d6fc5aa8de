package unnamed;

public final class DeletePlaylistBinder extends Lambda implements Function1 {
  public final long id;

  public DeletePlaylistBinder(long id) {
    super(1);
    this.id = id;
  }

  public final void bind(SqlPreparedStatement statement) {
    // Binds the playlist id to the single placeholder of the DELETE.
    statement.bindLong(0, this.id);
  }

  @Override
  public Object invoke(Object o) {
    bind((SqlPreparedStatement) o);
    return Unit.INSTANCE;
  }
}
