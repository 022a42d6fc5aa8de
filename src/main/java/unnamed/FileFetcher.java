package unnamed;

import java.io.File;
import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Wraps a File in ValueHolder and adds no behavior of its own.
 */
public class FileFetcher extends SimpleResource<File> {

  public FileFetcher(File file) {
    super(file);
  }
}
