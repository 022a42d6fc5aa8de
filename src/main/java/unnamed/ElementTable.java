/*
 * Reads fields of a FlatBuffers table placed at position i of a ByteBuffer. Each getter asks
 * __offset for its vtable slot and reads the value stored there. When the slot is absent it
 * returns 0 or false, so unset fields read as zero.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ElementTable extends Table {
  public ElementTable init(int i, ByteBuffer byteBuffer) {
    setBuffer(i, byteBuffer);
    return this;
  }

  public void setBuffer(int i, ByteBuffer byteBuffer) {
    __reset(i, byteBuffer);
  }

  public int getVectorElement(int j) {
    int o = __offset(16);
    // Ints take 4 bytes, so element j lies j*4 bytes past the start of the vector; callers keep j
    // below getVectorLength().
    return o != 0 ? this.bb.getInt(__vector(o) + j * 4) : 0;
  }

  public int getVectorLength() {
    int o = __offset(16);
    return o != 0 ? __vector_len(o) : 0;
  }

  public boolean getFlag() {
    int o = __offset(6);
    return (o == 0 || this.bb.get(o + this.bb_pos) == 0) ? false : true;
  }

  public short getShortValue() {
    int o = __offset(14);
    return o != 0 ? this.bb.getShort(o + this.bb_pos) : (short) 0;
  }

  public int getIntValue() {
    int o = __offset(4);
    return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
  }

  public short getByteSizedValue() {
    int o = __offset(8);
    return o != 0 ? this.bb.getShort(o + this.bb_pos) : (short) 0;
  }

  public short getShortPriority() {
    int o = __offset(12);
    return o != 0 ? this.bb.getShort(o + this.bb_pos) : (short) 0;
  }
}
