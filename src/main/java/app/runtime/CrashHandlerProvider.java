/*
 * Returns a new CrashHandler on each get(), while the provider itself is one shared instance
 * created by the nested Holder class.
 */
package app.runtime;

public final class CrashHandlerProvider implements javax.inject.Provider {
    public static CrashHandlerProvider getInstance() {
        return Holder.getInstance();
    }

    public static CrashHandler createCrashHandler() {
        return new CrashHandler();
    }

    @Override
    public CrashHandler get() {
        return createCrashHandler();
    }

    public abstract static class Holder {
        public static final CrashHandlerProvider INSTANCE = new CrashHandlerProvider();

        public static CrashHandlerProvider getInstance() {
            return INSTANCE;
        }
    }
}
