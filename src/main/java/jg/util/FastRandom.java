package jg.util;

import java.util.Random;

/**
 * A very fast random number generator. Uses a 64-bit XOR shift algorithm.
 */
public class FastRandom extends Random {

	/**
	 * The internal state
	 */
	private long seed;

	public FastRandom() {
		setSeed(System.currentTimeMillis());
	}

	public FastRandom(long seed) {
		setSeed(seed);
	}

	/**
	 * The next number in the sequence
	 * 
	 * @param numberOfBits
	 *            how many bits to return
	 */
	@Override
	public int next(int numberOfBits) {
		if (numberOfBits <= 0) {
			throw new IllegalArgumentException(
					"FastRandom.nextInt() numberOfBits must be positive");
		} else {

			// Keeps the low numberOfBits bits of the next state; 32 gives the whole low word.
			return (int) (nextLong() & ((1L << numberOfBits) - 1));
		}
	}

	@Override
	public double nextDouble() {
		// 26 plus 27 bits form a 53-bit integer, which division by 2^53 maps into [0, 1).
		return (((long) next(26) << 27) + next(27)) / (double) (1L << 53);
	}

	@Override
	public float nextFloat() {
		// 24 random bits divided by 2^24 give a value in [0, 1).
		return next(24) / ((float) (1 << 24));
	}

	@Override
	public int nextInt() {
		return (int) nextLong();
	}

	/**
	 * Get the next int in the sequence. Set by the given bounds
	 * 
	 * @param bound
	 *            the upper bound
	 */
	@Override
	public int nextInt(int bound) {
		return Math.abs(nextInt() % bound);
	}

	@Override
	public long nextLong() {
		long t = this.seed;
		// t ^= t << 21, t ^= t >>> 35, t ^= t << 4:
		t ^= t << 21;
		t ^= t >>> 35;
		t ^= t << 4;
		// The new state is both stored and returned.
		return this.seed = t;
	}

	/*
	 * Set the seed directly
	 */
	@Override
	public void setSeed(long seed) {
		this.seed = seed;
	}

}
