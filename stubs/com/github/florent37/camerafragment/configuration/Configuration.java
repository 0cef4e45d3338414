// Stand-in for the camera-fragment library (not served; a device): the configuration and its builder
// (the stand-in camera takes photos and videos whatever it is set up with).
package com.github.florent37.camerafragment.configuration;

public final class Configuration {
    public static final int CAMERA_FACE_REAR = 7;

    public static class Builder {
        public Builder setCamera(int camera) {
            return this;
        }

        /** The configuration. */
        public Configuration build() {
            return new Configuration();
        }
    }
}
