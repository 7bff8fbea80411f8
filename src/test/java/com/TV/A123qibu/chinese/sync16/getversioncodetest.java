/*
 * Checks that GetVersionCode.main prints exactly 1.0.0 by sending System.out into a buffer. The
 * finally restores the real stream even if main throws.
 */
package com.TV.A123qibu.chinese.sync16;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class getversioncodetest {

	@Test
	public void printsversion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("1.0.0", printed.toString().trim());
	}
}
