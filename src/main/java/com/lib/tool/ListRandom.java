package com.lib.tool;

import java.util.Random;

/**
 * Random orders for picking apps from the cross-promotion list.
 */
public class ListRandom {

	/** The indices 0..n-1, each once, in random order. */
	public int[] locmang(int n) {
		int[] mang = new int[n];
		for (int i = 0; i < n; i++) {
			mang[i] = i;
		}
		Random random = new Random();
		for (int i = n - 1; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int tmp = mang[i];
			mang[i] = mang[j];
			mang[j] = tmp;
		}
		return mang;
	}
}
