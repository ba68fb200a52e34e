/*
 * Sets a VerticalChannelTypeAdapter's executor and is called by
 * VerticalChannelTypeAdapterFactory.get() on each new adapter.
 */
package app.channel.ui;

import java.util.concurrent.ExecutorService;

public abstract class VerticalChannelTypeAdapterMembersInjector {
    /**
     * Assigns the executor field directly; the value is not checked.
     */
    public static void injectExecutor(VerticalChannelTypeAdapter target, ExecutorService executor) {
        target.executor = executor;
    }
}
