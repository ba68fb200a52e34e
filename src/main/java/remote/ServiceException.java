package remote;

/**
 * A request reached the service, which answered with an error.
 */
public class ServiceException extends RuntimeException {
}
