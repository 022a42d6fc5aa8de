package unnamed;

/**
 * Exception filter built from a reporter's config.
 */
public final class ExceptionFilter {
    public final ReporterConfig reporterConfig;

    public ExceptionFilter(ReporterConfig reporterConfig) {
        this.reporterConfig = reporterConfig;
    }
}
