package unnamed;

import java.io.IOException;

/**
 * Protocol buffer message contract: a parser, writing, a field number, unknown fields, and
 * builders for copying or merging.
 */
public interface MessageDefinition extends MessageLite {
  
  Parser<? extends MessageDefinition> getParserForType();

  void writeTo(ProtocolBuffers proto) throws ProtocolBuffers.WriteException;

  int getNumber();

  ByteInput getUnknownFields();

  interface Builder extends MessageLite, Cloneable {

    Builder mergeFrom(MessageDefinition other);

    Builder mergeFrom(
        CodedInputStream input, ExtensionRegistry extensionRegistry)
        throws IOException;

    MessageDefinition build();
    MessageDefinition buildPartial();
  }

  Builder toBuilder();
  Builder newBuilderForType();
}
