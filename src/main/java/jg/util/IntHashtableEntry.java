package jg.util;

/**
 * An entry for the IntHashTable
 */
public class IntHashtableEntry {

	/** The hash code for this entry. */
	public int hash;

	/** The value **/
	public Object value;

	/**
	 * Points to the next IntHashTableEntry in the table array
	 */
	public IntHashtableEntry next;

	/**
	 * Package-private, so only classes in jg.util create entries.
	 */
	IntHashtableEntry() {}
}
