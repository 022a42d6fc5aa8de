package unnamed;

/**
 * Settings of a crash reporter.
 */
public final class ReporterConfig {
}
