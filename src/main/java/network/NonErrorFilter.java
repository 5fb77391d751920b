/*
 * Serves two roles: it builds a ClassicsFooter as the default refresh footer, and as a Filter it
 * passes every response that is not an ErrorResponse.
 */
package network;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import responses.ErrorResponse;
import filters.Filter;

public final class NonErrorFilter implements DefaultRefreshFooterCreator, Filter {
    @Override
    public final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // The default footer of every SmartRefreshLayout.
        return new ClassicsFooter(context);
    }

    @Override
    public final boolean apply(Object response) {
        // A null response is not an instance of ErrorResponse, so it passes the filter too.
        return !(response instanceof ErrorResponse);
    }
}
