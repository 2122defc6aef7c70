package backend;

/** The backend stand-in's endpoints for the completed-order reports. */
class ReportEndpoints {
    static void register(BackendServer server) {
    }
}
