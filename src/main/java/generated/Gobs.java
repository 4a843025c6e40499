/*
 * Declares an empty interface with no constants or methods.
 */
package generated;

public interface Gobs {

}
