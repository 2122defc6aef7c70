package backend;

/** The backend stand-in's endpoints for the delivery collection and the repair submissions. */
class DeliveryEndpoints {
    static void register(BackendServer server) {
    }
}
