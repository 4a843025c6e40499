/*
 * Declares no members, so implementing it adds no constants or methods.
 */
package generated;

public interface Anims {
}
