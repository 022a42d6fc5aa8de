/*
 * Contract for protobuf-lite style messages. A message serializes itself with writeTo, exposes its
 * parser, number and unknown fields, and converts to a Builder.
 */
package unnamed;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public interface MessageDefinition extends MessageLiteOrBuilder {
  
  Parser<? extends MessageDefinition> getParserForType();

  void writeTo(CodedOutputStream proto) throws IOException;

  int getNumber();

  ByteInput getUnknownFields();

  /**
   * A Builder merges from another message or from a coded stream, then produces a message with
   * build or buildPartial.
   */
  interface Builder extends MessageLiteOrBuilder, Cloneable {

    Builder mergeFrom(MessageDefinition other);

    Builder mergeFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException;

    MessageDefinition build();
    MessageDefinition buildPartial();
  }

  Builder toBuilder();
  Builder newBuilderForType();
}
