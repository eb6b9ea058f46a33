package app.tasks;

import camera.Config;

/**
 * Supplies a camera Config; getConfig does not use the type parameter T.
 */
public interface ConfigProvider<T> {
    /**
     * Gets the config.
     */
    Config getConfig();
}
