/*
 * Supplies an ExecutorService by passing each get() to AppModule.provideExecutorService and
 * running the result through Preconditions.checkNotNull before returning it.
 */
package app.di3;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;
import app.util.Preconditions;

public final class ExecutorServiceFactory implements Provider {
    public final AppModule module;

    public ExecutorServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ExecutorServiceFactory create(AppModule module) {
        return new ExecutorServiceFactory(module);
    }

    public static ExecutorService provideExecutorService(AppModule module) {
        return Preconditions.checkNotNull(module.provideExecutorService());
    }

    @Override
    public ExecutorService get() {
        // Nothing is cached here, so every get() calls the module again.
        return provideExecutorService(this.module);
    }
}
