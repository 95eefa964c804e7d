package standin;

import com.solvavel.ecollectCF.constants.EcollectConstants;

/**
 * Test-side starter of the stand-in server: call StandIn.start() first in a test class
 * (@BeforeClass or @Before), before any app class is used. It starts the server once (on a free
 * loopback port) and points the base-URL settings "ecollect.server.url", "google.maps.api.url"
 * and "ivr.url" at it, which EcollectConstants.SERVER_URL, GOOGLE_MAPS_API_URL and IVR_URL read
 * when the class is first loaded. Call reset() on the answer to drop
 * the data that earlier tests changed.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = new StandInServer(StandInServer.seed()).start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("ecollect.server.url", server.baseUrl());
            System.setProperty("google.maps.api.url", server.baseUrl());
            System.setProperty("ivr.url", server.baseUrl());
        }
        if (!EcollectConstants.SERVER_URL.equals(server.baseUrl())) {
            throw new IllegalStateException("EcollectConstants was loaded before StandIn.start(): call it first");
        }
        return server;
    }
}
