/*
 * Declares an empty placeholder type that has no fields or behavior.
 */
package jeopardy2010;

public class SaveGameScene
{
}
