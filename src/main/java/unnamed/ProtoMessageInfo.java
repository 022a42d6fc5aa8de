/*
 * Holds a message's default instance, its info string and its object table, and decodes a flags
 * value from the start of that string. Bit 1 of the flags picks proto2 over proto3, and bit 2
 * marks message-set wire format.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public final class ProtoMessageInfo implements MessageInfo {
    public final Message defaultInstance;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public ProtoMessageInfo(Message defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A first char below 0xD800 is the whole flags value. Otherwise, each following char from
        // 0xD800 up adds its low 13 bits, and the first char below 0xD800 ends the value. For
        // example, 0xD801 followed by 0x0002 gives 1 | (2 << 13) = 16385.
        char c = info.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        // Chars from 0xD800 up hold 13 bits each and continue into the next char.
        int j = c & 8191;
        int i = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next >= 55296) {
                j |= (next & 8191) << i;
                i += 13;
                index = nextIndex;
            } else {
                // The last char is added whole, shifted past every 13-bit group read before it.
                this.flags = j | (next << i);
                return;
            }
        }
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public ProtoSyntax getSyntax() {
        return (this.flags & 1) == 1 ? ProtoSyntax.PROTO2 : ProtoSyntax.PROTO3;
    }

    @Override
    public Message getDefaultInstance() {
        return this.defaultInstance;
    }

    public Object[] getObjects() {
        return this.objects;
    }

    public String getInfo() {
        return this.info;
    }
}
