/*
 * Declares ByteInput, a public interface with no members.
 */
package unnamed;

public interface ByteInput {
}
