/*
 * Checks two helpers: a map from long keys to values that keeps its keys in sorted order, and Okio
 * file sinks and sources reached through their Kotlin file-level functions. The map test drives
 * growth, replacement and deletion. The file test writes, appends, reads and then overwrites one
 * temporary file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import okio.BufferedSink;
import okio.BufferedSource;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OtherLibsTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void sparseLongArrayMapKeepsKeysSortedAcrossGrowthAndDeletes() {
    // A starting capacity of 2 with 20 keys forces several growths, and inserting from the largest
    // key to the smallest puts each new key at the front.
    SparseLongArrayMap<String> map = new SparseLongArrayMap<>(2);
    for (long key = 20; key > 0; key--) {
      map.put(key * 1_000_000_000_000L, "v" + key);
    }
    // Putting an existing key replaces its value, so the size stays at 20.
    map.put(5_000_000_000_000L, "five");
    assertEquals(20, map.size());
    assertEquals("five", map.get(5_000_000_000_000L));
    assertNull(map.get(5L));
    assertEquals("none", map.getOrDefault(5L, "none"));
    // Deleting the smallest key and adding 500 leaves 20 entries, and 500 sorts before 2e12 at
    // index 0.
    map.delete(1_000_000_000_000L);
    map.put(500L, "small");
    assertEquals(20, map.size());
    assertEquals(500L, map.keyAt(0));
    assertEquals(2_000_000_000_000L, map.keyAt(1));
    assertEquals("v20", map.valueAt(19));
    assertTrue(map.indexOfKey(1_000_000_000_000L) < 0);
    assertEquals("{}", new SparseLongArrayMap<String>(0).toString());
  }

  @Test
  public void okioSinkAndSourceWriteAppendAndReadAFile() throws IOException {
    File file = tmp.newFile();
    BufferedSink sink = OkioKt.buffer(OkioKt.sink(file, false));
    sink.writeUtf8("first");
    sink.close();
    sink = OkioKt.buffer(OkioKt.sink$default(file, true, 0, null));
    sink.writeUtf8(" second");
    sink.close();
    BufferedSource source = OkioKt.buffer(OkioKt.source(file));
    assertEquals("first second", source.readUtf8());
    source.close();
    // A third argument of 1 makes the append parameter fall back to its default, and the final
    // read shows the file was overwritten rather than appended to.
    sink = OkioKt.buffer(OkioKt.sink$default(file, true, 1, null));
    sink.writeUtf8("replaced");
    sink.close();
    source = OkioKt.buffer(OkioKt.source(file));
    assertEquals("replaced", source.readUtf8());
    source.close();
  }
}
