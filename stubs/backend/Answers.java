// Part of the backend stand-in: the endpoints of one module of the app.
package backend;

public class Answers {
    Answers(BackendServer server) {
    }
}
