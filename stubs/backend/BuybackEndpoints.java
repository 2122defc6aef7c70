package backend;

/** The backend stand-in's endpoints for the buyback orders: reasons, status updates and documents. */
class BuybackEndpoints {
    static void register(BackendServer server) {
    }
}
