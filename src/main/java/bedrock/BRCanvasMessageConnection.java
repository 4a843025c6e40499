/*
 * Declares no members; it only passes BRCanvasHttpConnection's inherited members on to
 * BRCanvasMenu.
 */
package bedrock;

public abstract class BRCanvasMessageConnection extends BRCanvasHttpConnection {
}
