package stubs.desk;

/**
 * The Desk portal API's Community routes added for signed-in users (see {@link PortalRoutes} for the rest);
 * registered before PortalRoutes, so a route here answers in place of one there.
 */
final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register(DeskServer s) {
    }
}
