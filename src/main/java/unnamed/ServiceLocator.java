package unnamed;

public interface ServiceLocator {

    <T> ServiceFactory<T> getFactory(Class<T> cls);
}
