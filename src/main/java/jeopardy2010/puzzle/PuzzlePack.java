package jeopardy2010.puzzle;

import java.util.Hashtable;

import jeopardy2010.Utils;

/**
 * Holds the first and last index and an Integer-to-Integer table for each of normal, double and
 * final jeopardy. Instances come filled from unpackPuzzlePack.
 */
public class PuzzlePack {
	public int doubleFirstIdx;
	public int doubleLastIdx;    
	public int finalFirstIdx;
	public int finalLastIdx;    
	public int normalFirstIdx;
	public int normalLastIdx; 
	
	public boolean mainPuzzlePack;
	
	public boolean available;
	
	public String name;
	
	/** Integer keys mapped to Integer values, read as pairs from the pack data. */
	public Hashtable normalJeo;
	public Hashtable doubleJeo;
	public Hashtable finalJeo;
	
	/** Pack layout as read by unpackPuzzlePack:
	 *
	 *      1 byte  = 1 if this is the main puzzle pack
	 *      4 bytes = length of name
	 *      N bytes = name
	 *
	 *      then for normal, double and final jeopardy in turn {
	 *          4 bytes = first index
	 *          4 bytes = last index
	 *          4 bytes = number of entries
	 *          for each entry {
	 *              4 bytes = key
	 *              4 bytes = value
	 *          }
	 *      }
	 */
	public PuzzlePack() {
		// unpackPuzzlePack never sets this, so packs it builds stay unavailable until a caller
		// marks them.
		this.available = false;
		this.normalJeo = new Hashtable();
		this.doubleJeo = new Hashtable();
		this.finalJeo = new Hashtable();
	}

	/**
	 * Reads one pack starting at start. Each read begins where the previous one ended, so the data
	 * must follow the layout above exactly, with sections in the order normal, double, final. The
	 * end offset is not returned.
	 */
	public static PuzzlePack unpackPuzzlePack(byte[] jpBytes, int start){
		PuzzlePack toReturn;
		byte puzzleStatus;
		int byteIdx;
		int keyInt;
		int valInt;
		int numJeoEntries;
		
		toReturn = new PuzzlePack();
		puzzleStatus = jpBytes[start];
		
		if (puzzleStatus > 0)
			System.out.println(puzzleStatus);
		
		byteIdx = start+1;
		// Only a first byte of exactly 1 marks the main pack. Any other value, such as 2, leaves
		// it false.
		toReturn.mainPuzzlePack = (jpBytes[start] == 1);

		
		int nameLen = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		// nameLen counts bytes, not characters. They are decoded with the platform default
		// charset.
		toReturn.name = new String(jpBytes, byteIdx, nameLen);
		
		byteIdx+= nameLen;
		
		
		toReturn.normalFirstIdx = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		toReturn.normalLastIdx = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		numJeoEntries = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		// A repeated key replaces the earlier value, so the table may hold fewer than
		// numJeoEntries entries. A count of zero or less leaves it empty.
		for (int i = 0; i < numJeoEntries; i++){
			keyInt = Utils.readIntFromBytes(jpBytes, byteIdx);
			byteIdx += 4;
			valInt = Utils.readIntFromBytes(jpBytes, byteIdx);				
			byteIdx += 4;
			toReturn.normalJeo.put(new Integer(keyInt), new Integer(valInt));
		}
		
		
		
		toReturn.doubleFirstIdx = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		toReturn.doubleLastIdx = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		numJeoEntries = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;

		for (int i = 0; i < numJeoEntries; i++){
			keyInt = Utils.readIntFromBytes(jpBytes, byteIdx);
			byteIdx += 4;
			valInt = Utils.readIntFromBytes(jpBytes, byteIdx);				
			byteIdx += 4;
			toReturn.doubleJeo.put(new Integer(keyInt), new Integer(valInt));
		}
		
		
		
		toReturn.finalFirstIdx = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		toReturn.finalLastIdx = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;
		numJeoEntries = Utils.readIntFromBytes(jpBytes, byteIdx);
		byteIdx+=4;

		for (int i = 0; i < numJeoEntries; i++){
			keyInt = Utils.readIntFromBytes(jpBytes, byteIdx);
			byteIdx += 4;
			valInt = Utils.readIntFromBytes(jpBytes, byteIdx);				
			byteIdx += 4;
			toReturn.finalJeo.put(new Integer(keyInt), new Integer(valInt));
		}
		
		return toReturn;
	}
}
