package sdk;

/**
 * AppSdk.init's outcome: the device id it registered, or the exception that stopped it.
 */
public interface InitCallback {
    void onResult(String s, Exception e);
}
