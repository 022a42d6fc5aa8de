package com.oblevik.app.service;

import unnamed.Artist;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Adapts artist rows to the four-argument Artist constructor for selectArtists.
 */
public final class EntryFactory extends FunctionReferenceImpl implements Function4 {
    public static final EntryFactory instance = new EntryFactory();

    public EntryFactory() {
        super(4, Artist.class, "<init>", "<init>(JLjava/lang/String;Ljava/lang/String;J)V", 0);
    }

    public final Artist create(long id, String name, String sortName, long dateAdded) {
        return new Artist(id, name, sortName, dateAdded);
    }

    @Override
    public Object invoke(Object id, Object name, Object sortName, Object dateAdded) {
        // Numbers are read through Number, so any boxed numeric type works. name and sortName must be
        // String, or the cast throws.
        return create(((Number) id).longValue(), (String) name, (String) sortName, ((Number) dateAdded).longValue());
    }
}
