// Part of the backend stand-in: the endpoints of one module of the app.
package backend;

public class Compositions {
    Compositions(BackendServer server) {
    }
}
