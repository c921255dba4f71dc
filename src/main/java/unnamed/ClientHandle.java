package unnamed;

/** Any client an API operation runs against (Api.AnyClient). */
public interface ClientHandle {
}
