package unnamed;

public final class RowMapper extends v61 implements ms0 {
  public final PlaybackQueue playbackQueue;

  public final os0 mapper;
  public RowMapper(os0 mapper,PlaybackQueue playbackQueue){
    super(1);
    this.mapper=mapper;
    this.playbackQueue=playbackQueue;
  }
  public final Object invoke(RowCursor cursor) {
    final os0 os = mapper;
    // Columns are read by position 0 to 11 from TrackView.*, so the view's column order must stay
    // fixed.
    Long id=cursor.getLong(0);
    Long albumId=cursor.getLong(1);
    String title=cursor.getString(2);
    String path=cursor.getString(3);
    Long duration=cursor.getLong(4);
    String uri=cursor.getString(5);
    Object timestamp=PlaybackQueue.getAdapter(playbackQueue).b().b(cursor.getLong(6));
    Number firstNumber=cursor.getLong(7);
    // Columns 7 and 9 are null-checked before adapter conversion and stay null when empty. Other
    // adapter columns get no check.
    Integer first=firstNumber!=null?(((Number) PlaybackQueue.getAdapter(playbackQueue).c().b(firstNumber.longValue())).intValue()):null;
    Object quality=PlaybackQueue.getAdapter(playbackQueue).a().b(cursor.getLong(8));
    Number secondNumber=cursor.getLong(9);
    Integer second=secondNumber!=null?(((Number) PlaybackQueue.getAdapter(playbackQueue).d().b(secondNumber.longValue())).intValue()):null;
    return os.k(id,albumId,title,path,duration,uri,timestamp,first,quality,second,cursor.getLong(10),cursor.getLong(11));
  }
  @Override
  public Object invoke(Object p1) {
    return invoke((RowCursor) p1);
  }

}
