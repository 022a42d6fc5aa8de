/*
 * Tests a counter-based tracker that keeps a YandexMetrica session active while at least one
 * caller holds it. The tracker's count and the session flag are both static, so the before-each
 * reset stops one test's leftovers from failing the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.metrica.YandexMetrica;
import org.junit.Before;
import org.junit.Test;

public class MetricaSessionTrackerTest {
  @Before
  public void reset() {
    MetricaSessionTracker.activeCount = 0;
    YandexMetrica.sessionActive = false;
  }

  @Test
  public void sessionResumesOnFirstAcquireAndPausesOnLastRelease() {
    MetricaSessionTracker.acquire();
    MetricaSessionTracker.acquire();
    assertEquals(2, MetricaSessionTracker.activeCount);
    assertTrue(YandexMetrica.sessionActive);
    MetricaSessionTracker.release();
    assertEquals(1, MetricaSessionTracker.activeCount);
    assertTrue(YandexMetrica.sessionActive);
    MetricaSessionTracker.release();
    assertEquals(0, MetricaSessionTracker.activeCount);
    assertFalse(YandexMetrica.sessionActive);
  }

  @Test
  public void extraReleaseIsClampedToZeroWithoutPausing() {
    // The flag is set by hand so the test can show that a release at count zero neither goes below
    // zero nor pauses a running session.
    YandexMetrica.sessionActive = true;
    MetricaSessionTracker.release();
    assertEquals(0, MetricaSessionTracker.activeCount);
    assertTrue(YandexMetrica.sessionActive);
    MetricaSessionTracker.acquire();
    assertEquals(1, MetricaSessionTracker.activeCount);
  }
}
