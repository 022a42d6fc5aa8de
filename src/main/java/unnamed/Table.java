/*
 * Base for reading one FlatBuffers table from a ByteBuffer. __reset locates the table and its
 * vtable, and the other methods turn vtable slots and stored offsets into absolute positions in
 * the buffer.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8;
import java.nio.ByteBuffer;

public class Table {
   public int bb_pos;
   public ByteBuffer bb;
   public int vtable_start;
   public int vtable_size;
   public Utf8 utf8;

   public Table() {
      this.utf8 = Utf8.getDefault();
   }

   public int __offset(int vtable_offset) {
      // A slot at or past vtable_size means the field is absent and yields 0; for example, slot 8
      // in a vtable of size 8 gives 0.
      return vtable_offset < this.vtable_size ? this.bb.getShort(this.vtable_start + vtable_offset) : 0;
   }

   public int __indirect(int offset) {
      return offset + this.bb.getInt(offset);
   }

   public void __reset(int pos, ByteBuffer _bb) {
      this.bb = _bb;
      if (_bb != null) {
         this.bb_pos = pos;
         // The table's first int is a signed distance that is subtracted from pos to reach the
         // vtable, whose first short is the vtable's size in bytes.
         this.vtable_start = pos - _bb.getInt(pos);
         this.vtable_size = this.bb.getShort(this.vtable_start);
      } else {
         this.bb_pos = 0;
         this.vtable_start = 0;
         this.vtable_size = 0;
      }

   }

   // Start of the vector data, just past its 4-byte length
   public int __vector(int offset) {
      offset += this.bb_pos;
      return offset + this.bb.getInt(offset) + 4;
   }

   public int __vector_len(int offset) {
      offset += this.bb_pos;
      offset += this.bb.getInt(offset);
      return this.bb.getInt(offset);
   }
}
