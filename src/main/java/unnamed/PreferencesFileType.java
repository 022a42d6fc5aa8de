package unnamed;

/**
 * The DataStore file kinds and the file extension each requires.
 */
public enum PreferencesFileType {
    PREFERENCES("preferences_pb");

    public final String extension;

    PreferencesFileType(String extension) {
        this.extension = extension;
    }

    public final String getExtension() {
        return this.extension;
    }
}
