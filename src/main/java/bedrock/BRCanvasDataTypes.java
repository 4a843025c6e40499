package bedrock;

public abstract class BRCanvasDataTypes extends BRCanvasResHandler
{	
	// Get an array of char primitives from a resource id.
	public char [] getResourceCharArray(int res_id) {
		byte[] raw_data;
		// Returns null whenever getResourceByteArray does.
		if((raw_data = getResourceByteArray(res_id)) != null)
		{	char[] split_data = new char[raw_data.length >> 1];
			for(int iter = 0; iter < split_data.length; iter++)
			{	split_data[iter] = (char) readShortFromByteArray(raw_data, iter << 1);
			}
			return split_data;
		}
		return null;
	}
	
	// Get an array of double primitives from a resource id.
	public double[] getResourceDoubleArray(int res_id) {
		byte[] raw_data;
		if((raw_data = getResourceByteArray(res_id)) != null)
		{	double[] split_data = new double[raw_data.length >> 3];
			for(int iter = 0; iter < split_data.length; iter++)
			{	split_data[iter] = Double.longBitsToDouble(readLongFromByteArray(raw_data, iter << 3) );
			}
			return split_data;
		}
		return null;
	}
	
	// Get an array of float primitives from a resource id.
	public float [] getResourceFloatArray(int res_id) {
		byte[] raw_data; 
		if((raw_data = getResourceByteArray(res_id)) != null)
		{	float[] split_data = new float[raw_data.length >> 2];
			for(int iter = 0; iter < split_data.length; iter++)
			{	split_data[iter] = Float.intBitsToFloat(readIntFromByteArray(raw_data, iter << 2));
			}
			return split_data;
		}
		return null;
	}
	
	// Get an array of int primitives from a resource id.
	public int [] getResourceIntArray(int res_id) {
		byte[] raw_data; 
		if((raw_data = getResourceByteArray(res_id)) != null)
		{	int[] split_data = new int[raw_data.length >> 2];
			for(int iter = 0; iter < split_data.length; iter++)
			{	split_data[iter] = readIntFromByteArray(raw_data, iter << 2);
			}
			return split_data;
		}
		return null;
	}
	
	// Get an array of long primitives from a resource id.
	public long [] getResourceLongArray(int res_id) {
		byte[] raw_data;
		if( (raw_data = getResourceByteArray(res_id)) != null)
		{	long[] split_data = new long[raw_data.length >> 3];
			for(int iter = 0; iter < split_data.length; iter++)
			{	split_data[iter] = readLongFromByteArray(raw_data, iter << 3);
			}
			return split_data;
		}
		return null;
	}
	
	// Get an array of short primitives from a resource id.
	public short[] getResourceShortArray(int res_id) {
		byte[] raw_data;
		if((raw_data = getResourceByteArray(res_id)) != null)
		{	short[] split_data = new short[raw_data.length >> 1];
			for(int iter = 0; iter < split_data.length; iter++)
			{	split_data[iter] = readShortFromByteArray(raw_data, iter << 1);
			}
			return split_data;
		}
		return null;
	}
}
