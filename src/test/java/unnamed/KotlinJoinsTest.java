/*
 * Checks Java-side helpers over Kotlin features: Duration kept as a raw long, boxed Result,
 * indentation trimming, and Logger writing through Timber. The Duration checks compare with the
 * values built by kotlin.time's own toDuration, so both sides must hold the same raw long. Kotlin
 * default-argument entry points are called with their masks where an argument is left out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import org.junit.Test;
import timber.log.Timber;
import unnamed.KotlinResult.Result;

public class KotlinJoinsTest {

  @Test
  public void durationReadsKotlinRawValuesInBothRanges() {
    // 1,500,000,000 ns reads back as 1500 ms, as 1 whole second and as 1.5 seconds.
    long nanos = DurationKt.toDuration(1_500_000_000L, DurationUnit.NANOSECONDS);
    assertEquals(1500, Duration.toMillis(nanos));
    assertEquals(1, Duration.inWholeSeconds(nanos));
    assertEquals(1.5, Duration.inSeconds(nanos), 1e-9);
    // Ten trillion milliseconds must match Kotlin's own encoding and read back exactly.
    long millis = Duration.fromMillis(10_000_000_000_000L);
    assertEquals(DurationKt.toDuration(10_000_000_000_000L, DurationUnit.MILLISECONDS), millis);
    assertEquals(10_000_000_000_000L, Duration.toMillis(millis));
    // 10^13 ms is 10^10 s, which is above Integer.MAX_VALUE, so toInt clamps to it. 10,000 ms
    // gives exactly 10.
    assertEquals(Integer.MAX_VALUE, Duration.toInt(millis, DurationUnit.SECONDS));
    assertEquals(10, Duration.toInt(Duration.fromMillis(10_000), DurationUnit.SECONDS));
    assertEquals(0L, Duration.Companion.zero());
    assertEquals(0L, Duration.toMillis(Duration.Companion.zero()));
    // box wraps the raw long. Two boxes of one value are equal, and unbox returns the value.
    assertEquals(Duration.box(millis), Duration.box(millis));
    assertEquals(millis, Duration.box(millis).unbox());
  }

  @Test
  public void resultFailureKeepsItsExceptionAndRethrowsIt() {
    IOException cause = new IOException("no plugin");
    // The failure keeps the very exception it was given, not a copy.
    Result<Object> failed = Result.box(Result.of(ResultUtils.failure(cause)));
    assertTrue(Result.isFailure(failed.unbox()));
    assertSame(cause, Result.exceptionOrNull(failed.unbox()));
    Result<Object> ok = Result.box(Result.of("value"));
    assertFalse(Result.isFailure(ok.unbox()));
    assertNull(Result.exceptionOrNull(ok.unbox()));
    // A success passes throwOnFailure, and a failure rethrows its original cause.
    ResultUtils.throwOnFailure(ok.unbox());
    try {
      ResultUtils.throwOnFailure(failed.unbox());
      fail();
    } catch (Throwable thrown) {
      assertSame(cause, thrown);
    }
  }

  @Test
  public void textIndentTrimsMarginsAndCommonIndent() {
    // The leading and trailing blank lines go. Each line loses its spaces and the "|" marker, and
    // spaces after the marker stay, giving "  b".
    assertEquals("a\n  b", TextIndent.trimMargin("\n   |a\n   |  b\n  ", "|"));
    // The default margin marker strips "  |a" to "a", and a line without the marker is kept as it
    // is.
    assertEquals("a\nno margin", TextIndent.trimMargin$default("  |a\nno margin", null, 1, null));
    // The common indent of 4 is removed, the blank middle line stays empty, and the first and last
    // blank lines are dropped.
    assertEquals("x\n  y\n\nz", TextIndent.stripIndent("\n    x\n      y\n\n    z\n"));
    try {
      // A blank margin marker is rejected with IllegalArgumentException.
      TextIndent.trimMargin("a", " ");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void loggerWritesToThePlantedTree() {
    List<String> lines = new ArrayList<>();
    Timber.Tree tree = new Timber.Tree() {
      @Override
      protected void log(int priority, String tag, String message, Throwable t) {
        lines.add(priority + ":" + (t != null ? t.getMessage() : message));
      }
    };
    // The tree is uprooted in finally, so it does not keep receiving logs in later tests.
    Logger.install(tree);
    try {
      Logger.INSTANCE.error(new IllegalStateException("boom"));
      Logger.warn("careful");
    } finally {
      Timber.uproot(tree);
    }
    // 6 and 5 are android.util.Log's ERROR and WARN levels. error was given only an exception, so
    // its line comes from the exception's message.
    assertEquals(List.of("6:boom", "5:careful"), lines);
  }
}
