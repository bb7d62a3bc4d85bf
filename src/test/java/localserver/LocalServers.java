package localserver;

/**
 * Starts the local stand-in server (stubs/localserver) once per JVM and points every base URL the
 * app reads from a system property at it. Call it before the app's code that makes the request is
 * first loaded, e.g. in @BeforeClass. The property localserver.url marks it as started, so test
 * classes in other Robolectric sandboxes reuse the same server.
 */
public final class LocalServers {

    private LocalServers() {
    }

    public static synchronized String pointAppAtLocalServer() throws Exception {
        String base = System.getProperty("localserver.url");
        if (base == null) {
            base = LocalServer.start(0);
            System.setProperty("webcams.v3.url", base + "/webcams/api/v3/");
            System.setProperty("webcams.v2.url", base + "/api/");
            System.setProperty("webcams.stream.url", base + "/webcams/stream/");
            System.setProperty("openweathermap.url", base + "/data/2.5/");
            System.setProperty("openweathermap.icons.url", base + "/img/wn/");
            System.setProperty("countryvideos.url", base + "/");
            System.setProperty("localserver.url", base);
        }
        return base;
    }
}
