package header;

/**
 * A header that a provider processes (DefaultProvider passes it through).
 */
public class ProviderHeader {
}
