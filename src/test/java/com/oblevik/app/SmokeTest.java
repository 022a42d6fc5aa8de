/*
 * Checks that the app runs under the expected package name and that the pinned resource ids agree
 * with both the generated R class and the unnamed id holders, by resolving an entry name and two
 * strings through the application context.
 */
package com.oblevik.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.StringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test
  public void pinnedResourceIdsResolveUnderTheManifest() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("com.oblevik.app", context.getPackageName());
    assertEquals(2131362461, R.id.container);
    assertEquals("container", context.getResources().getResourceEntryName(ViewIds.container));
    assertEquals("OK", context.getString(2131951732));
    // The format string takes two arguments, so passing "a" and "b" must yield "a, b".
    assertEquals("a, b", context.getString(StringIds.collapsedSummaryFormat, "a", "b"));
  }
}
