/*
 * Tests a composite holder of disposables and a Retrofit call adapter that turns calls into Rx
 * types. FakeCall answers at once and records each execute or enqueue, so the adapter test can
 * check which path each adapter took. The adapters differ only in boolean flags. Body mode emits
 * the body or an HttpException, result mode wraps a success or an IO failure in a Result and still
 * completes, and the async adapter returns a Single.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class RxJoinsTest {

  @Test
  public void compositeDisposableEndsEverySubscriptionItHolds() {
    PublishSubject<Integer> source = PublishSubject.create();
    CompositeDisposable disposables = new CompositeDisposable();
    disposables.add(source.subscribe(v -> { }));
    disposables.add(source.subscribe(v -> { }));
    assertTrue(source.hasObservers());
    disposables.dispose();
    assertFalse(source.hasObservers());
    assertTrue(disposables.isDisposed());
    // Adding to a disposed composite returns false and disposes the newcomer at once.
    Disposable late = Disposables.empty();
    assertFalse(disposables.add(late));
    assertTrue(late.isDisposed());
  }

  @Test
  public void compositeDisposableRemoveKeepsDeleteDisposesErrorsCombine() {
    CompositeDisposable disposables = new CompositeDisposable();
    Disposable kept = Disposables.empty();
    Disposable deleted = Disposables.empty();
    disposables.add(kept);
    disposables.add(deleted);
    // remove takes the item out and leaves it alive, while delete takes it out and disposes it. A
    // second remove of the same item returns false.
    assertTrue(disposables.remove(kept));
    assertFalse(kept.isDisposed());
    assertTrue(disposables.delete(deleted));
    assertTrue(deleted.isDisposed());
    assertFalse(disposables.remove(kept));
    // Both actions throw on dispose. The composite still runs the second action after the first
    // fails and reports both in one CompositeException, with the first exception, as the same
    // instance, listed first.
    IllegalStateException one = new IllegalStateException("one");
    disposables.add(Disposables.fromAction(() -> { throw one; }));
    disposables.add(Disposables.fromAction(() -> { throw new IllegalStateException("two"); }));
    try {
      disposables.dispose();
      throw new AssertionError();
    } catch (CompositeException expected) {
      assertSame(one, expected.getExceptions().get(0));
      assertEquals(2, expected.size());
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void rxCallAdapterEmitsBodyResultOrHttpException() {
    FakeCall ok = new FakeCall(Response.success("body"));
    Response<String> notFound = Response.error(404, ResponseBody.create("gone", MediaType.get("text/plain")));

    ((Observable<String>) adapter(false, true).adapt(ok)).test().assertResult("body");
    ((Observable<String>) adapter(false, true).adapt(new FakeCall(notFound))).test()
        .assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 404);

    // Result mode emits one Result holding the response. An IOException becomes a Result with the
    // error set and no response, and the stream completes instead of erroring.
    TestObserver<Result<String>> results = ((Observable<Result<String>>) adapter(true, false).adapt(ok)).test();
    results.assertValueCount(1).assertComplete();
    assertEquals("body", results.values().get(0).response.body());
    IOException offline = new IOException("offline");
    ((Observable<Result<String>>) adapter(true, false).adapt(new FakeCall(offline))).test()
        .assertValue(r -> r.error == offline && r.response == null).assertComplete();

    // Unlike adapter(), the third and seventh flags are true here and the call is adapted to a
    // Single. ok.calls being false, false, true shows that the two earlier adapters executed ok
    // synchronously and this one enqueued it.
    RxCallAdapter<String> async = new RxCallAdapter<>(String.class, null, true, false, true, false, true, false, false);
    ((Single<String>) async.adapt(ok)).test().assertResult("body");
    assertEquals(Arrays.asList(false, false, true), ok.calls);
  }

  private static RxCallAdapter<String> adapter(boolean isResult, boolean isBody) {
    return new RxCallAdapter<>(String.class, null, false, isResult, isBody, false, false, false, false);
  }

  /** A call answered at once; calls records each execute (false) and enqueue (true). */
  static final class FakeCall implements Call<String> {
    final Response<String> response;
    final IOException failure;
    /**
     * This list is shared with every clone, so calls made on a copy the adapter cloned are still
     * counted on the original.
     */
    final List<Boolean> calls;

    FakeCall(Response<String> response) {
      this(response, null, new ArrayList<>());
    }

    FakeCall(IOException failure) {
      this(null, failure, new ArrayList<>());
    }

    private FakeCall(Response<String> response, IOException failure, List<Boolean> calls) {
      this.response = response;
      this.failure = failure;
      this.calls = calls;
    }

    @Override
    public Response<String> execute() throws IOException {
      // Records false, then throws the stored failure if there is one and otherwise returns the
      // response.
      calls.add(false);
      if (failure != null) {
        throw failure;
      }
      return response;
    }

    @Override
    public void enqueue(Callback<String> callback) {
      // Records true and answers on the caller's thread with the stored response.
      calls.add(true);
      callback.onResponse(this, response);
    }

    @Override
    public boolean isExecuted() {
      // Reports the call as executed once any execute or enqueue has been recorded, including one
      // made on a clone.
      return !calls.isEmpty();
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
      return false;
    }

    @Override
    public Call<String> clone() {
      return new FakeCall(response, failure, calls);
    }

    @Override
    public Request request() {
      return new Request.Builder().url("http://localhost/").build();
    }

    @Override
    public Timeout timeout() {
      return Timeout.NONE;
    }
  }
}
