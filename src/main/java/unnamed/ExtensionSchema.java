/*
 * Declares the operations that concrete schemas implement for protobuf extension fields. They
 * cover reading a message's extension FieldSet in read or mutable form and finding an extension by
 * field number in a registry. They also cover parsing values from a ByteInput or ByteString into a
 * FieldSet, serializing and sizing single entries, and making a message immutable. No behaviour is
 * defined here.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class ExtensionSchema<T extends FieldSet.FieldDescriptor<T>> {
    public abstract int getSerializedSize(Map.Entry<?, ?> entry);

    public abstract Object findExtension(ExtensionRegistryLite extensionRegistry, MessageDefinition messageDefinition, int number);

    public abstract FieldSet<T> getExtensions(Object obj);

    public abstract FieldSet<T> getMutableExtensions(Object obj);

    public abstract boolean hasExtensions(MessageDefinition definition);

    public abstract void makeImmutable(Object obj);

    /**
     * Takes the current unknown-fields value together with its handler and returns a value of the
     * same type UB.
     */
    public abstract <UT, UB> UB parseExtension(Object obj, ByteInput reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<T> fieldSet, UB unknownFields, UnknownFieldsHandler<UT, UB> unknownFieldsHandler)
            throws IOException;

    public abstract void parseExtensionField(ByteInput reader, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<T> fieldSet) throws IOException;

    public abstract void parseExtensionBytes(ByteString data, Object extension, ExtensionRegistryLite extensionRegistry, FieldSet<T> fieldSet) throws IOException;

    public abstract void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException;
}
