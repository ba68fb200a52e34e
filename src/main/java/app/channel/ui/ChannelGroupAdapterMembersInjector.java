/*
 * Assigns the executor ChannelGroupAdapter uses to run synthetic right presses.
 */
package app.channel.ui;

import java.util.concurrent.ExecutorService;

public abstract class ChannelGroupAdapterMembersInjector {
    public static void injectExecutor(ChannelGroupAdapter target, ExecutorService executor) {
        target.executor = executor;
    }
}
