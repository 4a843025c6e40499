/*
 * Deals the integers first to first+count-1 in shuffled order without repeats. A request larger
 * than what remains reshuffles everything and starts again.
 */
package jeopardy2010;

public class UniqueRandom {
	private int[] values;
	private int nextValueIndex;
	
	public UniqueRandom(int first, int count) {
		nextValueIndex = 0;
		values = new int[count];
		for (int i=0; i<values.length; i++) {
			values[i] = first + i;
		}
		shuffleValues();
	}
	
	private void shuffleValues() {
		for (int i=0; i<values.length; i++) {
			int t = values[i];
			// Swaps each slot with any random slot, including itself.
			int index = Utils.getRandom(values.length);
			values[i] = values[index];
			values[index] = t;
		}		
		nextValueIndex = 0;
	}
	
	public int[] getValues(int valueCount) {
		// Returns null for a negative count or one larger than count.
		if (valueCount < 0 || valueCount > values.length) return null;
		int[] result = new int[valueCount];
		if (valueCount > values.length - nextValueIndex) {
			shuffleValues();
		}
		
		for (int i=0; i<result.length; i++) {
			result[i] = values[nextValueIndex++];
		}
		return result;
	}
	
}
