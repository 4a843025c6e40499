package jeopardy2010.util;

import jg.JgCanvas;
import jg.util.IntHashtable;

/** A small properties table keyed by int, which can be converted to and from
     bytes and saved or loaded through the canvas's data persistence.
*/
public class Properties {
    public static final int DEFAULT_TABLE_CAPACITY = 20;
    /**
     * getBytes sizes keys with KEY_BYTES_USED, but keys are always written and read as 2-byte
     * shorts, so it must stay 2. These are not final so globalStaticReset can restore them.
     */
    public static int VERSION_BYTES_USED = 1;
    public static byte VERSION_NUMBER = 3;
    public static int KEY_BYTES_USED = 2;
    
    IntHashtable table;
    
    public Properties(){
    	table = new IntHashtable(DEFAULT_TABLE_CAPACITY);
    }

    public static void globalStaticReset(){
    	VERSION_BYTES_USED = 1;    
    	VERSION_NUMBER = 3;
    	KEY_BYTES_USED = 2;
    	
    	// do not reset: DEFAULT_TABLE_CAPACITY 
    }

    /**
     * Deletes every persisted record through the canvas, not only one slot.
     */
    public void clear(JgCanvas c){
    	table.clear();
    	c.dataPersistenceDeleteAll();
    }
    
    /**
     * Returns false when the first byte is not VERSION_NUMBER, and the table is then left empty. b
     * must hold at least one byte; load checks this before calling.
     */
    public boolean fromBytes(byte[] b){
    	
    	boolean success = false;
    	
    	// load up the table    	
    	table.clear();
    	
    	int idx = 0;

    	if (b[idx++] == VERSION_NUMBER){        	
        	success = true;           		
    	}
    	else{        
    		success=false;
    	}    	

    	int tmpKey;
    	PropertyValue tmpProp;
    	    	
    	// only parse data written with the current version
    	while (success && idx < b.length){
    		
    		// read in the key
    		tmpKey = PropertyValue.getIntFromByteArray(PropertyValue.TYPE_SHORT, b, idx);
    		// Keys are read unsigned, so they come back in the range 0 to 65535.
    		idx += 2;

    		// read in value
    		tmpProp = new PropertyValue(0,0);

    		// Advances past the type byte and value, so idx lands on the next key. For an unknown
    		// type byte it advances by one and the key keeps the int 0 set just above.
    		idx += PropertyValue.getPropertyValueFromByteArray(b, idx, tmpProp);
    		
    		table.put(tmpKey, tmpProp);
    	}
    	
    	return success;
    }
    
    /**
     * The layout is described at the end of the class. Size is 1 version byte plus, for each
     * entry, 2 key bytes and the value's own bytes. One int entry gives 1 + 2 + 5 = 8.
     */
    public byte[] getBytes(){
    	
    	// preset the size of the keys
    	int[] keys = new int[table.size()];
    	table.getKeys(keys);    	
    	
    	// preset the size of the array
    	int szArray = VERSION_BYTES_USED; 
    	byte[][] values = new byte[table.size()][];
    	
    	PropertyValue temp;
        for (int i = 0; i < keys.length; i++){
        	
        	temp = (PropertyValue)table.get(keys[i]);
        	
        	values[i] = temp.getBytes();
        	szArray += KEY_BYTES_USED;
        	szArray += values[i].length;
        }    	        

        byte[] array = new byte[szArray];
    	int idx = 0;
    	array[idx++] = VERSION_NUMBER;
        for (int i = 0; i < values.length; i++){
        	
            // Only the low 16 bits of a key are written, so only keys 0 to 65535 round-trip.
            idx += PropertyValue.storeIntToByteArray(PropertyValue.TYPE_SHORT, keys[i], array, idx);
            
            System.arraycopy(values[i], 0, array, idx, values[i].length);
            
            idx += values[i].length;
        }
        
    	return array;
    }

    ///////////////////////////////////////////////////////////////
    // getters
    ///////////////////////////////////////////////////////////////
    public boolean getBooleanProperty(int key){
    	// Absent keys read as -1, so this is false for them.
    	return (getIntProperty(key)==1);
    }

    public byte[] getByteArrayProperty(int key){
    	return (table.get(key)==null?null:((PropertyValue)table.get(key)).byteValues);
    }

    public byte getByteProperty(int key){
    	// Byte entries reload unsigned. Storing -1 reloads as 255, and this cast turns it back
    	// into -1.
    	return (byte)(getIntProperty(key));
    }
	
    
    public int[] getIntArrayProperty(int key){
    	return (table.get(key)==null?null:((PropertyValue)table.get(key)).intValues);
    }
    
