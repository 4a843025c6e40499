/*
 * Declares a public class with no fields or methods.
 */
package network;

public class JeopardyMessageConnector {
}
