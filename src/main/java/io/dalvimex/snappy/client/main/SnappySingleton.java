package io.dalvimex.snappy.client.main;

/**
 * App-wide state shared by every component, such as the current FCM token.
 */
public class SnappySingleton {
    private static final SnappySingleton INSTANCE = new SnappySingleton();

    private String gcmToken;

    public static SnappySingleton getInstance() {
        return INSTANCE;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }
}
