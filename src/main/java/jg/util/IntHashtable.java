package jg.util;

/**
 * Maps from an integer to some arbitrary object. Useful since Hashtable
 * stores objects (hence integers need to be wrapped, which is an overhead)
 */
public class IntHashtable {
	
	/**
	 * Number of stored entries; replacing the value of an existing key leaves it unchanged.
	 */
	private int count;

	/** The table with the entries */
	private IntHashtableEntry table[];

	/** The threshold for rehashing */
	private int threshold;

	/**
	 * Capacity is at least 1; capacity 1 gives threshold 0, so the first put grows the table to 3
	 * slots.
	 */
	public IntHashtable(int initialCapacity) {
		initialCapacity = Math.max(1, initialCapacity);
		this.table = new IntHashtableEntry[initialCapacity];
		this.threshold = (initialCapacity * 3) >> 2; // three fourth
	}

	private void rehash() {
		int oldCapacity = table.length;
		IntHashtableEntry oldTable[] = table;

		// Grows to 2n+1, e.g. 11 to 23; every entry is relinked into its new bucket, which
		// reverses chain order.
		int newCapacity = oldCapacity * 2 + 1;
		IntHashtableEntry newTable[] = new IntHashtableEntry[newCapacity];

		threshold = (newCapacity * 3) >> 2; // three fourth
		table = newTable;

		for (int i = oldCapacity; i-- > 0;) {
			for (IntHashtableEntry old = oldTable[i]; old != null;) {
				IntHashtableEntry e = old;
				old = old.next;

				int hash = e.hash;
				int index = ((hash & 0x7FFFFFFF) % newCapacity);
				e.next = newTable[index];
				newTable[index] = e;
			}
		}
	}

	/**
	 * Keeps the current capacity and threshold.
	 */
	public void clear() {
		if (count != 0) {
			count = 0;
			IntHashtableEntry tab[] = table;
			for (int index = tab.length; --index >= 0;) {
				tab[index] = null;
			}
		}
	}

	public Object get(int key) {
		// Makes sure the key is in this table.
		IntHashtableEntry tab[] = table;
		// Masking the sign bit keeps the index non-negative for negative keys. A stored null value
		// reads back the same as a missing key.
		int index = ((key & 0x7FFFFFFF) % tab.length);
		for (IntHashtableEntry e = tab[index]; e != null; e = e.next) {
			if (e.hash == key) {
				return e.value;
			}
		}
		return null;
	}
	
	/**
	 * Copies all keys of this table into destination, which must hold at
	 * least size() elements.
	 * 
	 * @param destination
	 */
	public void getKeys(int[] destination) {
		int dest;
		dest = 0;
		// Keys come out bucket by bucket from the last bucket down, not in insertion order.
		for (int src = table.length; src > 0;) {
			src--;
			for (IntHashtableEntry e = table[src]; e != null; e = e.next) {
				destination[dest] = e.hash;
				dest++;
			}
		}
	}

	public Object put(int key, Object value) {
		// Makes sure the key is not already in the this table.
		IntHashtableEntry tab[] = table;
		int index = ((key & 0x7FFFFFFF) % tab.length);
		for (IntHashtableEntry e = tab[index]; e != null; e = e.next) {
			if (e.hash == key) {
				Object old = e.value;
				e.value = value;
				return old;
			}
		}

		// Growth happens only when a new key is added, so replacing a value never rehashes.
		if (count >= threshold) {
			// Rehash the table if the threshold is exceeded
			rehash();
			// Retried because tab and index belong to the old table.
			return put(key, value);
		}

		// Creates the new entry.
		IntHashtableEntry e = new IntHashtableEntry();
		e.hash = key;
		e.value = value;
		e.next = tab[index];
		tab[index] = e;
		count++;
		return null;
	}

	public int size() {
		return count;
	}

}
