/*
 * Declares a type with no fields or methods, so it carries no data.
 */
package network;

public class PlayerAction
{
}
