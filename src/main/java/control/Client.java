package control;

import config.Config;

import java.util.concurrent.atomic.AtomicInteger;

import messages.Packet;

/**
 * Takes packets under its config; counter holds how many bytes the last packet gave.
 */
public final class Client {
    public final AtomicInteger counter = new AtomicInteger();
    public final Config config;

    public Client(Config config) {
        this.config = config;
    }

    /** The bytes of the packet from offset on, at most config.maxSize. */
    public int apply(Packet packet, Config config, int offset) {
        return Math.min(packet.data.length - offset, config.maxSize);
    }
}
