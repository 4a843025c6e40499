/*
 * Holds one typed property value (an int, byte, short, String, byte array, int array or String
 * array) and converts it to and from a compact big-endian byte form. Each encoded value starts
 * with one type byte. Scalar types follow with their fixed width, while strings and arrays follow
 * with a 2-byte count and then their content. The init methods set the type and the one field it
 * uses, and the static getBytes builds the encoding. getPropertyValueFromByteArray reads one value
 * back and reports how many bytes it used, so Properties.fromBytes can step to the next key.
 */
package jeopardy2010.util;

public class PropertyValue {

    /**
     * Widths in bytes of each encoded part. Several of them equal a TYPE_ code and are passed
     * where a type is expected: BYTE_BYTES_USED and TYPE_BYTES_USED select 1-byte writes, and
     * SHORT_BYTES_USED and ARRAY_LENGTH_BYTES_USED select 2-byte ones.
     */
    public static final int BYTE_BYTES_USED = 1;
    public static final int SHORT_BYTES_USED = 2;    
    public static final int INT_BYTES_USED = 4;
    public static final int ARRAY_LENGTH_BYTES_USED = 2;
    public static final int BITS_PER_BYTE = 8;   // assume no one is compiling this game on a DEC-10
    public static final int TYPE_BYTES_USED = 1;

    /**
     * Type codes written as the first byte of each encoded value; TYPE_NONE marks a value reset by
     * clearAllValues.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_INT = 0;
    public static final int TYPE_BYTE = 1;
    public static final int TYPE_SHORT = 2;
    public static final int TYPE_STRING = 3;
    public static final int TYPE_BYTE_ARRAY = 4;
    public static final int TYPE_INT_ARRAY = 5;
    public static final int TYPE_STRING_ARRAY = 6;

    /**
     * Placeholder stored in intValue when the value is cleared.
     */
    public static final int NONE_BYTES_USED = -1;
    /**
     * Shared scratch buffer that every string decode fills; the caller reads it back with toString
     * before the next decode overwrites it.
     */
    private static StringBuffer sb = new StringBuffer(128);
    
    /**
     * One of the TYPE_ codes; encoding reads only the field that matches it.
     */
    int typeValue;
    
    /**
     * Used for TYPE_INT, TYPE_BYTE and TYPE_SHORT; the type decides how many of its low bytes are
     * written.
     */
    int intValue;    
    String stringValue;
    byte[] byteValues;
    int[] intValues;
    String[] stringValues;

        
    public PropertyValue(int typeValue, int intValue){
        initPropertyValue(typeValue, intValue);   	
    }
    
    public PropertyValue(String stringValue){
        initPropertyValue(stringValue);
    }

    public PropertyValue(byte[] byteValues){
        initPropertyValue(byteValues);
    }

    public PropertyValue(int[] intValues){
        initPropertyValue(intValues);
    }

    public PropertyValue(String[] stringValues){
        initPropertyValue(stringValues);
    }

    private void clearAllValues(){
    	typeValue = TYPE_NONE;
        intValue = NONE_BYTES_USED;
        intValues = null;
        stringValue = null;
        stringValues = null;
    }
    
    /**
     * Encodes the value selected by typeValue and ignores the other arguments. It returns null for
     * a String, array or String array type whose value is null, and for any unknown type.
     */
    private static byte[] getBytes(int typeValue, int intValue, String stringValue, 
    							   byte[] byteValues, int[] intValues, 
    							   String[] stringValues){
        byte[] ret = null;
        int idx = 0;
        
        switch (typeValue){
            case TYPE_INT: 
                // Example: TYPE_INT with value 5 gives the five bytes 0, 0, 0, 0, 5. The type goes
                // first as one byte because TYPE_BYTES_USED has the value of TYPE_BYTE, and then
                // TYPE_INT selects a 4-byte write.
                ret = new byte[INT_BYTES_USED + TYPE_BYTES_USED];
                idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);
                storeIntToByteArray(TYPE_INT, intValue, ret, idx);
                break;

            case TYPE_BYTE: 
                ret = new byte[BYTE_BYTES_USED + TYPE_BYTES_USED];
                idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);
                // Only the low 8 bits are kept, so -1 is stored as 255 and reads back as 255.
                storeIntToByteArray(BYTE_BYTES_USED, intValue, ret, idx);                
                break;

