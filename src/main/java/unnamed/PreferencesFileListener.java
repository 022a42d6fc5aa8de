package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface PreferencesFileListener extends CoroutineContext.Element {

  public static final PreferencesFileListenerFactory DEFAULT_LISTENER= PreferencesFileListenerFactory.INSTANCE;

  void onError(CoroutineContext context,Throwable e);

  /**
   * Key for finding this element in a CoroutineContext. DEFAULT_LISTENER is its only instance.
   */
  final class PreferencesFileListenerFactory implements CoroutineContext.Key<PreferencesFileListener>{
    public static final PreferencesFileListenerFactory INSTANCE=new PreferencesFileListenerFactory();
  }
}
