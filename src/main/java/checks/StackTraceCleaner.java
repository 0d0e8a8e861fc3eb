package checks;

import java.util.Arrays;

public final class StackTraceCleaner {
    /**
     * Drops the frames up to and including the last one of the named class, so the trace starts
     * at its caller.
     */
    public static void removeFrames(Throwable throwable, String className) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // If the class never appears, this stays -1 and the trace is kept whole.
        int last = -1;
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                last = i;
            }
        }
        // If the last frame is the named class, the trace becomes empty.
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, last + 1, stackTrace.length));
    }
}
