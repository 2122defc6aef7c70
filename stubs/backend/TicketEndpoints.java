package backend;

/** The backend stand-in's endpoints for the ticket detail, its status updates, the invoice and the revenue pickup. */
class TicketEndpoints {
    static void register(BackendServer server) {
    }
}
