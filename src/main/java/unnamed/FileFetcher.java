package unnamed;

import java.io.File;

/**
 * Wraps a File in ValueHolder and adds no behavior of its own.
 */
public class FileFetcher extends ValueHolder<File> {

  public FileFetcher(File file) {
    super(file);
  }
}
