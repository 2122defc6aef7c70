package backend;

/** The backend stand-in's endpoints for today's tickets, the delivery orders by type and the order scan. */
class OrderListEndpoints {
    static void register(BackendServer server) {
    }
}
