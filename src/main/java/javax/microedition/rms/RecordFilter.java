package javax.microedition.rms;

/**
 * Chooses the records a RecordEnumeration visits.
 */
public interface RecordFilter {
	boolean matches(byte[] candidate);
}
