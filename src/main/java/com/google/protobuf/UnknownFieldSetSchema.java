/*
 * Stores and reads protobuf unknown fields for lite messages, using UnknownFieldSetLite both as
 * the builder and as the finished type, so the builder and message accessors pass around the same
 * object. Each add method packs the field number and wire type into a tag and stores the value
 * under that tag. Reads and writes go through the message's unknownFields field, and the size and
 * write calls delegate to the set itself. makeImmutable and toImmutable freeze a set in place.
 */
package com.google.protobuf;

import java.io.IOException;

public class UnknownFieldSetSchema extends UnknownFieldSchema<UnknownFieldSetLite, UnknownFieldSetLite> {

    @Override
    public void addFixed32(UnknownFieldSetLite fields, int fieldNumber, int value) {
        // The tag is the field number shifted left three bits and ORed with the wire type, so
        // field 1 as fixed32 (wire type 5) is stored under tag 13.
        fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_FIXED32), value);
    }

    @Override
    public void addFixed64(UnknownFieldSetLite fields, int fieldNumber, long value) {
        fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_FIXED64), value);
    }

    @Override
    public void addGroup(UnknownFieldSetLite fields, int fieldNumber, UnknownFieldSetLite group) {
        fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP), group);
    }

    @Override
    public void addLengthDelimited(UnknownFieldSetLite fields, int fieldNumber, ByteString bytes) {
        fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED), bytes);
    }

    @Override
    public void addVarint(UnknownFieldSetLite fields, int fieldNumber, long value) {
        // The tag follows the same rule with wire type 0, so field 5 as a varint gets tag 40.
        fields.storeField(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_VARINT), Long.valueOf(value));
    }

    @Override
    public UnknownFieldSetLite getBuilderFromMessage(Object message) {
        UnknownFieldSetLite unknownFields = getFromMessage(message);
        // This is an identity check: a message still pointing at the default instance first gets a
        // new empty set installed, so later adds land in a set that belongs to this message and
        // not in the shared default.
        if (unknownFields != UnknownFieldSetLite.getDefaultInstance()) {
            return unknownFields;
        }
        UnknownFieldSetLite fresh = UnknownFieldSetLite.newInstance();
        setToMessage(message, fresh);
        return fresh;
    }

    @Override
    public UnknownFieldSetLite getFromMessage(Object message) {
        return ((GeneratedMessageLite) message).unknownFields;
    }

    @Override
    public int getSerializedSize(UnknownFieldSetLite fields) {
        return fields.getSerializedSize();
    }

    @Override
    public int getSerializedSizeAsMessageSet(UnknownFieldSetLite fields) {
        return fields.getSerializedSizeAsMessageSet();
    }

    @Override
    public UnknownFieldSetLite merge(UnknownFieldSetLite fields, UnknownFieldSetLite other) {
        // There are three cases: if other equals the default, fields is returned untouched; if
        // fields equals the default, mutableCopyOf builds a new set from both; otherwise other is
        // merged into fields in place and that set is returned.
        return UnknownFieldSetLite.getDefaultInstance().equals(other) ? fields : UnknownFieldSetLite.getDefaultInstance().equals(fields) ? UnknownFieldSetLite.mutableCopyOf(fields, other) : fields.mergeFrom(other);
    }

    @Override
    public UnknownFieldSetLite newBuilder() {
        return UnknownFieldSetLite.newInstance();
    }

    @Override
    public void setBuilderToMessage(Object message, UnknownFieldSetLite fields) {
        setToMessage(message, fields);
    }

    @Override
    public void setToMessage(Object message, UnknownFieldSetLite fields) {
        ((GeneratedMessageLite) message).unknownFields = fields;
    }

    @Override
    public boolean shouldDiscardUnknownFields(Reader reader) {
        // The reader is ignored, so unknown fields are always kept.
        return false;
    }

    @Override
    public void makeImmutable(Object message) {
        getFromMessage(message).makeImmutable();
    }

    @Override
    public UnknownFieldSetLite toImmutable(UnknownFieldSetLite fields) {
        // Freezes the given set in place and returns that same object, not a copy.
        fields.makeImmutable();
        return fields;
    }

    @Override
    public void writeAsMessageSetTo(UnknownFieldSetLite fields, Writer writer) throws IOException {
        fields.writeAsMessageSetTo(writer);
    }

    @Override
    public void writeTo(UnknownFieldSetLite fields, Writer writer) throws IOException {
        fields.writeTo(writer);
    }
}
