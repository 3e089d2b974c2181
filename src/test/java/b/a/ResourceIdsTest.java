package b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

/**
 * Checks the rules that each table's own comments state, by reflection on the classes as they are.
 */
public class ResourceIdsTest {

	@Test
	public void drawableIdsKeepTheirRules() throws Exception {
		assertTable(e.class, 0x7f07, 0x7f070006);
	}

	@Test
	public void layoutIdsKeepTheirRules() throws Exception {
		assertTable(g.class, 0x7f0c, 0x7f0c0000);
	}

	@Test
	public void stringIdsKeepTheirRules() throws Exception {
		assertTable(h.class, 0x7f0f, 0x7f0f0001);
	}

	/**
	 * Every field is a static final int with the given upper half, the lower halves rise strictly
	 * as the names go up alphabetically, and the first of them holds the given value.
	 */
	private static void assertTable(Class<?> table, int upperHalf, int firstValue) throws Exception {
		Field[] fields = table.getDeclaredFields();
		// Without this an empty table would pass every loop check, and fields[0] below would
		// throw.
		assertTrue(table.getName() + " declares no field", fields.length > 0);
		// getDeclaredFields returns fields in no guaranteed order, so they are sorted by name
		// before the rising check.
		Arrays.sort(fields, Comparator.comparing(Field::getName));
		// Starting below zero lets a first lower half of 0 pass.
		int previous = -1;
		for (Field field : fields) {
			String name = table.getName() + "." + field.getName();
			int modifiers = field.getModifiers();
			assertTrue(name + " is not static final", Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers));
			assertEquals(name + " is not an int", int.class, field.getType());
			int value = field.getInt(null);
			// The unsigned shift keeps the upper half free of sign extension.
			assertEquals(name + " has another upper half", upperHalf, value >>> 16);
			int lowerHalf = value & 0xffff;
			assertTrue(name + " does not rise above the field before it", lowerHalf > previous);
			previous = lowerHalf;
		}
		assertEquals(table.getName() + " starts at another value", firstValue, fields[0].getInt(null));
	}
}
