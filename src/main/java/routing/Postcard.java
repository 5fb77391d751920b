/*
 * Carries a route path and group plus a bundle, flags, animations and a timeout, and sends itself
 * through the router. send first asks an optional PretreatmentService, then takes the manager's
 * context and prepares the route. On a RouteException it logs a warning, notifies an optional
 * DegradeService and returns null. Green-channel cards navigate at once; the rest enter the
 * interceptor chain.
 */
package routing;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.facade.template.IProvider;

import app.error.RouteException;
import route.BaseRoute;
import router.BleCallbackManager;
import router.InterceptionCallback;
import router.Router;
import preparation.PostcardPreparer;

public final class Postcard extends BaseRoute {
    public boolean greenChannel;
    public final Bundle bundle;
    public final int exitAnim;
    public int flags;
    public final int enterAnim;
    public Object tag;
    public Context context;
    public Uri uri;
    public final int timeout;
    public IProvider provider;

    public Postcard(String routePath, String routeGroup) {
        this.flags = 0;
        this.timeout = 300;
        this.enterAnim = -1;
        this.exitAnim = -1;
        this.path = routePath;
        this.group = routeGroup;
        this.uri = null;
        this.bundle = new Bundle();
    }

    public final Object send() {
        Router.getInstance();
        BleCallbackManager manager = BleCallbackManager.getInstance();

        Router.getInstance();
        final PretreatmentService service = (PretreatmentService) Router.getService(PretreatmentService.class);

        // A PretreatmentService that returns false cancels the send with null. With no service
        // found, sending continues.
        if (service != null && !service.onPretreatment((Context) null, this)) {
            return null;
        }

        // send takes no context from its caller, so it uses the manager's static context before
        // preparation.
        this.context = BleCallbackManager.context;

        try {
            PostcardPreparer.prepare(this);
        } catch (RouteException ex) {
            BleCallbackManager.logger.warning("ARouter::", ex.getMessage());

            Router.getInstance();
            final DegradeService degradeService = (DegradeService) Router.getService(DegradeService.class);

            if (degradeService != null) {
                degradeService.onLost(null, this);
            }

            return null;
        }

        // Green-channel cards skip the interceptors and return whatever navigate gives for -1.
        // Every other path returns null.
        if (this.greenChannel) {
            return manager.navigate(this, -1);
        }

        // Runs the interceptor chain; navigation continues through the callback.
        BleCallbackManager.interceptorService.doInterceptions(this, new InterceptionCallback(this, manager));

        return null;
    }

    @Override
    public final String toString() {
        return "Postcard{uri=" + this.uri + ", tag=" + this.tag + ", mBundle=" + this.bundle + ", flags=" + this.flags + ", timeout=" + this.timeout + ", provider=" + this.provider + ", greenChannel=" + this.greenChannel + ", optionsCompat=null, enterAnim=" + this.enterAnim + ", exitAnim=" + this.exitAnim + "}\n" + super.toString();
    }
}
