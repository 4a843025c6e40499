package javax.microedition.rms;

/**
 * Walks over the ids of a record store as they were when the enumeration was made.
 */
public interface RecordEnumeration {
	int numRecords();

	boolean hasNextElement();

	/** Returns a copy of the next record. */
	byte[] nextRecord() throws RecordStoreException;

	int nextRecordId() throws InvalidRecordIDException;

	void destroy();
}
