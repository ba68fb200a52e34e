/*
 * Assigns the executor ChannelSelectAdapter uses to post right presses from center or enter.
 */
package app.channel.ui;

import java.util.concurrent.ExecutorService;

public abstract class ChannelSelectAdapterMembersInjector {
    public static void injectExecutor(ChannelSelectAdapter target, ExecutorService executor) {
        target.executor = executor;
    }
}
