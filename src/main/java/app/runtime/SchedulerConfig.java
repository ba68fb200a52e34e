/*
 * Reads FeatureFlags on every call and caches nothing, so a flag change shows in the very next
 * call.
 */
package app.runtime;

/**
 * Chooses the scheduler of ApiTransformers.ioScheduler().
 */
public abstract class SchedulerConfig {

    /**
     * On when the compatibility plug-in asked for the fixed thread pool (enableFixedThreadPool,
     * kept by LaunchInitializer as FeatureFlags.fixedThreadPoolEnabled).
     */
    public static boolean useCustomExecutor() {
        return FeatureFlags.isFixedThreadPoolEnabled();
    }
}
