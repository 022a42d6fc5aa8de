package unnamed;

import java.io.File;
import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Wraps a File in SimpleResource and adds no behavior of its own.
 */
public class FileResource extends SimpleResource<File> {

  public FileResource(File file) {
    super(file);
  }
}
