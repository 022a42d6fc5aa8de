/*
 * Wraps a file-producing function and checks the produced file before DataStore uses it. On each
 * invoke it calls the wrapped function again, takes the text after the last dot of the file name,
 * and compares it with the extension required by PreferencesFileType.PREFERENCES.
 */
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFileProvider extends Lambda<File> implements Function0<File> {

  public final Function0<File> fileProvider;

  public PreferencesFileProvider(Function0<? extends File> produceFile) {
    super(0);
    this.fileProvider=(Function0<File>) produceFile;
  }

  @Override
  public final File invoke() {
      File file=fileProvider.invoke();
      String extension= FilesKt.getExtension(file);

      PreferencesFileType type= PreferencesFileType.PREFERENCES;
      // A name without a dot yields an empty extension, and a name such as notes.txt yields "txt";
      // any mismatch throws IllegalStateException instead of returning the file.
      if(!Intrinsics.areEqual(extension,type.getExtension())){
          throw new IllegalStateException("File extension for file: "+
                  file+
                  " does not match required extension "+
                  "for Preferences file: "+
                  type.getExtension());
      }
      return file;
  }
}
