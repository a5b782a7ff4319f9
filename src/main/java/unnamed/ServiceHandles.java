/*
 * Immutable holder that groups a dispatcher, a scheduler and a channel handle so they can be
 * passed around together.
 */
package unnamed;

public final class ServiceHandles {
    public final DispatcherHandle dispatcher;
    public final SchedulerHandle scheduler;
    public final ChannelHandle channel;

    public ServiceHandles(DispatcherHandle dispatcher, SchedulerHandle scheduler, ChannelHandle channel) {
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.channel = channel;
    }
}
