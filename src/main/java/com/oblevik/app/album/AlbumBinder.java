/*
 * Contract for binding an album screen, plus a factory keyed by album id.
 */
package com.oblevik.app.album;

public interface AlbumBinder {
    void bind(AlbumFragment view);

    interface AlbumFactory {
        AlbumBinder create(long albumId);
    }
}
