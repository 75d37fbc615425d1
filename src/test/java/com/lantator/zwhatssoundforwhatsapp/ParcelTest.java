/*
 * Round-trips one jg$a through a Parcel and checks that each constructor value comes back through
 * its accessors.
 */
package com.lantator.zwhatssoundforwhatsapp;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.internal.jg$a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

	@Test
	public void jgARoundTripsThroughAParcel() throws Exception {
		Constructor<jg$a> constructor = jg$a.class.getDeclaredConstructor(int.class, String.class, List.class, int.class, String.class);
		// setAccessible lets the test call this constructor whatever its access.
		constructor.setAccessible(true);
		jg$a original = constructor.newInstance(3, "Nombre", new ArrayList<>(Arrays.asList("uno", "dos")), 2, "Descripción");
		Parcel parcel = Parcel.obtain();
		original.writeToParcel(parcel, 0);
		// Writing leaves the position at the end; rewinding to 0 lets createFromParcel read from
		// the start.
		parcel.setDataPosition(0);
		jg$a copy = jg$a.CREATOR.createFromParcel(parcel);

		assertEquals(3, copy.e());
		assertEquals("Nombre", copy.a());
		assertEquals(Arrays.asList("uno", "dos"), copy.d());
		assertEquals(2, copy.b());
		assertEquals("Descripción", copy.c());
		// The test expects an item added to the list from d() to be absent from the next call's
		// list.
		copy.d().add("tres");
		assertEquals(2, copy.d().size());
	}
}
