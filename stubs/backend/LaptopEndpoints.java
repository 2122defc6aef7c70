package backend;

/** The backend stand-in's endpoints for the laptop inspection, price and order. */
class LaptopEndpoints {
    static void register(BackendServer server) {
    }
}
