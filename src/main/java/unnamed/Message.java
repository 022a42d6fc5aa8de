/*
 * Contract for a protocol buffer message that reports its serialized size, serializes to a
 * ByteString or a CodedOutputStream, and exposes its parser and builders. The nested Builder
 * creates messages and merges other messages into itself.
 */
package unnamed;

import java.io.IOException;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public interface Message extends MessageLiteOrBuilder {
    Parser<? extends Message> getParserForType();

    int getSerializedSize();

    ByteString toByteString();

    Builder newBuilderForType();

    Builder toBuilder();

    void writeTo(CodedOutputStream codedOutput) throws IOException;

    interface Builder extends MessageLiteOrBuilder, Cloneable {
        Message build();

        Message buildPartial();

        Builder mergeFrom(Message message);
    }
}
