/*
 * Declares AudioPlayer, a public interface with no members.
 */
package unnamed;

public interface AudioPlayer {
}
