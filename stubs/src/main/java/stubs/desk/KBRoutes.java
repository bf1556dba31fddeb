package stubs.desk;

/**
 * The Desk portal API's KB routes added for signed-in users (see {@link PortalRoutes} for the rest);
 * registered before PortalRoutes, so a route here answers in place of one there.
 */
final class KBRoutes {
    private KBRoutes() {
    }

    static void register(DeskServer s) {
    }
}
