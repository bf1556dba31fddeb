package stubs.desk;

/**
 * The Desk portal API's Ticket routes added for signed-in users (see {@link PortalRoutes} for the rest);
 * registered before PortalRoutes, so a route here answers in place of one there.
 */
final class TicketRoutes {
    private TicketRoutes() {
    }

    static void register(DeskServer s) {
    }
}
