package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // Validates the object header and returns the end position. Fields are read until the data
    // position reaches it.
    int end = ParcelHelper.validateObjectHeader(in);
    int firstInt = 0;
    int secondInt = 0;
    int thirdInt = 0;
    int fourthInt = 0;
    long firstLong = 0L;
    long secondLong = 0L;
    String firstString = null;
    String secondString = null;
    // Defaults to -1 when field 9 is absent, while the other fields default to 0 or null.
    int fifthInt = -1;
    while(in.dataPosition() < end) {
      int header = ParcelHelper.readHeader(in);
      // Fields may come in any order. A repeated id keeps its last value, and unknown ids are
      // skipped so they do not stop parsing.
      switch(ParcelHelper.getFieldId(header)) {
        case 1:
          firstInt = ParcelHelper.readInt(in, header);
          break;
        case 2:
          secondInt = ParcelHelper.readInt(in, header);
          break;
        case 3:
          thirdInt = ParcelHelper.readInt(in, header);
          break;
        case 4:
          firstLong = ParcelHelper.readLong(in, header);
          break;
        case 5:
          secondLong = ParcelHelper.readLong(in, header);
          break;
        case 6:
          firstString = ParcelHelper.readString(in, header);
          break;
        case 7:
          secondString = ParcelHelper.readString(in, header);
          break;
        case 8:
          fourthInt = ParcelHelper.readInt(in, header);
          break;
        case 9:
          fifthInt = ParcelHelper.readInt(in, header);
          break;
        default:
          ParcelHelper.skipUnknownField(in, header);
      }
    }
    ParcelHelper.ensureAtEnd(in, end);
    // The constructor order differs from field id order: fourthInt (id 8) and fifthInt (id 9) come
    // after both strings.
    return new MediaInfo(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MediaInfo[size];
  }
}
