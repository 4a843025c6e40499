/*
 * Persists byte records in MIDP record stores named record_store_name followed by a slot number.
 * Writes are staged per slot in data_to_save_later and committed by accessRecordStoreWrite, which
 * appends the new records before deleting the old ones and removes the new ones again if a step
 * fails. The public get and set methods take an id and use slot id + 1, so with two slots id must
 * be -1 or 0.
 */
package bedrock;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

abstract public class BRCanvasRecordStore extends BRCanvasMaths
{
	//Internal variables
	public String record_store_name = "BRRS";
	/**
	 * Pending records per slot; accessRecordStoreWrite reads a slot, and only
	 * accessAllRecordStoresWrite clears it.
	 */
	public byte[][][] data_to_save_later = new byte[2][][];
	
	//Methods
	public byte[][] accessRecordStoreRead(int id)
	{
		// Reads every record of store record_store_name + id in enumeration order, which no
		// comparator fixes; any exception is swallowed and data is returned as far as it was
		// filled, or null.
		RecordStore rs;
		byte[][] data = null;
		String name = record_store_name + id;
		
		//Read ALL data
		try
		{
			// false means a missing store is not created, so the open throws and null is returned.
			rs = RecordStore.openRecordStore(name, false);
			
			if (rs != null)
			{
				RecordEnumeration re = rs.enumerateRecords(null, null, false);
				
				data = new byte[re.numRecords()][];
				
				int j = 0;
				
				while (re.hasNextElement())
				{
					data[j] = re.nextRecord();
					j++;
				}
				
				//Close it
				rs.closeRecordStore();
			}
		}
		catch (Exception e1)
		{}
		
		return data;
	}
	
	/**
	 * Returns false when the slot has nothing pending or when any step throws.
	 */
	public boolean accessRecordStoreWrite(int id)
	{
		RecordStore rs = null;
		RecordEnumeration re;
		int j = 0;
		int old_size = -1;
		// Stays at this value unless an addRecord succeeds, which tells the rollback whether
		// anything was added.
		int first_new_record = 0x7fffffff;
		boolean success = false;
		String name = record_store_name + id;
		
		//Write ALL data
		if (data_to_save_later[id] != null)
		{
			try
			{
				rs = RecordStore.openRecordStore(name, true);
				
				if (rs != null)
				{
					if (rs.getNumRecords() > 0)
					{
						//Enumerate all records
						re = rs.enumerateRecords(null, null, false);
						
						//Find highest ID (most recent entry)
						if (re != null)
						{
							// old_size ends as the highest existing record ID; IDs from addRecord
							// are higher, so every ID up to it is old data.
							while (re.hasNextElement())
							{
								int temp = re.nextRecordId();
								if (temp > old_size)
									old_size = temp;
							}
							re.destroy();
						}
					}
					
					//Add each record
					for (j = 0 ; j < data_to_save_later[id].length; j++)
					{
						// Null entries are skipped and not stored.
						if (data_to_save_later[id][j] != null)
						{
							int v = rs.addRecord(data_to_save_later[id][j], 0, data_to_save_later[id][j].length);
							if (v < first_new_record)
								first_new_record = v;
						}
					}
					
					//Delete old entries
					if (old_size != -1)
					{
						//Enumerate all records
						re = rs.enumerateRecords(null, null, false);
						
						//Delete each entry
						if (re != null)
						{
							// Old records are removed only after all new ones were added, so a
							// failed add leaves the previous data in the store.
							while (re.hasNextElement())
							{
								int temp = re.nextRecordId();
								if (temp <= old_size)
									rs.deleteRecord(temp);
							}
						}
					}
					
					success = true;
				}
			}
			catch (Exception e2)
			{
				// j is the index of the record being added when the failure happened; length -1
				// means j is past the end or the entry is null.
				debug("ERROR: Problem saving out data " + id + " (index " + j + ", length " + (j < data_to_save_later[id].length && data_to_save_later[id][j] != null ? data_to_save_later[id][j].length : -1) + ") to recordstore", 0x8);
				success = false;
			}
			
			if (success == false)
			{
				//Delete all records added from first_new_record on
				if (first_new_record != 0x7fffffff)
				{
					// Rollback: records with IDs from first_new_record up were added by this call;
					// errors here are ignored.
					try
					{
						//Enumerate all records
						re = rs.enumerateRecords(null, null, false);
						
						//Delete each new entry
						if (re != null)
						{
							while (re.hasNextElement())
							{
								int temp = re.nextRecordId();
								if (temp >= first_new_record)
									rs.deleteRecord(temp);
							}
						}
					}
					catch (Exception e)
					{}
				}
			}
			
			if (rs != null)
			{
				try
				{
					rs.closeRecordStore();
				}
				catch (Exception e)
				{}
			}
		}
		
		return success;
	}
	
	public void accessAllRecordStoresWrite()
	{
		// Commits both slots and clears each one even when its write fails, so failed data is not
		// retried.
		for (int i = 0; i <= 1; i++)
		{
			accessRecordStoreWrite(i);
			data_to_save_later[i] = null;
		}
	}
	
	public byte[] getRecordStoreData(int id)
	{
		byte[][] data = null;
		
		if (data == null)
			data = accessRecordStoreRead(id + 1);
		
		// Returns the first record in enumeration order, or null if the store is missing or empty.
		return data != null && data.length != 0 ? data[0] : null;
	}
	
	public byte[][] getRecordStoreDataMult(int id)
	{
		return accessRecordStoreRead(id + 1);
	}
	
	public boolean setRecordStoreData(byte[] data, int id)
	{
		// Wraps data as the only record; the slot keeps it after the write.
		data_to_save_later[id + 1] = new byte[][] { data };
		return accessRecordStoreWrite(id + 1);
	}
	
	public boolean setRecordStoreDataMult(byte[][] data, int id)
	{
		data_to_save_later[id + 1] = data;
		return accessRecordStoreWrite(id + 1);
	}
}
