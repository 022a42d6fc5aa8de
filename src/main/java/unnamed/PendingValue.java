package unnamed;

public interface PendingValue<T> extends Job {
    Object await(Continuation<? super T> continuation);

    T getResult();
}
