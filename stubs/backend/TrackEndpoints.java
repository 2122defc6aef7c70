package backend;

/** The backend stand-in's endpoints for the track history. */
class TrackEndpoints {
    static void register(BackendServer server) {
    }
}
