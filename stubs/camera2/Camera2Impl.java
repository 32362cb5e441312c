// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package camera2;

import camera.CameraError;

import java.util.Collection;

public class Camera2Impl {

    public int state;
    public Config config;
    public Repository repository;

    public void setState(int state, CameraError error, boolean notify) {
    }

    public void logError(String message, Throwable th) {
    }

    /** The camera's identity. */
    public static class Config {

        public String id;
    }

    /** The capture requests in use. */
    public static class Repository {

        public Collection getAll() {
            return null;
        }
    }
}
