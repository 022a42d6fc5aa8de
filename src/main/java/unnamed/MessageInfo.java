package unnamed;

import com.google.protobuf.ProtoSyntax;

/**
 * Read-only accessors for the message-set wire format flag, the syntax and the default instance;
 * this interface declares no setters.
 */
public interface MessageInfo {
  boolean isMessageSetWireFormat();

  ProtoSyntax getSyntax();

  Message getDefaultInstance();
}
