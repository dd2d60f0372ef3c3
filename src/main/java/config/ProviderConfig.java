package config;

/**
 * The configuration a provider hands out (DefaultProvider has none).
 */
public class ProviderConfig {
}
