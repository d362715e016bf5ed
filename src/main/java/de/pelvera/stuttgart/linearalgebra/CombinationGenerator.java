package de.pelvera.stuttgart.linearalgebra;

/**
 * Generates every r-subset of the indices 0..n-1 once, in lexicographic order.
 */
public class CombinationGenerator {

	private final int n;
	private final int r;
	private int[] current;
	private boolean more;

	public CombinationGenerator(int n, int r) {
		this.n = n;
		this.r = r;
		this.more = r >= 0 && r <= n;
	}

	/**
	 * Returns true while a combination has not been handed out yet.
	 */
	public boolean hasMore() {
		return more;
	}

	/**
	 * Returns the next combination as r ascending indices.
	 */
	public int[] getNext() {
		if (current == null) {
			current = new int[r];
			for (int i = 0; i < r; i++) {
				current[i] = i;
			}
		} else {
			int i = r - 1;
			while (current[i] == n - r + i) {
				i--;
			}
			current[i]++;
			for (int j = i + 1; j < r; j++) {
				current[j] = current[j - 1] + 1;
			}
		}
		// The last combination is n-r, ..., n-1.
		more = r > 0 && current[0] < n - r;
		return current.clone();
	}
}