    public int getIntProperty(int key){
    	// -1 when the key is absent, and also for string or array entries, whose intValue is -1.
    	return (table.get(key)==null?-1:((PropertyValue)table.get(key)).intValue);
    }

    public short getShortProperty(int key){
    	// Shorts reload unsigned. Storing -2 reloads as 65534, and this cast gives -2 again.
    	return (short)(getIntProperty(key));
    }

    public String[] getStringArrayProperty(int key){
    	return (table.get(key)==null?null:((PropertyValue)table.get(key)).stringValues);
    }
    
    public String getStringProperty(int key){
    	// Absent keys give "", not null.
    	return(table.get(key)==null?"":((PropertyValue)table.get(key)).stringValue);
    }

    
    ///////////////////////////////////////////////////////////////
    // saving functions
    ///////////////////////////////////////////////////////////////
    public boolean load(JgCanvas c, int slot){
    	byte[] tmp = c.dataPersistenceLoadFromStore(slot);
    	// Null or empty data counts as a failed load and leaves the table unchanged, so fromBytes
    	// never sees an empty array.
    	return (tmp == null || tmp.length == 0)?false:fromBytes(tmp);
    }
    public boolean save(JgCanvas c, int slot){    	
    	// Writes the whole table into the slot. The result is whatever the canvas store reports.
    	return (c.dataPersistenceSaveToStore(slot, getBytes()));
    }

    ///////////////////////////////////////////////////////////////
    // setters
    ///////////////////////////////////////////////////////////////
    public void setBooleanProperty(int key, boolean value){
    	
		// Stored as a 1-byte 1 or 0, read back through getBooleanProperty.
		Object tmp = table.get(key);
    	
    	// An existing entry is reset in place rather than replaced, so any reference to that
    	// PropertyValue sees the new value.
    	if (tmp == null)
    		table.put(key, new PropertyValue(PropertyValue.TYPE_BYTE, value?1:0));
    	else
    		((PropertyValue)tmp).initPropertyValue(PropertyValue.TYPE_BYTE, value?1:0);
    }

    public void setByteArrayProperty(int key, byte[] value){
		Object tmp = table.get(key);
    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(value));
    	else
    		((PropertyValue)tmp).initPropertyValue(value);
    }

    public void setByteProperty(int key, byte value){
		Object tmp = table.get(key);
	    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(PropertyValue.TYPE_BYTE, value));
    	else
    		((PropertyValue)tmp).initPropertyValue(PropertyValue.TYPE_BYTE, value);
    }

    public void setIntArrayProperty(int key, int[] value){
		Object tmp = table.get(key);
    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(value));
    	else
    		((PropertyValue)tmp).initPropertyValue(value);
    }

    public void setIntProperty(int key, int a){
		Object tmp = table.get(key);
    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(PropertyValue.TYPE_INT, a));
    	else
    		((PropertyValue)tmp).initPropertyValue(PropertyValue.TYPE_INT, a);
    }

    public void setProperty(int key, PropertyValue a){
		// Stores the given object itself. Later setters on the same key modify it in place.
		table.put(key, a);
    }

    public void setShortProperty(int key, short b){
		Object tmp = table.get(key);
    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(PropertyValue.TYPE_SHORT, b));
    	else
    		((PropertyValue)tmp).initPropertyValue(PropertyValue.TYPE_SHORT, b);
    }

    public void setStringArrayProperty(int key, String[] value){
    	Object tmp = table.get(key);
    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(value));
    	else
    		((PropertyValue)tmp).initPropertyValue(value);
    }
    
    public void setStringProperty(int key, String value){
    	Object tmp = table.get(key);
    	
    	if (tmp == null)
    		table.put(key, new PropertyValue(value));
    	else
    		((PropertyValue)tmp).initPropertyValue(value);
    }

    
    public int size(){
    	return table.size();
    }
    
    /* Key-prop storage format on store
      
        1 byte   = version number

        for each property... {
            2 bytes = key
            1 byte  = type of PropertyValue
        
            for type=int... { 
                4 bytes = int value to store
            }

            for type=byte... {
                1 byte = byte value to store
            }
        
            for type=short... {
                 2 bytes = short value to store
            }
              
            for type=String... { 
                  2 byte = length of String
                  byte[] = String content
            } 
        
            for type=byte[] .... {
                   2-bytes = length of array
                   byte[] = byte array              
            }

            for type=int[] ... {
                2 bytes = length of array
                INT_BYTES_USED * length  = int array     
            }
        
            for type=String[] .... {       	
                  2 bytes  = length of String[] array
                  for each String... {
                      1 byte = type of PropertyValue = type=String
                      2 byte = length of current String            
                      byte[] = String content            
                  }
            }            
        }
      */
}
