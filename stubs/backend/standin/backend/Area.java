// Stand-in backend (tests and the start command only): the services of one area of the app, in one
// class under standin.backend.areas, listed once in Areas.
package standin.backend;

public interface Area {
    void register(Routes routes);
}
