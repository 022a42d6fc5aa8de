/*
 * Holds a protobuf message's structural data in public fields that the MessageInfo getters return
 * as they are.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

/**
 * Plain holder. Getters return the stored arrays themselves, so callers share them.
 */
public final class StructuralMessageInfo implements MessageInfo {
  /**
   * The fields are public and not final, so they may be set after construction; a getter run
   * before that returns null or false.
   */
  public ProtoSyntax syntax;

  public boolean messageSetWireFormat;

  public int[] checkInitialized;

  public FieldInfo[] fields;

  public Message defaultInstance;

  @Override
  public boolean isMessageSetWireFormat() {
    return messageSetWireFormat;
  }

  @Override
  public ProtoSyntax getSyntax() {
    return syntax;
  }

  @Override
  public Message getDefaultInstance() {
    return defaultInstance;
  }

  public int[] getCheckInitialized() {
    return checkInitialized;
  }

  public FieldInfo[] getFields() {
    return fields;
  }
}
