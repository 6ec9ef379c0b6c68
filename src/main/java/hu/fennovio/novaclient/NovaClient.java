package hu.fennovio.novaclient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared by both sides; the mod itself has only a client entrypoint.
 */
public final class NovaClient {
    public static final Logger LOGGER = LoggerFactory.getLogger("novaclient");

    /**
     * Holds only the shared logger, so it is never instantiated.
     */
    private NovaClient() {
    }
}
