package javax.microedition.rms;

/**
 * Orders the records a RecordEnumeration visits: negative, zero or positive as rec1 precedes,
 * equals or follows rec2.
 */
public interface RecordComparator {
	int compare(byte[] rec1, byte[] rec2);
}
