// Stand-in backend (tests and the start command only): one service's handler.
package standin.backend;

@FunctionalInterface
public interface Service {
    Reply handle(Request request, Store store) throws Exception;
}
