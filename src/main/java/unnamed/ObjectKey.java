/*
 * A Glide cache key around one non-null object. Equality and hashCode delegate to that object, and
 * the disk cache key is written from the bytes of its toString.
 */
package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/** A simple {@link Key} wrapper around a single object. */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {

        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString produce the same disk cache bytes even when equals
        // tells them apart. CHARSET is inherited from Key.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof ObjectKey){

            final ObjectKey objectKey=(ObjectKey)o;
            return this.object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
