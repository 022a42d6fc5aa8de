/*
 * ExceptionReporter that forwards messages and throwables to an RTM ExceptionProcessor; the config
 * constructor builds that processor with an ExceptionFilter made from the ReporterConfig.
 */
package unnamed;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class CrashReporter implements ExceptionReporter {
    public final ExceptionProcessor exceptionProcessor;

    public CrashReporter(ReporterConfig reporterConfig, Context context) {
        this(new ExceptionProcessor(context, new ExceptionFilter(reporterConfig)));
    }

    public CrashReporter(ExceptionProcessor wrappedProcessor) {
        this.exceptionProcessor = wrappedProcessor;
    }


    @Override
    public void reportException(String message, Throwable throwable) {
        // Any Throwable from the processor is caught and dropped, so reporting never throws into
        // the caller.
        try {
            this.exceptionProcessor.onException(message, throwable);
        } catch (Throwable ignored) {
        }
    }
}
