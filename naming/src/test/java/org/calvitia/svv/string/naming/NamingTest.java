/*
 * Checks both name generators by the exact names they return. Number names count up from 0 with a
 * dash separator by default, while random names end in lowercase hex and have no separator until
 * one is set.
 */
package org.calvitia.svv.string.naming;

import static org.junit.Assert.*;

import org.junit.Test;

public class NamingTest {

	@Test
	public void numberNamesCountUp() {
		NumberStringNaming naming = new NumberStringNaming("p");
		assertEquals("p-0", naming.next());
		assertEquals("p-1", naming.next());
		naming.setSeparator("_");
		assertEquals("p_2", naming.next());
		// A null separator brings back the dash default instead of dropping the separator.
		naming.setSeparator(null);
		assertEquals("p-3", naming.next());
	}

	@Test
	public void randomNamesEndInHex() {
		RandomStringNaming naming = new RandomStringNaming("r");
		assertTrue(naming.next().matches("r[0-9a-f]+"));
		naming.setSeparator(".");
		assertTrue(naming.next().matches("r\\.[0-9a-f]+"));
		assertTrue(new RandomStringNaming().next().matches("[0-9a-f]+"));
	}
}
