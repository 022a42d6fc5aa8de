/*
 * Something that attaches to a PlaylistFragment, with a factory that builds one for a given
 * position.
 */
package unnamed;

public interface PlayerAttachable {

    void attach(PlaylistFragment controller);

    interface AttachableFactory {

        PlayerAttachable create(long position);

    }

}
