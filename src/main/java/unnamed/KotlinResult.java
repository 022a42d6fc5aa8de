package unnamed;

import java.io.Serializable;

/** Java face of kotlin.Result, whose own members Java cannot call. */
public final class KotlinResult {

    /** A result held as its raw value: the value itself, or a Failure. */
    public static final class Result<T> {
        public static final Companion Companion = new Companion();

        public final Object value;

        private Result(Object value) {
            this.value = value;
        }

        /** Boxes a raw value. */
        public static <T> Result<T> box(Object value) {
            return new Result<>(value);
        }

        /** The raw value of a result. */
        public static Object of(Object value) {
            return value;
        }

        /** The exception of a failure, or null. */
        public static Throwable exceptionOrNull(Object value) {
            return value instanceof Failure ? ((Failure) value).exception : null;
        }

        /** Whether the raw value is a failure. */
        public static boolean isFailure(Object value) {
            return value instanceof Failure;
        }

        /** Unboxes the raw value. */
        public Object unbox() {
            return value;
        }

        public static final class Companion {
        }

        /** A failed result. */
        public static final class Failure implements Serializable {
            public final Throwable exception;

            public Failure(Throwable exception) {
                this.exception = exception;
            }
        }
    }
}
