package com.brinerio.cd;

/**
 * Hand-written in place of the BuildConfig that an Android build generates. BASE_URL is the backend's
 * address: a setting, read from the system property "cricdost.baseUrl" (default: a loopback address),
 * and not final, so that a test can point it at its own server.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.brinerio.cd";
    public static final int VERSION_CODE = 120;
    public static final String VERSION_NAME = "1.2.0";
    public static String BASE_URL = System.getProperty("cricdost.baseUrl", "http://127.0.0.1:8080/");
    /** The IFSC lookup's address (a bank branch by code), a setting answered by the stub server. */
    public static String IFSC_URL = System.getProperty("cricdost.ifscUrl", "http://127.0.0.1:8080/ifsc/");

    private BuildConfig() {}
}
