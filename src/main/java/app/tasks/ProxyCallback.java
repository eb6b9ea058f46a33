/*
 * Future callback that closes its latest-image proxy when the future fails and does nothing on
 * success.
 */
package app.tasks;

public final class ProxyCallback implements futures.ResultCallback {

    public final LatestImageSource.LatestImageProxy proxy;

    public ProxyCallback(LatestImageSource.LatestImageProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onSuccess(Object result) {}

    @Override
    public void onFailure(Throwable t) {
        proxy.close();
    }
}
