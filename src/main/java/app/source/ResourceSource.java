/*
 * Abstract source that supplies a resource's URL and name.
 */
package app.source;

public abstract class ResourceSource {
    public abstract String getUrl();

    public abstract String getName();
}
