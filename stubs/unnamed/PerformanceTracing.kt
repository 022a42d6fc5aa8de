// Stand-in for the app's performance traces over a performance-monitoring service (the members of
// Firebase Performance Monitoring's Trace), which this build does not include: a trace keeps its
// attributes and metrics and logs them with its duration through Timber when it stops.
package unnamed

import timber.log.Timber

object PerformanceTracing {

    fun start(name: String) = Trace(name, System.nanoTime())

    class Trace(private val name: String, private val startTime: Long) {
        private val attributes = HashMap<String, String>()
        private val metrics = HashMap<String, Long>()

        fun putAttribute(key: String, value: String) {
            attributes[key] = value
        }

        fun putMetric(key: String, value: Long) {
            metrics[key] = value
        }

        fun stop() {
            Timber.d("%s: %d ms %s %s", name, (System.nanoTime() - startTime) / 1_000_000, attributes, metrics)
        }
    }
}