            case TYPE_SHORT: 
                ret = new byte[SHORT_BYTES_USED + TYPE_BYTES_USED];
                idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);                
                storeIntToByteArray(SHORT_BYTES_USED, intValue, ret, idx);
                break;

            case TYPE_STRING: 
                if (stringValue != null){                                                               
                    // getBytes uses the platform default charset, so the length written is the
                    // byte count, not the char count; the decoder uses the same default charset.
                    byte[] tmp = stringValue.getBytes();                    
                    ret = new byte[tmp.length + 
                                   TYPE_BYTES_USED + ARRAY_LENGTH_BYTES_USED];
                    
                    idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);
                    // The 2-byte length field holds 0 to 65535.
                    idx += storeIntToByteArray(ARRAY_LENGTH_BYTES_USED, tmp.length, ret, idx);                    
                    System.arraycopy(tmp, 0, ret, idx, tmp.length);
                }
                break;
            case TYPE_BYTE_ARRAY:
                if (byteValues != null){                
                    ret = new byte[byteValues.length + TYPE_BYTES_USED + 
                                   ARRAY_LENGTH_BYTES_USED];
                    idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);
                    idx += storeIntToByteArray(ARRAY_LENGTH_BYTES_USED, 
                                                    byteValues.length, ret, idx);                    
                    System.arraycopy(byteValues, 0, ret, idx, byteValues.length);
                }
                break;
            case TYPE_INT_ARRAY:
                if (intValues != null){                
                    // Example: three ints need 1 + 2 + 12 = 15 bytes.
                    ret = new byte[(intValues.length * INT_BYTES_USED) + 
                                   TYPE_BYTES_USED + ARRAY_LENGTH_BYTES_USED];
                    
                    idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);
                    idx += storeIntToByteArray(ARRAY_LENGTH_BYTES_USED, 
                                 					intValues.length, ret, idx); 
                    for (int i = 0; i < intValues.length; i++){
                        idx += storeIntToByteArray(TYPE_INT, intValues[i], ret, idx);
                    }
                }
                break;
        
                case TYPE_STRING_ARRAY:
                if (stringValues != null){
                    byte[][] subArrays = new byte[stringValues.length][];
                    int length = 0;
                    for (int i = 0; i < stringValues.length; i++){
                        // Each element is encoded as a full TYPE_STRING value with its own type
                        // byte, which the decoder skips by reading at idx+1.
                        subArrays[i] = getBytes(TYPE_STRING, 0, stringValues[i], 
                                null, null, null);
                        length += subArrays[i].length;
                    }
                    
                    // The outer type byte and the element count come first, then the element
                    // encodings back to back.
                    ret = new byte[length + 
                                   TYPE_BYTES_USED + ARRAY_LENGTH_BYTES_USED];
             
                    idx += storeIntToByteArray(TYPE_BYTES_USED, typeValue, ret, idx);
                    idx += storeIntToByteArray(ARRAY_LENGTH_BYTES_USED, stringValues.length, 
                                               ret, idx); 
                    
                    for (int i = 0; i < stringValues.length; i++){
                        System.arraycopy(subArrays[i], 0, ret, idx, subArrays[i].length);
                        idx += subArrays[i].length;
                    }
                }            
                break;
        }
        return ret;
    }
    
    // type selects the width read: TYPE_INT = 4 bytes, TYPE_BYTE = 1 byte, TYPE_SHORT = 2 bytes
    public static int getIntFromByteArray(int type, byte[] array, int idx){
        // Bytes are read big-endian and masked with 255, so byte and short results are unsigned:
        // two bytes of 255 read as a short give 65535, not -1. An unknown type returns 0.
        int ret = 0;
        switch (type){
            case TYPE_BYTE: 
                ret = array[idx] & 255;
                break;
            
            case TYPE_SHORT: 
                // Example: bytes 1 and 44 give (1 << 8) | 44 = 300.
                ret = ((array[idx++] & 255) << BITS_PER_BYTE) | (array[idx] & 255);                
                break;
                
            case TYPE_INT: 
                ret = ((array[idx++] & 255) << (3*BITS_PER_BYTE)) | 
                      ((array[idx++] & 255) << (2*BITS_PER_BYTE)) |
                      ((array[idx++] & 255) << (1*BITS_PER_BYTE)) | 
                      (array[idx++] & 255);                
            break;
        }
        return ret;
    }

    /**
     * Decodes one value at idx into toFill and returns how many bytes it used, type byte included.
     * It returns 0 and leaves toFill unchanged when array is null or idx is past its end.
     */
    public static int getPropertyValueFromByteArray(byte[] array, int idx, PropertyValue toFill){
        int ret = 0;
        
        if (array == null || array.length < idx+1){
            return ret;
        }
        
        // The type byte is read signed; codes 0 to 6 match the cases and anything else falls to
        // default.
        int type = array[idx++];
        
    	switch (type){
		    case TYPE_INT: 
		        toFill.initPropertyValue(TYPE_INT, 
		                getIntFromByteArray(TYPE_INT, array, idx));
		        ret += TYPE_BYTES_USED + INT_BYTES_USED;
		        break;
		    case TYPE_BYTE: 
		    	toFill.initPropertyValue(TYPE_BYTE, 
		    			getIntFromByteArray(TYPE_BYTE, array, idx));
		        ret += TYPE_BYTES_USED + BYTE_BYTES_USED;
		        break;

		    case TYPE_SHORT: 
		        toFill.initPropertyValue(TYPE_SHORT, 
		        		getIntFromByteArray(TYPE_SHORT, array, idx));		        
		        ret += TYPE_BYTES_USED + SHORT_BYTES_USED;
		        break;

		    case TYPE_STRING: 
		
		        // getStringValueFromBytes returns the content length plus its 2 length bytes, so
		        // the type byte is added here; "ab" uses 1 + 2 + 2 = 5 bytes.
		        ret = getStringValueFromBytes(array, idx, sb) + TYPE_BYTES_USED;
		        toFill.initPropertyValue(sb.toString());
		
		        break;
		
		    case TYPE_BYTE_ARRAY:
		        
		        // ARRAY_LENGTH_BYTES_USED equals TYPE_SHORT, so this reads the 2-byte count.
		        int arrLen = getIntFromByteArray(ARRAY_LENGTH_BYTES_USED, array, idx);
		        idx += ARRAY_LENGTH_BYTES_USED;
		
		        int j;
		        byte[] tmpArr = new byte[arrLen];
		        
		        System.arraycopy(array, idx, tmpArr, 0, arrLen);        
		        // Example: a 4-byte array uses 4 + 2 + 1 = 7 bytes.
		        ret += arrLen + ARRAY_LENGTH_BYTES_USED + TYPE_BYTES_USED;
		        
		        toFill.initPropertyValue(tmpArr);
		        
		        break;
		        
		    case TYPE_INT_ARRAY:
		        
		        arrLen = getIntFromByteArray(ARRAY_LENGTH_BYTES_USED, array, idx);
		        
		        idx += ARRAY_LENGTH_BYTES_USED;
		        
		        int[] tmpIArr = new int[arrLen];
		        
		        for (j = 0; j < tmpIArr.length; j++){
		            tmpIArr[j] = getIntFromByteArray(TYPE_INT, array, idx);
		            idx += INT_BYTES_USED;
		        }
		        
		        ret += (arrLen * INT_BYTES_USED) + ARRAY_LENGTH_BYTES_USED + TYPE_BYTES_USED;
		        
		        toFill.initPropertyValue(tmpIArr);    
		
		        break;
		        
		        case TYPE_STRING_ARRAY: 
		        	
		         arrLen = getIntFromByteArray(ARRAY_LENGTH_BYTES_USED, array, idx);
		         idx += ARRAY_LENGTH_BYTES_USED;
		         // Only the outer type byte and the count are counted here; each element adds its
		         // own size in the loop.
		         ret += ARRAY_LENGTH_BYTES_USED + TYPE_BYTES_USED;
		         
		         String[] tmpArray = new String[arrLen];
		         
		         for (int k = 0; k < tmpArray.length; k++){		             
		        	 // Each element starts with its own type byte, which idx+1 skips and the
		        	 // leading 1 counts. sb is copied on the next line because the following
		        	 // element reuses it.
		        	 int offset = 1 + getStringValueFromBytes(array, idx+1, sb);  // 1st position is the type   
		             tmpArray[k] = sb.toString();  
		             idx += offset;
		             ret += offset;
		         }
		        
		        toFill.initPropertyValue(tmpArray);
		
		        break;
		        
		        default:
		        	// Consumes only the unrecognised type byte, so a caller's loop still moves
		        	// forward.
		        	ret = 1;
		        	break;
    	}
        
        return ret;
    }

    // private helpers
    private static int getStringValueFromBytes(byte[] source, int idx, StringBuffer fillHere) {                
        // 2 is TYPE_SHORT, giving a 2-byte unsigned length; the returned size adds those 2 bytes
        // to the content length.
        int ret = getIntFromByteArray(2, source, idx);
        fillHere.setLength(0);
        fillHere.append(new String(source, idx+2, ret));
        return ret + 2;
    }

    /**
     * Gives the shared decode buffer a fresh, empty instance with capacity 128.
     */
    public static void globalStaticReset() {
        sb = new StringBuffer(128);        
    }

    // type selects the width written: TYPE_INT = 4 bytes, TYPE_BYTE = 1 byte, TYPE_SHORT = 2 bytes
    public static int storeIntToByteArray(int type, int a, byte[] array, int startIndex){
        // Writes big-endian and returns the number of bytes written, so callers can add it to
        // their index; an unknown type writes nothing and returns 0. Example: TYPE_SHORT with 300
        // writes 1 and 44 and returns 2.
        int idx = startIndex;
        switch (type){
            case TYPE_BYTE: 
                array[idx++] = (byte)(a & 255);
                break;
                
            case TYPE_SHORT: 
                
                array[idx++] = (byte)((a >> BITS_PER_BYTE) & 255);
                array[idx++] = (byte)((a & 255));
                break;
                
            case TYPE_INT: 
                array[idx++] = (byte)((a >> 3*BITS_PER_BYTE) & 255);
                array[idx++] = (byte)((a >> 2*BITS_PER_BYTE) & 255);
                array[idx++] = (byte)((a >> BITS_PER_BYTE) & 255);
                array[idx++] = (byte)(a & 255);
                break;
        }
        
        return idx - startIndex;
    }
    
    
    // instance methods
    public byte[] getBytes() {         
        // Delegates to the static encoder, which uses only the field matching typeValue.
        return getBytes(typeValue, intValue, stringValue, byteValues, intValues, stringValues);
    }

    public void initPropertyValue(int inTypeValue, int inIntValue){
        // Each init method resets through clearAllValues, then stores the type together with the
        // one field that type uses. The array and String inits keep the passed reference.
        clearAllValues();
        typeValue = inTypeValue;
        // The type is taken as given, so the caller's choice of TYPE_INT, TYPE_BYTE or TYPE_SHORT
        // sets how many bytes are stored.
        intValue = inIntValue;            	
    }

    public void initPropertyValue(String inStringValue){
        clearAllValues();
        typeValue = TYPE_STRING;        
        stringValue = inStringValue;
    }

    public void initPropertyValue(byte[] inByteValues){
        clearAllValues();
        typeValue = TYPE_BYTE_ARRAY;        
        byteValues = inByteValues;
    }

    public void initPropertyValue(int[] inIntValues){
        clearAllValues();
        typeValue = TYPE_INT_ARRAY;        
        intValues = inIntValues;
    }

    public void initPropertyValue(String[] inStringValues){
        clearAllValues();
        typeValue = TYPE_STRING_ARRAY;         
        stringValues = inStringValues;
    }
}
