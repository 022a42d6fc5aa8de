package unnamed;

/**
 * Receives a resource with its data source, or a failure.
 */
public interface ResultCallback {
    void dispatch(Resource<?> resource, DataSource dataSource, boolean flag);

    void fail(ResultError error);

    Object getResult();
}
