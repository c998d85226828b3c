package com.lib.admod;

/**
 * Stand-in: the ad ids are hidden, and this project decodes none of them. decrypt hands the text
 * back as it is given; the ad stand-ins in stubs/ accept any non-empty id.
 */
public class Deckey {

	public static String decrypt(String text) {
		return text;
	}
}
