/*
 * Rebuilds a MethodInvocation from a Parcel in SafeParcel format. It reads the object header to
 * find where the object ends, then reads tagged fields until it reaches that position. Fields
 * missing from the parcel keep their defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // end is the parcel position just past this object, so reading stops there even if more data
    // follows.
    int end = SafeParcelReader.validateObjectHeader(in);
    int firstInt = 0;
    int secondInt = 0;
    int thirdInt = 0;
    int fourthInt = 0;
    long firstLong = 0L;
    long secondLong = 0L;
    String firstString = null;
    String secondString = null;
    // Field 9 defaults to -1 when absent; the other numbers default to 0 and the strings to null.
    int fifthInt = -1;
    // Fields may come in any order. Each header carries the field id and size, and each read
    // advances past its field.
    while(in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch(SafeParcelReader.getFieldId(header)) {
        case 1:
          firstInt = SafeParcelReader.readInt(in, header);
          break;
        case 2:
          secondInt = SafeParcelReader.readInt(in, header);
          break;
        case 3:
          thirdInt = SafeParcelReader.readInt(in, header);
          break;
        case 4:
          firstLong = SafeParcelReader.readLong(in, header);
          break;
        case 5:
          secondLong = SafeParcelReader.readLong(in, header);
          break;
        case 6:
          firstString = SafeParcelReader.createString(in, header);
          break;
        case 7:
          secondString = SafeParcelReader.createString(in, header);
          break;
        case 8:
          fourthInt = SafeParcelReader.readInt(in, header);
          break;
        case 9:
          fifthInt = SafeParcelReader.readInt(in, header);
          break;
        default:
          // Field ids other than 1 to 9 are skipped by their size, so parcels with extra fields
          // still decode.
          SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Fails if reading stopped anywhere other than end, for example when a field ran past the
    // object.
    SafeParcelReader.ensureAtEnd(in, end);
    return new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
  }

  @Override
  public final Object[] newArray(int size) {
    // Used for Parcelable arrays; every entry starts as null.
    return new MethodInvocation[size];
  }
}
